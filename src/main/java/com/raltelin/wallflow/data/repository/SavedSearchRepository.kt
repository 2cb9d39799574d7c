package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import kotlinx.coroutines.CoroutineDispatcher

class SavedSearchRepository(
    private val savedSearchDao: SavedSearchDao,
    private val ioDispatcher: CoroutineDispatcher,
)
