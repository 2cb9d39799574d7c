/*
 * Row types for cached Wallhaven tags, uploaders and popular tags, and for the mapping tables that
 * join wallpapers to tags, uploaders and search queries. The mapping rows carry only the two ids
 * they join, plus a nullable order for search-query links.
 */
package com.raltelin.wallflow.data.db.entity.wallhaven

import com.raltelin.wallflow.model.Purity
import kotlinx.datetime.Instant

data class WallhavenTagEntity(
    val id: Long,
    val wallhavenId: Long,
    val name: String,
    val alias: String,
    val categoryId: Long,
    val category: String,
    val purity: Purity,
    val createdAt: Instant,
)

/** Embedded in wallhaven_uploaders with the prefix `avatar_`. */
data class WallhavenAvatarEntity(
    val large: String,
    val medium: String,
    val small: String,
    val tiny: String,
)

/**
 * avatar is stored as four columns of the same row, per the embedding note on
 * WallhavenAvatarEntity.
 */
data class WallhavenUploaderEntity(
    val id: Long,
    val username: String,
    val group: String,
    val avatar: WallhavenAvatarEntity,
)

data class WallhavenPopularTagEntity(
    val id: Long,
    val tagId: Long,
)

/** A popular tag with its wallhaven_tags row (tag_id → id). */
data class WallhavenPopularTagWithDetails(
    val popularTagEntity: WallhavenPopularTagEntity,
    val tagEntity: WallhavenTagEntity,
)

data class WallhavenWallpaperTagsEntity(
    val wallpaperId: Long,
    val tagId: Long,
)

data class WallhavenWallpaperUploaderEntity(
    val wallpaperId: Long,
    val uploaderId: Long,
)

data class WallhavenSearchQueryWallpaperEntity(
    val searchQueryId: Long,
    val wallpaperId: Long,
    val order: Int?,
)
