package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.search.SearchHistoryDao
import kotlinx.coroutines.CoroutineDispatcher

class SearchHistoryRepository(
    private val searchHistoryDao: SearchHistoryDao,
    private val ioDispatcher: CoroutineDispatcher,
)
