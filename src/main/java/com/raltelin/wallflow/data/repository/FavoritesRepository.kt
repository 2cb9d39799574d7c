package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.model.Favorite
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class FavoritesRepository(
    val favoriteDao: FavoriteDao,
    private val wallhavenWallpapersDao: WallhavenWallpapersDao,
    private val redditWallpapersDao: RedditWallpapersDao,
    private val localWallpapersRepository: LocalWallpapersRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun observeAll() = favoriteDao.observeAll()
        .map { list -> list.map { Favorite(it.sourceId, it.source, it.favoritedOn) } }
        .flowOn(ioDispatcher)
}
