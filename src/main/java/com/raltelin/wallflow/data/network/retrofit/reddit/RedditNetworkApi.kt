package com.raltelin.wallflow.data.network.retrofit.reddit


interface RedditNetworkApi
