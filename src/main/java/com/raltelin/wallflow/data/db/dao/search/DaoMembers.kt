/*
 * Declares the database operations for saved searches, search history, search queries and their
 * remote keys, each keyed by an id, a name or a query string. Single-row lookups return a nullable
 * entity, while getAll and getAllIds return lists.
 */
package com.raltelin.wallflow.data.db.dao.search

import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity
import kotlinx.coroutines.flow.Flow

// Suspend members in Kotlin, extended by the Java DAO interfaces of this package.

interface SavedSearchDaoMembers {
    suspend fun exists(name: String): Boolean
    suspend fun getAll(): List<SavedSearchEntity>
    suspend fun getById(id: Long): SavedSearchEntity?
    suspend fun getByName(name: String): SavedSearchEntity?
    fun observeAll(): Flow<List<SavedSearchEntity>>
    suspend fun upsert(savedSearch: SavedSearchEntity)
    suspend fun upsert(savedSearches: Collection<SavedSearchEntity>)
    suspend fun deleteByName(name: String)
}

interface SearchHistoryDaoMembers {
    /**
     * This is not a suspend function because a Flow does no work until it is collected, so callers
     * get a stream of lists rather than one awaited result.
     */
    fun observeAll(): Flow<List<SearchHistoryEntity>>
    suspend fun getByQuery(query: String): SearchHistoryEntity?
    suspend fun upsert(searchHistory: SearchHistoryEntity)
    suspend fun deleteByQuery(query: String)
}

interface SearchQueryDaoMembers {
    /**
     * Because upsert is vararg, one call can pass any number of entities, including none.
     */
    suspend fun upsert(vararg items: SearchQueryEntity): List<Long>
    suspend fun getBySearchQuery(queryString: String): SearchQueryEntity?
    suspend fun getAllIds(): List<Long>
    suspend fun getById(id: Long): SearchQueryEntity?
    suspend fun deleteById(id: Long)
    suspend fun deleteAll()
}

interface SearchQueryRemoteKeysDaoMembers {
    suspend fun getBySearchQueryId(searchQueryId: Long): SearchQueryRemoteKeyEntity?
    suspend fun insert(remoteKey: SearchQueryRemoteKeyEntity)
    suspend fun deleteBySearchQueryId(searchQueryId: Long)
}
