/*
 * Keeps one history row per source id for wallpapers set by the automatic changer, with every
 * database call run on the injected IO dispatcher.
 */
package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao
import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.SourceChoice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

class AutoWallpaperHistoryRepository(
    private val autoWallpaperHistoryDao: AutoWallpaperHistoryDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getAll() = withContext(ioDispatcher) { autoWallpaperHistoryDao.getAll() }

    /** Records that the wallpaper was set at [setOn], replacing its earlier record. */
    suspend fun add(sourceId: String, source: Source, sourceChoice: SourceChoice, setOn: Instant) = withContext(ioDispatcher) {
        // The stored row's id makes the upsert overwrite that row. With no stored row the id is 0,
        // so the database assigns a new one and each source id keeps at most one entry.
        val id = autoWallpaperHistoryDao.getBySourceId(sourceId)?.id ?: 0
        autoWallpaperHistoryDao.upsert(AutoWallpaperHistoryEntity(id, sourceId, source, sourceChoice, setOn))
    }
}
