package com.raltelin.wallflow.data.network.retrofit.reddit

import com.raltelin.wallflow.data.network.RedditNetworkDataSource

class RetrofitRedditNetwork(
    private val redditNetworkApi: RedditNetworkApi,
) : RedditNetworkDataSource
