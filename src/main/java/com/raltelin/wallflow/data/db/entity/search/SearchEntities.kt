/*
 * Rows for saved searches, search history, cached search queries and their paging keys. Queries
 * and filters are stored as plain strings, and a remote key refers to its query through
 * searchQueryId with a nullable nextPage.
 */
package com.raltelin.wallflow.data.db.entity.search

import kotlinx.datetime.Instant

data class SavedSearchEntity(
    val id: Long,
    val name: String,
    val query: String,
    val filters: String,
)

data class SearchHistoryEntity(
    val id: Long,
    val query: String,
    val filters: String,
    val lastUpdatedOn: Instant,
)

data class SearchQueryEntity(
    val id: Long,
    val queryString: String,
    val lastUpdatedOn: Instant,
)

data class SearchQueryRemoteKeyEntity(
    val id: Long,
    val searchQueryId: Long,
    val nextPage: String?,
)
