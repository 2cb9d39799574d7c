/*
 * Turns Reddit listing pages into cached rows for one search, expanding each post into one row per
 * image. load picks the after cursor from the load type and fetches the joined subreddits. In one
 * transaction it then stores the rows, the next cursor and their order under the search, and
 * afterwards calls invalidate so the paging sources reread the table.
 */
package com.raltelin.wallflow.data.repository.reddit

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.reddit.RedditSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.network.RedditNetworkDataSource
import com.raltelin.wallflow.data.network.model.reddit.NetworkRedditImage
import com.raltelin.wallflow.data.network.model.reddit.NetworkRedditPost
import com.raltelin.wallflow.data.network.model.reddit.NetworkRedditPreviewImage
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.search.RedditSearch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * Fills the cache of one search (row [searchQueryId] of search_query): a refresh drops its cached
 * results and fetches the first page; an append continues after the post kept in
 * search_query_remote_keys.next_page.
 */
@OptIn(ExperimentalPagingApi::class)
class RedditSearchMediator(
    private val search: RedditSearch,
    private val searchQueryId: Long,
    private val appDatabase: AppDatabase,
    private val redditNetworkDataSource: RedditNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val invalidate: () -> Unit,
) : RemoteMediator<Int, RedditWallpaperEntity>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, RedditWallpaperEntity>): MediatorResult {
        val after = when (loadType) {
            LoadType.REFRESH -> null
            // Rows are only ever added after the first page, so there is nothing to load before
            // it.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // A missing key row or a null cursor means the last page has already been stored.
            LoadType.APPEND -> appDatabase.searchQueryRemoteKeysDao().getBySearchQueryId(searchQueryId)?.nextPage
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        return try {
            val response = withContext(ioDispatcher) {
                // Subreddits are joined with '+', so ["wallpapers", "earthporn"] becomes
                // "wallpapers+earthporn", which Reddit serves as one combined listing.
                redditNetworkDataSource.subreddit(search.subreddits.joinToString("+"), search.sort.value, after)
            }
            // Posts without an image yield no rows, so a page can store fewer rows than it had
            // posts.
            val wallpapers = response.data.children.flatMap { it.data.toEntities() }
            val dao = appDatabase.redditWallpapersDao()
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // On refresh, the search's cached results and links are cleared and its row is
                    // rewritten with a new timestamp before the first page is stored.
                    dao.deleteAllUniqueToSearchQueryId(searchQueryId)
                    appDatabase.redditSearchQueryWallpapersDao().deleteBySearchQueryId(searchQueryId)
                    appDatabase.searchQueryDao().upsert(SearchQueryEntity(searchQueryId, search.toQueryString(), Clock.System.now()))
                }
                // Stores the listing's after cursor, which the next append reads.
                appDatabase.searchQueryRemoteKeysDao().insert(SearchQueryRemoteKeyEntity(0, searchQueryId, response.data.after))
                dao.insert(wallpapers)
                // The link rows need database ids, so these are read back by Reddit id after the
                // insert.
                val ids = dao.getByRedditIds(wallpapers.map { it.redditId }).associate { it.redditId to it.id }
                // Order numbers continue after the highest stored for this search. For example, a
                // max of 23 with 5 new rows gives orders 24 to 28, and a search with no links
                // starts at 0.
                val firstOrder = (appDatabase.redditSearchQueryWallpapersDao().getMaxOrder(searchQueryId) ?: -1) + 1
                appDatabase.redditSearchQueryWallpapersDao().insertAll(
                    wallpapers.mapIndexed { i, it -> RedditSearchQueryWallpaperEntity(searchQueryId, ids.getValue(it.redditId), firstOrder + i) },
                )
            }
            // Called after the transaction commits, so the sources reload with the new page in
            // place.
            invalidate()
            MediatorResult.Success(endOfPaginationReached = response.data.after == null)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}

/** The post's images as rows: one per gallery image (by media id, with its position), else one for the post's image; none for posts without an image. */
fun NetworkRedditPost.toEntities(): List<RedditWallpaperEntity> {
    // Posts marked over_18 are stored as NSFW, and all others as SFW.
    val purity = if (over_18) Purity.NSFW else Purity.SFW
    // Every row repeats the post's id, title, subreddit, author and permalink, so a gallery image
    // still links back to its post.
    fun entity(redditId: String, url: String, thumb: String, width: Int, height: Int, mimeType: String?, galleryPos: Int?) =
        RedditWallpaperEntity(0, redditId, subreddit, id, title, "https://www.reddit.com$permalink", purity, url, thumb, width, height, author, mimeType, galleryPos)
    val items = gallery_data?.items
    // Gallery posts return here even when every item is skipped, without falling back to the
    // preview image.
    if (items != null) {
        return items.mapIndexedNotNull { i, item ->
            val media = media_metadata?.get(item.media_id) ?: return@mapIndexedNotNull null
            val source = media.s ?: return@mapIndexedNotNull null
            // The thumbnail is the last preview size, or the full image when there is none. i is
            // the item's original gallery index, so it is kept even when earlier items were
            // skipped.
            entity(item.media_id, source.u ?: return@mapIndexedNotNull null, media.p.lastOrNull()?.u ?: source.u, source.x, source.y, media.m, i)
        }
    }
    // Other posts need a preview image of this type; if the first preview is missing or of another
    // type, the post gives no rows.
    val image = preview?.images?.firstOrNull() as? NetworkRedditPreviewImage ?: return emptyList()
    val source = image.source
    val thumb = (image.resolutions.lastOrNull() as? NetworkRedditImage)?.url ?: thumbnail ?: source.url
    // The row's image url is the post's url, while its size comes from the preview source.
    return listOf(entity(id, url, thumb, source.width, source.height, null, null))
}
