/*
 * Declares the Reddit listing call for a subreddit and sort order, paged by the after cursor. A
 * null after is left out of the query, which requests the first page.
 */
package com.raltelin.wallflow.data.network.retrofit.reddit

import com.raltelin.wallflow.data.network.model.reddit.NetworkRedditResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RedditNetworkApi {
  // raw_json=1 keeps the URLs free of HTML escapes.
  @GET("r/{subreddit}/{sort}.json?raw_json=1")
  fun subreddit(
    @Path("subreddit") subreddit: String,
    @Path("sort") sort: String,
    @Query("after") after: String?,
  ): Call<NetworkRedditResponse>
}
