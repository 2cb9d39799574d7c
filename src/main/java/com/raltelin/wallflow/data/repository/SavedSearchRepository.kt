package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class SavedSearchRepository(
    private val savedSearchDao: SavedSearchDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun observeAll() = savedSearchDao.observeAll().flowOn(ioDispatcher)
}
