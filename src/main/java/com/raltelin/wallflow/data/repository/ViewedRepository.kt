/*
 * Tracks when each wallpaper was last viewed, with one row per source id and source, and streams
 * the rows as Viewed models.
 */
package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.ViewedDao
import com.raltelin.wallflow.data.db.entity.ViewedEntity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.Viewed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

class ViewedRepository(
    private val viewedDao: ViewedDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun observeAll() = viewedDao.observeAll()
        .map { list -> list.map { Viewed(it.sourceId, it.source, it.lastViewedOn) } }
        .flowOn(ioDispatcher)

    /** Marks the wallpaper viewed now; the row is keyed by source id and source. */
    suspend fun upsert(sourceId: String, source: Source) = withContext(ioDispatcher) {
        // A stored row's id turns the upsert into an update of lastViewedOn. Without one, id 0
        // inserts a new row.
        val id = viewedDao.getBySourceIdAndSource(sourceId, source)?.id ?: 0
        viewedDao.upsert(ViewedEntity(id, sourceId, source, Clock.System.now()))
    }

    /**
     * Clears the whole viewed history for every source.
     */
    suspend fun deleteAll() = withContext(ioDispatcher) { viewedDao.deleteAll() }
}
