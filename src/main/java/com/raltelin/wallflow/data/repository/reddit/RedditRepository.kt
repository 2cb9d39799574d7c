/*
 * Declares the Reddit source's operations: a paged, database-backed search and a lookup of one
 * cached wallpaper.
 */
package com.raltelin.wallflow.data.repository.reddit

import androidx.paging.PagingData
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.reddit.RedditWallpaper
import com.raltelin.wallflow.model.search.RedditSearch
import kotlinx.coroutines.flow.Flow

/**
 * The single lookup only reads rows that a search has already cached.
 */
interface RedditRepository {
    /** The search's posts, one wallpaper per image, cached per search in the database and fetched page by page. */
    fun wallpapersPager(search: RedditSearch, pageSize: Int = 24): Flow<PagingData<Wallpaper>>

    /** The cached wallpaper with this Reddit id (post id, or media id of a gallery image), or null. */
    suspend fun wallpaper(redditId: String): RedditWallpaper?
}
