package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.ViewedDao
import com.raltelin.wallflow.model.Viewed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ViewedRepository(
    private val viewedDao: ViewedDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun observeAll() = viewedDao.observeAll()
        .map { list -> list.map { Viewed(it.sourceId, it.source, it.lastViewedOn) } }
        .flowOn(ioDispatcher)

    suspend fun deleteAll() = withContext(ioDispatcher) { viewedDao.deleteAll() }
}
