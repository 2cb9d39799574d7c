/*
 * Converts kotlinx.datetime Instant values to and from text for kotlinx.serialization, passing
 * through java.time.Instant in both directions. The pattern keeps only whole seconds, so any
 * fraction of a second is lost when encoding.
 */
package com.raltelin.wallflow.data.network.model.util

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Wallhaven writes its times as "yyyy-MM-dd HH:mm:ss" in UTC.
object InstantSerializer : KSerializer<Instant> {
  /**
   * The zone is required because the pattern carries none. Without it, Instant.from cannot resolve
   * the parsed fields, and formatting an Instant fails.
   */
  private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)

  override val descriptor = PrimitiveSerialDescriptor("InstantSerializer", PrimitiveKind.STRING)

  /**
   * Text in any other layout, such as one with a T separator, makes parse throw
   * DateTimeParseException.
   */
  override fun deserialize(decoder: Decoder): Instant =
    java.time.Instant.from(format.parse(decoder.decodeString())).toKotlinInstant()

  override fun serialize(encoder: Encoder, value: Instant) =
    encoder.encodeString(format.format(value.toJavaInstant()))
}
