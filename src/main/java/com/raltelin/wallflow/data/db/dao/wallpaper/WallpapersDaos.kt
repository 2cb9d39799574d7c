/*
 * Declares the DAO contracts for cached wallpapers and for the links between cached search queries
 * and those wallpapers, one pair per source. The wallpaper DAOs look rows up by source-side ids,
 * page the wallpapers of a search query and insert batches. The link DAOs insert ordered link
 * rows, report the highest order used and clear a query's links. SearchQueryWallpapersDao_Impl
 * implements the two link interfaces on a shared base.
 */
package com.raltelin.wallflow.data.db.dao.wallpaper

import androidx.paging.PagingSource
import com.raltelin.wallflow.data.db.entity.reddit.RedditSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperTagsEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallpaperWithUploaderAndTags

interface WallhavenWallpapersDao {
    suspend fun getByWallhavenId(wallhavenId: String): WallhavenWallpaperEntity?
    suspend fun getAllByWallhavenIds(wallhavenIds: List<String>): List<WallhavenWallpaperEntity>
    suspend fun getWithUploaderAndTags(wallhavenId: String): WallpaperWithUploaderAndTags?
    fun pagingSource(searchQueryId: Long): PagingSource<Int, WallhavenWallpaperEntity>
    suspend fun insert(vararg wallpapers: WallhavenWallpaperEntity): List<Long>
    /**
     * Room returns one row id per inserted entity, in the order given.
     */
    suspend fun insert(wallpapers: Collection<WallhavenWallpaperEntity>): List<Long>
    suspend fun insertWallpaperTagMappings(mappings: Collection<WallhavenWallpaperTagsEntity>)
    suspend fun upsertWallpaperUploaderMappings(vararg mappings: WallhavenWallpaperUploaderEntity)
    suspend fun deleteWallpaperTagMappings(wallpaperId: Long)
    suspend fun deleteAllUniqueToSearchQueryId(searchQueryId: Long)
}

interface RedditWallpapersDao {
    suspend fun getByRedditId(redditId: String): RedditWallpaperEntity?
    suspend fun getByRedditIds(redditIds: List<String>): List<RedditWallpaperEntity>
    fun pagingSource(searchQueryId: Long): PagingSource<Int, RedditWallpaperEntity>
    suspend fun insert(wallpapers: Collection<RedditWallpaperEntity>): List<Long>
    suspend fun deleteAllUniqueToSearchQueryId(searchQueryId: Long)
}

interface WallhavenSearchQueryWallpapersDao {
    suspend fun insertAll(entities: List<WallhavenSearchQueryWallpaperEntity>)
    /**
     * Null when the query has no link rows yet, since the implementation takes SQL MAX over them.
     */
    suspend fun getMaxOrder(searchQueryId: Long): Int?
    suspend fun deleteBySearchQueryId(searchQueryId: Long)
}

interface RedditSearchQueryWallpapersDao {
    suspend fun insertAll(entities: List<RedditSearchQueryWallpaperEntity>)
    suspend fun getMaxOrder(searchQueryId: Long): Int?
    suspend fun deleteBySearchQueryId(searchQueryId: Long)
}
