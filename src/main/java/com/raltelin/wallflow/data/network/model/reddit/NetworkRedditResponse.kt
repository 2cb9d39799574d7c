/*
 * Models the top level of a Reddit listing answer: a required kind string and a required data
 * block. The data block is decoded through NetworkRedditDataSerializer, an object that hands every
 * call to the Java serializer's INSTANCE.
 */
package com.raltelin.wallflow.data.network.model.reddit

import com.raltelin.wallflow.data.network.model.OnlineSourceWallpapersNetworkResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NetworkRedditResponse(
  val kind: String,
  @Serializable(with = NetworkRedditDataSerializer::class)
  val data: NetworkRedditData,
) : OnlineSourceWallpapersNetworkResponse

// Typed view of the Java serializer, whose raw type the plugin reads as nullable.
@Suppress("UNCHECKED_CAST")
object NetworkRedditDataSerializer : KSerializer<NetworkRedditData> by (`NetworkRedditData$$serializer`.INSTANCE as KSerializer<NetworkRedditData>)
