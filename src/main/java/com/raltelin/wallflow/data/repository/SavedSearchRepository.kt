/*
 * Persists saved searches by name. Each Wallhaven search is stored as query text plus filters
 * serialized to JSON, and is rebuilt with wallhavenSearch when the table is observed.
 */
package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.model.search.SavedSearch
import com.raltelin.wallflow.model.search.filtersJson
import com.raltelin.wallflow.model.search.wallhavenSearch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SavedSearchRepository(
    private val savedSearchDao: SavedSearchDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Each row's id and name pass through unchanged, while its query and filters JSON are parsed
     * back into a search.
     */
    fun observeAll(): Flow<List<SavedSearch>> = savedSearchDao.observeAll()
        .map { list -> list.map { SavedSearch(it.id, it.name, wallhavenSearch(it.query, it.filters)) } }
        .flowOn(ioDispatcher)

    /** Saves the search under its name, replacing one saved before under the same name. */
    suspend fun upsert(savedSearch: SavedSearch) = withContext(ioDispatcher) {
        // A row with the same name supplies its id, so the upsert overwrites it instead of adding
        // a second row with that name. A new name gets id 0 and is inserted.
        val id = savedSearchDao.getByName(savedSearch.name)?.id ?: 0
        val search = savedSearch.search
        savedSearchDao.upsert(SavedSearchEntity(id, savedSearch.name, search.query, search.filtersJson()))
    }

    suspend fun deleteByName(name: String) = withContext(ioDispatcher) {
        savedSearchDao.deleteByName(name)
    }
}
