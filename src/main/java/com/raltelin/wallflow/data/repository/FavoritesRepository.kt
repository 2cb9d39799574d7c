package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import kotlinx.coroutines.CoroutineDispatcher

class FavoritesRepository(
    val favoriteDao: FavoriteDao,
    private val wallhavenWallpapersDao: WallhavenWallpapersDao,
    private val redditWallpapersDao: RedditWallpapersDao,
    private val localWallpapersRepository: LocalWallpapersRepository,
    private val ioDispatcher: CoroutineDispatcher,
)
