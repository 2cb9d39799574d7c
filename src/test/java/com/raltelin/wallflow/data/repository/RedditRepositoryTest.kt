/*
 * Runs RedditSearchMediator by hand against the Reddit listing served by StandIn and checks what
 * it caches for one search query. A query row is inserted first to get the id that the mediator
 * and DAOs key on. REFRESH stores the first page and saves the after cursor as the remote key, and
 * APPEND uses that cursor to fetch the last page. The cached rows are then read straight from the
 * DAO's paging source, and DefaultRedditRepository looks up one gallery image to show the post
 * fields copied onto it.
 */
package com.raltelin.wallflow.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.network.NetworkTestSetup
import com.raltelin.wallflow.data.repository.reddit.DefaultRedditRepository
import com.raltelin.wallflow.data.repository.reddit.RedditSearchMediator
import com.raltelin.wallflow.model.search.RedditSearch
import com.raltelin.wallflow.model.search.RedditSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class RedditRepositoryTest {
    private val setup = NetworkTestSetup()
    private val db = setup.appDatabase

    @After
    fun close() {
        // The setup's close stops only the servers, so the database is closed here as well.
        setup.close()
        db.close()
    }

    @Test
    fun mediatorAppendsAfterTheLastPostAndExpandsGalleries() = runBlocking {
        val search = RedditSearch(subreddits = setOf("wallpaper"), sort = RedditSort.NEW)
        val queryId = db.searchQueryDao().upsert(SearchQueryEntity(0, search.toQueryString(), Clock.System.now())).single()
        // The trailing lambda is a callback this test does not observe.
        val mediator = RedditSearchMediator(search, queryId, db, setup.reddit, Dispatchers.IO) {}
        // An empty state with page size 5, so the mediator works from its stored remote key rather
        // than from loaded pages.
        val state = PagingState<Int, RedditWallpaperEntity>(emptyList(), null, PagingConfig(5), 0)
        // Loads up to 50 rows from the start in one go, enough for everything cached.
        suspend fun cached() = (db.redditWallpapersDao().pagingSource(queryId)
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data

        // the stand-in's pages hold two posts; the next page starts after the last post's fullname
        assertEquals(false, (mediator.load(LoadType.REFRESH, state) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals("t3_1a2b3d", db.searchQueryRemoteKeysDao().getBySearchQueryId(queryId)!!.nextPage)
        assertEquals(true, (mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)

        val rows = cached()
        // The gallery post 1a2b3e is stored as one row per image, g1forest to g3forest, in place
        // of the post itself.
        assertEquals(listOf("1a2b3c", "1a2b3d", "g1forest", "g2forest", "g3forest", "1a2b3f"), rows.map { it.redditId })
        // Gallery images get positions 0, 1 and 2, while single posts have none.
        assertEquals(listOf(null, null, 0, 1, 2, null), rows.map { it.galleryPosition })
        // Six rows are numbered 0 to 5, so the maximum order is 5.
        assertEquals(5, db.redditSearchQueryWallpapersDao().getMaxOrder(queryId))
        val gallery = DefaultRedditRepository(db, setup.reddit, Dispatchers.IO).wallpaper("g3forest")!!
        // The image keeps its parent post's id and link but has its own 1080×1920 size.
        assertEquals(listOf("1a2b3e", "https://www.reddit.com/r/wallpaper/comments/1a2b3e/", 1080, 1920),
            listOf(gallery.postId, gallery.postUrl, gallery.resolution.width, gallery.resolution.height))
    }
}
