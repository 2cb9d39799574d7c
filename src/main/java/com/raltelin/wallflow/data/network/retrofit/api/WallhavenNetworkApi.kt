/*
 * Declares the Wallhaven Retrofit endpoints. Search and single-wallpaper calls decode JSON bodies,
 * while the popular-tags call returns a jsoup Document, which needs a converter that produces that
 * type.
 */
package com.raltelin.wallflow.data.network.retrofit.api

import com.raltelin.wallflow.data.network.model.NetworkWallhavenWallpaperResponse
import com.raltelin.wallflow.data.network.model.NetworkWallhavenWallpapersResponse
import org.jsoup.nodes.Document
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WallhavenNetworkApi {
  /**
   * Retrofit leaves out a query parameter whose value is null, so a missing topRange or page is
   * simply not sent.
   */
  @GET("search")
  fun search(
    @Query("q") query: String,
    @Query("categories") categories: String,
    @Query("purity") purity: String,
    @Query("sorting") sorting: String,
    @Query("order") order: String,
    @Query("topRange") topRange: String?,
    @Query("page") page: Int?,
  ): Call<NetworkWallhavenWallpapersResponse>

  @GET("w/{id}")
  fun wallpaper(@Path("id") id: String): Call<NetworkWallhavenWallpaperResponse>

  // An HTML page outside the API path.
  @GET("/tags/popular")
  fun popularTags(): Call<Document>
}
