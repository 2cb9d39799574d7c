package com.raltelin.wallflow.data.db.entity

import com.raltelin.wallflow.model.OnlineSource
import kotlinx.datetime.Instant

// Minimal stand-in (network branch); the data layer's entity replaces it at merge.
data class RateLimitEntity(
  val id: Long = 0,
  val api: OnlineSource,
  val limit: Int?,
  val remaining: Int?,
  val reset: Instant?,
)
