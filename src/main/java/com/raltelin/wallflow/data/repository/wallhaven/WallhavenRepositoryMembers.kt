/*
 * Declares the Wallhaven operations the app reads through: a paged flow of one search's results,
 * the popular tags, and one wallpaper with its details. Each is answered from the database cache
 * and goes to the network when its own doc says so.
 */
package com.raltelin.wallflow.data.repository.wallhaven

import androidx.paging.PagingData
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import com.raltelin.wallflow.model.wallhaven.WallhavenWallpaper
import kotlinx.coroutines.flow.Flow

/**
 * pageSize defaults to 24 items per page for the pager.
 */
interface WallhavenRepositoryMembers {
    /** The search's results, cached per search in the database and fetched page by page. */
    fun wallpapersPager(search: WallhavenSearch, pageSize: Int = 24): Flow<PagingData<Wallpaper>>

    /** The popular tags; fetched from the popular-tags page when the cache is older than a day. */
    suspend fun popularTags(): List<WallhavenTag>

    /**
     * The wallpaper with its uploader and tags: from the cache once a fetch by id has stored them
     * (search results come without), else fetched and stored; the cached row when the fetch fails.
     */
    suspend fun wallpaper(wallhavenId: String): WallhavenWallpaper
}
