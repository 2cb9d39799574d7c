/*
 * Models a Reddit post and the media shapes inside it as kotlinx.serialization classes. Fields
 * that have a default may be absent from the JSON, and all the others must appear. Gallery data
 * and preview are read through their Java serializers, named directly. Media metadata is keyed by
 * a string, and each entry holds a source image plus a list of smaller ones.
 */
package com.raltelin.wallflow.data.network.model.reddit

import kotlinx.serialization.Serializable

// The `data` of a listing child of kind t3; a gallery lists its images in gallery_data and media_metadata.
@Serializable
data class NetworkRedditPost(
  val id: String,
  val title: String,
  val permalink: String,
  val url: String,
  val subreddit: String,
  val author: String,
  val over_18: Boolean,
  val is_gallery: Boolean = false,
  @Serializable(with = `NetworkRedditGalleryData$$serializer`::class)
  val gallery_data: NetworkRedditGalleryData? = null,
  val media_metadata: Map<String, NetworkRedditMediaMetadata>? = null,
  @Serializable(with = `NetworkRedditPreview$$serializer`::class)
  val preview: NetworkRedditPreview? = null,
  val thumbnail: String? = null,
)

@Serializable
data class NetworkRedditMediaMetadata(
  val status: String? = null,
  val m: String? = null,
  val s: NetworkRedditMediaImage? = null,
  val p: List<NetworkRedditMediaImage> = emptyList(),
)

/**
 * x and y must always be present, while u may be absent and then stays null.
 */
@Serializable
data class NetworkRedditMediaImage(
  val u: String? = null,
  val x: Int,
  val y: Int,
)

@Serializable
data class NetworkRedditImage(
  val url: String,
  val width: Int,
  val height: Int,
)
