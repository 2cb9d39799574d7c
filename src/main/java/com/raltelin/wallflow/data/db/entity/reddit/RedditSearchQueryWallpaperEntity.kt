/*
 * Links a search query to a Reddit wallpaper; order is nullable and is the column getMaxOrder
 * takes MAX over.
 */
package com.raltelin.wallflow.data.db.entity.reddit

data class RedditSearchQueryWallpaperEntity(
    val searchQueryId: Long,
    val wallpaperId: Long,
    val order: Int?,
)
