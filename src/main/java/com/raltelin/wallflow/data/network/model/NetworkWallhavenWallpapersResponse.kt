/*
 * Models Wallhaven's search-page and single-wallpaper answers. Every wallpaper in them is decoded
 * through NetworkWallpaperSerializer, which hands each call to the Java serializer's INSTANCE. The
 * meta block carries the paging counts, all of which are required, while query and seed fall back
 * to null when the answer leaves them out.
 */
package com.raltelin.wallflow.data.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NetworkWallhavenWallpapersResponse(
  val data: List<@Serializable(with = NetworkWallpaperSerializer::class) NetworkWallpaper>,
  val meta: NetworkWallhavenMeta,
) : OnlineSourceWallpapersNetworkResponse

@Serializable
data class NetworkWallhavenMeta(
  val current_page: Int,
  val last_page: Int,
  val per_page: Int,
  val total: Int,
  val query: NetworkMetaQuery? = null,
  val seed: String? = null,
)

@Serializable
data class NetworkWallhavenWallpaperResponse(
  @Serializable(with = NetworkWallpaperSerializer::class)
  val data: NetworkWallpaper,
)

// Typed view of the Java serializer, whose raw type the plugin reads as nullable.
@Suppress("UNCHECKED_CAST")
object NetworkWallpaperSerializer : KSerializer<NetworkWallpaper> by (`NetworkWallpaper$$serializer`.INSTANCE as KSerializer<NetworkWallpaper>)
