/*
 * Row types for cached wallpapers from both sources, plus a read-only bundle joining a Wallhaven
 * wallpaper to its uploader and tags. The Long id is the local row id, kept apart from the
 * wallhavenId or redditId strings that the DAOs look wallpapers up by.
 */
package com.raltelin.wallflow.data.db.entity.wallpaper

import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity
import com.raltelin.wallflow.model.Purity
import kotlinx.datetime.Instant

/** Embedded in wallhaven_wallpapers with the prefix `thumb_`. */
data class ThumbsEntity(
    val large: String,
    val original: String,
    val small: String,
)

data class WallhavenWallpaperEntity(
    val id: Long,
    val wallhavenId: String,
    val url: String,
    val shortUrl: String,
    val views: Int,
    val favorites: Int,
    val source: String,
    val purity: Purity,
    val category: String,
    val dimensionX: Int,
    val dimensionY: Int,
    val fileSize: Long,
    val fileType: String,
    val createdAt: Instant,
    val colors: List<String>,
    val path: String,
    val thumbs: ThumbsEntity,
)

/**
 * mimeType and galleryPosition are nullable, so a row can be stored without either.
 */
data class RedditWallpaperEntity(
    val id: Long,
    val redditId: String,
    val subreddit: String,
    val postId: String,
    val postTitle: String,
    val postUrl: String,
    val purity: Purity,
    val url: String,
    val thumbnailUrl: String,
    val width: Int,
    val height: Int,
    val author: String,
    val mimeType: String?,
    val galleryPosition: Int?,
)

/**
 * uploader is nullable and tags is a list, so a wallpaper with no uploader or no tags still loads.
 */
data class WallpaperWithUploaderAndTags(
    val wallpaper: WallhavenWallpaperEntity,
    val uploader: WallhavenUploaderEntity?,
    val tags: List<WallhavenTagEntity>,
)
