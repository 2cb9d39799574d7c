/*
 * Drives WallhavenSearchMediator and DefaultWallhavenRepository against the Wallhaven endpoints of
 * StandIn over the real database. The mediator test refreshes, appends and refreshes again. It
 * reads the cached ids in order through the DAO's paging source and counts calls to the mediator's
 * invalidation callback. The popular-tags test shows the repository caching the tag list under the
 * popular_tags last-updated key and going back to the network once that entry is old.
 */
package com.raltelin.wallflow.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.data.network.NetworkTestSetup
import com.raltelin.wallflow.data.repository.wallhaven.DefaultWallhavenRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenSearchMediator
import com.raltelin.wallflow.model.search.WallhavenSearch
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class WallhavenRepositoryTest {
    private val setup = NetworkTestSetup()
    private val db = setup.appDatabase

    @After
    fun close() {
        setup.close()
        db.close()
    }

    /**
     * Reads the first 50 rows of the query's paging source, enough for both pages, as wallhaven
     * ids in cached order.
     */
    private suspend fun cached(searchQueryId: Long): List<String> {
        val page = db.wallhavenWallpapersDao().pagingSource(searchQueryId)
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        return page.data.map { it.wallhavenId }
    }

    @Test
    fun mediatorStoresPagesInOrderAndRefreshStartsOver() = runBlocking {
        val search = WallhavenSearch()
        // The query starts with an epoch timestamp, so the refresh can be seen to update it.
        val stale = Instant.fromEpochMilliseconds(0)
        val queryId = db.searchQueryDao().upsert(SearchQueryEntity(0, search.toQueryString(), stale)).single()
        // the grid's sources, which Room may not invalidate while their first load is in flight
        var invalidations = 0
        // The callback counts how often the mediator asks for invalidation.
        val mediator = WallhavenSearchMediator(search, queryId, db, setup.wallhaven, Dispatchers.IO) { invalidations++ }
        val state = PagingState<Int, WallhavenWallpaperEntity>(emptyList(), null, PagingConfig(5), 0)
        // Page 1 of the default search, five wallpapers per page.
        val newest = listOf("k7q2m1", "p3x9d2", "z8r4n7", "m2v6c8", "q9w1e5")

        val refresh = mediator.load(LoadType.REFRESH, state) as RemoteMediator.MediatorResult.Success
        assertEquals(false, refresh.endOfPaginationReached)
        // After page 1, the remote key points at page 2.
        assertEquals("2", db.searchQueryRemoteKeysDao().getBySearchQueryId(queryId)!!.nextPage)
        assertTrue(db.searchQueryDao().getBySearchQuery(search.toQueryString())!!.lastUpdatedOn > stale)
        assertEquals(newest, cached(queryId))
        // One invalidation follows each successful load.
        assertEquals(1, invalidations)

        val append = mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success
        assertEquals(true, append.endOfPaginationReached)
        // A null nextPage records that no further page exists.
        assertEquals(null, db.searchQueryRemoteKeysDao().getBySearchQueryId(queryId)!!.nextPage)
        assertEquals(newest + listOf("g6h3j9", "b5n8k4", "d7f2g8", "r3e6w9", "l8k2j5"), cached(queryId))
        // Ten rows are ordered 0 to 9.
        assertEquals(9, db.wallhavenSearchQueryWallpapersDao().getMaxOrder(queryId))
        assertEquals(2, invalidations)

        // a second refresh drops page 2 and numbers page 1 from 0 again
        mediator.load(LoadType.REFRESH, state)
        assertEquals(newest, cached(queryId))
        // Five rows again, numbered 0 to 4.
        assertEquals(4, db.wallhavenSearchQueryWallpapersDao().getMaxOrder(queryId))
    }

    @Test
    fun popularTagsAreFetchedOnceThenServedFromTheCacheWhileFresh() = runBlocking {
        val repository = DefaultWallhavenRepository(db, setup.wallhaven, Dispatchers.IO)
        val tags = repository.popularTags()
        assertEquals(listOf("nature", "anime", "night"), tags.take(3).map { it.name })
        assertEquals(listOf("outdoors", "landscape"), tags.first().alias)

        // With the servers stopped, a fresh cache must still answer without a request.
        setup.standIn.close()
        assertEquals(tags, repository.popularTags())
        // a day later the page is fetched again, which fails with the server gone
        val lastUpdated = db.lastUpdatedDao().getByKey("popular_tags")!!
        // Keeps the row id, so the upsert replaces the entry rather than adding a second one, and
        // backdates it by two days.
        db.lastUpdatedDao().upsert(LastUpdatedEntity(lastUpdated.id, "popular_tags", Clock.System.now() - 2.days))
        assertTrue(runCatching { repository.popularTags() }.isFailure)
    }
}
