/*
 * Stores favorites as (source id, source) rows with the time they were favorited, and turns those
 * rows into domain objects. observeAll and observeIsFavorite stream the table. wallpapersPager
 * pages the favorite rows and resolves each one to a full Wallpaper through the Wallhaven or
 * Reddit cache or the local-files repository, dropping any row that resolves to nothing. All work
 * runs on the injected IO dispatcher.
 */
package com.raltelin.wallflow.data.repository

import android.content.Context
import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.repository.wallhaven.toWallhavenWallpaper
import com.raltelin.wallflow.data.repository.reddit.toRedditWallpaper
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.Wallpaper
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.flatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

class FavoritesRepository(
    val favoriteDao: FavoriteDao,
    private val wallhavenWallpapersDao: WallhavenWallpapersDao,
    private val redditWallpapersDao: RedditWallpapersDao,
    private val localWallpapersRepository: LocalWallpapersRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Maps each row to a Favorite, dropping the row id and keeping the source id, source and
     * favorite time.
     */
    fun observeAll() = favoriteDao.observeAll()
        .map { list -> list.map { Favorite(it.sourceId, it.source, it.favoritedOn) } }
        .flowOn(ioDispatcher)

    /** The favorited wallpapers, newest first; favorites whose wallpaper can't be resolved are left out. */
    fun wallpapersPager(context: Context): Flow<PagingData<Wallpaper>> = Pager(PagingConfig(pageSize = 30)) { favoriteDao.pagingSource() }
        .flow
        .map { data -> data.flatMap { listOfNotNull(wallpaper(context, it)) } }
        .flowOn(ioDispatcher)

    // Wallhaven and Reddit favorites come from the wallpaper caches (eviction keeps favorited rows), local
    // ones from their files
    private suspend fun wallpaper(context: Context, favorite: FavoriteEntity): Wallpaper? = when (favorite.source) {
        Source.WALLHAVEN -> wallhavenWallpapersDao.getByWallhavenId(favorite.sourceId)?.toWallhavenWallpaper()
        Source.REDDIT -> redditWallpapersDao.getByRedditId(favorite.sourceId)?.toRedditWallpaper()
        // For local favorites the source id is the document URI string, so it goes straight to the
        // file lookup.
        Source.LOCAL -> localWallpapersRepository.wallpaper(context, favorite.sourceId)
    }

    fun observeIsFavorite(sourceId: String, source: Source) = favoriteDao.observeExists(sourceId, source).flowOn(ioDispatcher)

    suspend fun addFavorite(sourceId: String, source: Source) = withContext(ioDispatcher) {
        // Id 0 lets the database assign the row id, and favoritedOn is stamped with the current
        // system time.
        favoriteDao.upsert(FavoriteEntity(0, sourceId, source, Clock.System.now()))
    }

    suspend fun removeFavorite(sourceId: String, source: Source) = withContext(ioDispatcher) {
        // Deletes by the (source id, source) pair, so a favorite with the same source id under
        // another source stays.
        favoriteDao.deleteBySourceIdAndType(sourceId, source)
    }
}
