/*
 * Serves Reddit search results from the database, backed by a remote mediator that fetches pages
 * into it. The pager flow first finds or creates the search_query row for the search's query
 * string. It then builds a pager whose paging source reads that row's cached wallpapers and whose
 * mediator fills them, and maps the entities to RedditWallpaper on the way out.
 */
package com.raltelin.wallflow.data.repository.reddit

import androidx.compose.ui.unit.IntSize
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.network.RedditNetworkDataSource
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.reddit.RedditWallpaper
import com.raltelin.wallflow.model.search.RedditSearch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

class DefaultRedditRepository(
    private val appDatabase: AppDatabase,
    private val redditNetworkDataSource: RedditNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : RedditRepository {
    @OptIn(ExperimentalPagingApi::class)
    override fun wallpapersPager(search: RedditSearch, pageSize: Int): Flow<PagingData<Wallpaper>> = flow {
        // This runs inside the flow builder, so the database lookup happens when the flow is
        // collected, not when wallpapersPager is called.
        val queryString = search.toQueryString()
        val searchQueryDao = appDatabase.searchQueryDao()
        // Reusing an existing row keeps the results already cached for the same search. For a new
        // row, the generated id comes from the single id the upsert returns.
        val searchQueryId = searchQueryDao.getBySearchQuery(queryString)?.id
            ?: searchQueryDao.upsert(SearchQueryEntity(0, queryString, Clock.System.now())).single()
        // Room drops the table invalidations that land while a source's first load is in flight, so the
        // mediator also invalidates the sources itself after storing a page
        val pagingSourceFactory = InvalidatingPagingSourceFactory { appDatabase.redditWallpapersDao().pagingSource(searchQueryId) }
        val pager = Pager(
            config = PagingConfig(pageSize = pageSize),
            remoteMediator = RedditSearchMediator(search, searchQueryId, appDatabase, redditNetworkDataSource, ioDispatcher, pagingSourceFactory::invalidate),
            pagingSourceFactory = pagingSourceFactory,
        )
        // The explicit type arguments widen each item to the Wallpaper supertype that the
        // interface promises.
        emitAll(pager.flow.map { data -> data.map<RedditWallpaperEntity, Wallpaper> { it.toRedditWallpaper() } })
    }

    override suspend fun wallpaper(redditId: String) = withContext(ioDispatcher) {
        appDatabase.redditWallpapersDao().getByRedditId(redditId)?.toRedditWallpaper()
    }
}

/**
 * Maps a cached row to the model. The database id is dropped and redditId becomes the model's id.
 */
fun RedditWallpaperEntity.toRedditWallpaper() = RedditWallpaper(
    id = redditId,
    data = url,
    purity = purity,
    resolution = IntSize(width, height),
    thumbnailUrl = thumbnailUrl,
    subreddit = subreddit,
    postId = postId,
    postTitle = postTitle,
    postUrl = postUrl,
    author = author,
    mimeType = mimeType,
    galleryPosition = galleryPosition,
)
