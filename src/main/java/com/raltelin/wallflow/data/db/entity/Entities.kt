/*
 * Plain row types for favourites, view history, auto-wallpaper history, API rate limits,
 * object-detection models and last-updated markers, each keyed by a Long id and mostly carrying a
 * source or key plus an Instant.
 */
package com.raltelin.wallflow.data.db.entity

import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.SourceChoice
import kotlinx.datetime.Instant

data class FavoriteEntity(
    @JvmField val id: Long,
    @JvmField val sourceId: String,
    @JvmField val source: Source,
    @JvmField val favoritedOn: Instant,
)

data class ViewedEntity(
    @JvmField val id: Long,
    @JvmField val sourceId: String,
    @JvmField val source: Source,
    @JvmField val lastViewedOn: Instant,
)

data class AutoWallpaperHistoryEntity(
    val id: Long,
    val sourceId: String,
    val source: Source,
    val sourceChoice: SourceChoice,
    val setOn: Instant,
)

/**
 * Every limit column is nullable, so a row can exist for an api before any limit values are known.
 */
data class RateLimitEntity(
    val id: Long,
    val api: OnlineSource,
    val limit: Int?,
    val remaining: Int?,
    val reset: Instant?,
)

data class ObjectDetectionModelEntity(
    val id: Long,
    val name: String,
    val fileName: String,
    val url: String,
)

data class LastUpdatedEntity(
    val id: Long,
    val key: String,
    val lastUpdatedOn: Instant,
)
