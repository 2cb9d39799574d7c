/*
 * Implements WallhavenNetworkDataSource by running each Retrofit call synchronously through fetch.
 * Each method returns the decoded body or throws, and fetch is shared with the Reddit source.
 */
package com.raltelin.wallflow.data.network.retrofit

import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import com.raltelin.wallflow.data.network.retrofit.api.WallhavenNetworkApi
import retrofit2.Call
import retrofit2.HttpException

class RetrofitWallhavenNetwork(
  private val wallhavenNetworkApi: WallhavenNetworkApi,
) : WallhavenNetworkDataSource {
  override fun search(
    query: String,
    categories: String,
    purity: String,
    sorting: String,
    order: String,
    topRange: String?,
    page: Int?,
  ) = wallhavenNetworkApi.search(query, categories, purity, sorting, order, topRange, page).fetch()

  override fun wallpaper(id: String) = wallhavenNetworkApi.wallpaper(id).fetch()

  override fun popularTags() = wallhavenNetworkApi.popularTags().fetch()
}

/**
 * Blocks the calling thread in execute. A status outside 2xx throws an HttpException that carries
 * the response. A successful response with a null body throws NullPointerException through the !!
 * operator.
 */
internal fun <T : Any> Call<T>.fetch(): T {
  val response = execute()
  if (!response.isSuccessful) throw HttpException(response)
  return response.body()!!
}
