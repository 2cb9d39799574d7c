/*
 * Declares suspend wallpaper operations: a batch insert that returns Long ids, a delete keyed by
 * search query id, and a lookup by Wallhaven id that may yield null.
 */
package com.raltelin.wallflow.data.db.dao

import com.raltelin.wallflow.data.db.entity.WallpaperEntity

// The members of WallpapersDao, declared in Kotlin because Java interfaces cannot declare suspend
// functions.
interface WallpapersDaoMembers {
    suspend fun insert(wallpapers: ArrayList<WallpaperEntity>): List<Long>
    suspend fun deleteAllUniqueToSearchQueryId(searchQueryId: Long)
    suspend fun getByWallhavenId(wallhavenId: String): WallpaperEntity?
}
