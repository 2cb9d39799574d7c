/*
 * Implements RedditNetworkDataSource by running the listing call synchronously through the shared
 * fetch helper, which throws on a failed status.
 */
package com.raltelin.wallflow.data.network.retrofit.reddit

import com.raltelin.wallflow.data.network.RedditNetworkDataSource
import com.raltelin.wallflow.data.network.retrofit.fetch

class RetrofitRedditNetwork(
  private val redditNetworkApi: RedditNetworkApi,
) : RedditNetworkDataSource {
  override fun subreddit(subreddit: String, sort: String, after: String?) =
    redditNetworkApi.subreddit(subreddit, sort, after).fetch()
}
