/*
 * An uploader's avatar URLs at four sizes, serializable.
 */
package com.raltelin.wallflow.model.wallhaven

import kotlinx.serialization.Serializable

@Serializable
data class WallhavenAvatar(
  val large: String,
  val medium: String,
  val small: String,
  val tiny: String,
)
