/*
 * Keeps a history of Wallhaven searches keyed by query text, storing the filters as JSON and a
 * last-searched time, and emits the rows rebuilt as Search objects.
 */
package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.search.SearchHistoryDao
import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.model.search.filtersJson
import com.raltelin.wallflow.model.search.wallhavenSearch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

class SearchHistoryRepository(
    private val searchHistoryDao: SearchHistoryDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /** Past searches, the latest first. */
    fun observeAll(): Flow<List<Search>> = searchHistoryDao.observeAll()
        .map { list -> list.map { wallhavenSearch(it.query, it.filters) } }
        .flowOn(ioDispatcher)

    /** Records the search; a query searched again moves to the top with its new filters. */
    suspend fun addSearch(search: Search) = withContext(ioDispatcher) {
        // The id of the row with the same query makes the upsert replace it. For example,
        // searching "cats" twice leaves one row holding the second search's filters and time.
        val id = searchHistoryDao.getByQuery(search.query)?.id ?: 0
        searchHistoryDao.upsert(SearchHistoryEntity(id, search.query, search.filtersJson(), Clock.System.now()))
    }

    suspend fun deleteSearch(search: Search) = withContext(ioDispatcher) {
        // Matches on the query only, so the filters of the passed search have no effect on which
        // row is removed.
        searchHistoryDao.deleteByQuery(search.query)
    }
}
