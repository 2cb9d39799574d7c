/*
 * Decodes the search response's meta query into one of two model types by inspecting the JSON
 * element before choosing a deserializer.
 */
package com.raltelin.wallflow.data.network.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// `meta.query` of a search: a plain string, or `{id, tag}` for an `id:` tag search.
@Serializable(with = NetworkMetaQuerySerializer::class)
interface NetworkMetaQuery

object NetworkMetaQuerySerializer : JsonContentPolymorphicSerializer<NetworkMetaQuery>(NetworkMetaQuery::class) {
  /**
   * Any JSON object picks the tag form and every other element the string form; the cast only
   * unifies the two serializers' types.
   */
  @Suppress("UNCHECKED_CAST")
  override fun selectDeserializer(element: JsonElement) = (
    if (element is JsonObject) TagNetworkWallhavenMetaQuery.Companion.serializer() else StringNetworkMetaQuery.Companion.serializer()
  ) as DeserializationStrategy<NetworkMetaQuery>
}
