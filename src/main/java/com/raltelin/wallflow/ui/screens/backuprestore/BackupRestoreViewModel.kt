package com.raltelin.wallflow.ui.screens.backuprestore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.ViewedDao
import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.reddit.RedditRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BackupRestoreViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val favoriteDao: FavoriteDao,
    private val wallhavenWallpapersDao: WallhavenWallpapersDao,
    private val redditWallpapersDao: RedditWallpapersDao,
    private val savedSearchDao: SavedSearchDao,
    private val savedSearchRepository: SavedSearchRepository,
    private val wallhavenRepository: WallhavenRepository,
    private val redditRepository: RedditRepository,
    private val favoritesRepository: FavoritesRepository,
    private val viewedDao: ViewedDao,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application)
