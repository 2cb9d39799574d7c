/*
 * Declares the Room database with one accessor per DAO. The DAOs cover favorites, viewed and
 * auto-wallpaper history, rate limits, detection models, searches and their remote keys, and the
 * wallhaven and reddit wallpaper caches. Callers get every DAO through this type, and
 * AppDatabase_Impl supplies the instances. The nested spec carries what the 6 to 7 auto migration
 * cannot work out on its own.
 */
package com.raltelin.wallflow.data.db

import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao
import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.LastUpdatedDao
import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao
import com.raltelin.wallflow.data.db.dao.RateLimitDao
import com.raltelin.wallflow.data.db.dao.ViewedDao
import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import com.raltelin.wallflow.data.db.dao.search.SearchHistoryDao
import com.raltelin.wallflow.data.db.dao.search.SearchQueryDao
import com.raltelin.wallflow.data.db.dao.search.SearchQueryRemoteKeysDao
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenPopularTagsDao
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenTagsDao
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenUploadersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditSearchQueryWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenSearchQueryWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao

abstract class AppDatabase : RoomDatabase() {
    /**
     * In AppDatabase_Impl each accessor creates its DAO on first use and returns that same
     * instance on every later call.
     */
    abstract fun rateLimitDao(): RateLimitDao
    abstract fun savedSearchDao(): SavedSearchDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun autoWallpaperHistoryDao(): AutoWallpaperHistoryDao
    abstract fun objectDetectionModelDao(): ObjectDetectionModelDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun wallhavenWallpapersDao(): WallhavenWallpapersDao
    abstract fun redditWallpapersDao(): RedditWallpapersDao
    abstract fun viewedDao(): ViewedDao
    abstract fun lastUpdatedDao(): LastUpdatedDao
    abstract fun searchQueryDao(): SearchQueryDao
    abstract fun searchQueryRemoteKeysDao(): SearchQueryRemoteKeysDao
    abstract fun wallhavenPopularTagsDao(): WallhavenPopularTagsDao
    abstract fun wallhavenTagsDao(): WallhavenTagsDao
    abstract fun wallhavenUploadersDao(): WallhavenUploadersDao
    abstract fun wallhavenSearchQueryWallpapersDao(): WallhavenSearchQueryWallpapersDao
    abstract fun redditSearchQueryWallpapersDao(): RedditSearchQueryWallpapersDao

    /** Spec of the 6→7 auto migration, which rebuilds wallhaven_wallpapers without uploader_id. */
    @DeleteColumn(tableName = "wallhaven_wallpapers", columnName = "uploader_id")
    class AutoMigration6To7 : AutoMigrationSpec
}
