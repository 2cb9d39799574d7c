package com.raltelin.wallflow.data.db

import androidx.room.RoomDatabase
import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao
import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao
import com.raltelin.wallflow.data.db.dao.RateLimitDao
import com.raltelin.wallflow.data.db.dao.ViewedDao
import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import com.raltelin.wallflow.data.db.dao.search.SearchHistoryDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun rateLimitDao(): RateLimitDao
    abstract fun savedSearchDao(): SavedSearchDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun autoWallpaperHistoryDao(): AutoWallpaperHistoryDao
    abstract fun objectDetectionModelDao(): ObjectDetectionModelDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun wallhavenWallpapersDao(): WallhavenWallpapersDao
    abstract fun redditWallpapersDao(): RedditWallpapersDao
    abstract fun viewedDao(): ViewedDao
}
