/*
 * Keeps the database cache of one Wallhaven search in step with the API for Paging. load fetches
 * one page through the network data source on the IO dispatcher. It then writes the wallpapers,
 * their tags and uploaders, the search row, a next-page key and the ordered result rows in one
 * Room transaction. After that it calls the invalidate callback its creator passed in. The
 * top-level toEntity functions turn network models into the rows that get stored.
 */
package com.raltelin.wallflow.data.repository.wallhaven

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenAvatarEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperTagsEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import com.raltelin.wallflow.data.network.model.NetworkTag
import com.raltelin.wallflow.data.network.model.NetworkUploader
import com.raltelin.wallflow.data.network.model.NetworkWallpaper
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.search.WallhavenSearch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * Fills the cache of one search (row [searchQueryId] of search_query): a refresh drops its cached
 * results and fetches page 1; an append fetches the page kept in search_query_remote_keys.next_page.
 */
@OptIn(ExperimentalPagingApi::class)
class WallhavenSearchMediator(
    private val search: WallhavenSearch,
    private val searchQueryId: Long,
    private val appDatabase: AppDatabase,
    private val wallhavenNetworkDataSource: WallhavenNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val invalidate: () -> Unit,
) : RemoteMediator<Int, WallhavenWallpaperEntity>() {
    /**
     * Returns Success when there is nothing left to fetch and Error wrapping the exception when
     * the request or a write throws. Prepend never fetches because results only grow at the end.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, WallhavenWallpaperEntity>): MediatorResult {
        // On refresh the page stays null, so the request carries no page number.
        val page = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // Append reads the key the last load stored. A missing row or a null nextPage ends
            // pagination without a request.
            LoadType.APPEND -> appDatabase.searchQueryRemoteKeysDao().getBySearchQueryId(searchQueryId)?.nextPage?.toInt()
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        return try {
            // All filter values sent below come from this one snapshot of the search.
            val filters = search.filters
            val response = withContext(ioDispatcher) {
                wallhavenNetworkDataSource.search(
                    search.query, filters.categoriesMask, filters.purityMask, filters.sorting.value,
                    filters.order.value, filters.topRange.value, page,
                )
            }
            // Example: current_page 2 with last_page 5 gives 3. On the last page (5 of 5) the
            // result is null, which ends pagination and is stored as a null key.
            val nextPage = response.meta.run { if (current_page < last_page) current_page + 1 else null }
            // Everything below commits together or not at all. A reader never sees a refresh's
            // deletions without the new page, or result rows without their key.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // This runs while the search's result rows still exist, because they are only
                    // deleted on the next line.
                    appDatabase.wallhavenWallpapersDao().deleteAllUniqueToSearchQueryId(searchQueryId)
                    appDatabase.wallhavenSearchQueryWallpapersDao().deleteBySearchQueryId(searchQueryId)
                    // The upsert keeps row id searchQueryId and restamps it with the current time,
                    // keyed by the query string.
                    appDatabase.searchQueryDao().upsert(SearchQueryEntity(searchQueryId, search.toQueryString(), Clock.System.now()))
                }
                // A new key row is inserted on every load, appends included. nextPage is stored as
                // text and read back with toInt.
                appDatabase.searchQueryRemoteKeysDao().insert(SearchQueryRemoteKeyEntity(0, searchQueryId, nextPage?.toString()))
                // Returns row ids for every wallpaper of the page, whether it was already cached
                // or new.
                val wallpaperIds = insertWallpapers(response.data)
                // Orders continue after the highest one stored. With no rows, -1 + 1 gives 0;
                // after a max of 23, the next page starts at 24.
                val firstOrder = (appDatabase.wallhavenSearchQueryWallpapersDao().getMaxOrder(searchQueryId) ?: -1) + 1
                // getValue throws if an id is missing from the map, which rolls the transaction
                // back and ends in Error.
                appDatabase.wallhavenSearchQueryWallpapersDao().insertAll(
                    response.data.mapIndexed { i, it -> WallhavenSearchQueryWallpaperEntity(searchQueryId, wallpaperIds.getValue(it.id), firstOrder + i) },
                )
            }
            // Runs only after the transaction has committed.
            invalidate()
            MediatorResult.Success(endOfPaginationReached = nextPage == null)
        } catch (e: Exception) {
            // Any exception, from the network or the database, becomes an Error result for Paging
            // to report or retry.
            MediatorResult.Error(e)
        }
    }

    /** Stores the wallpapers not cached yet, with their tags and uploader when the answer has them; returns the row ids by Wallhaven id. */
    private suspend fun insertWallpapers(wallpapers: List<NetworkWallpaper>): Map<String, Long> {
        val dao = appDatabase.wallhavenWallpapersDao()
        // The insert returns one id per wallpaper, in input order. zip pairs them, and -1 marks a
        // wallpaper that was already cached.
        val newIds = dao.insert(wallpapers.map { it.toEntity() })
        // Only freshly inserted wallpapers get tag and uploader mappings, so cached rows are left
        // as they are.
        val fresh = wallpapers.zip(newIds).filter { it.second != -1L }
        // A null tag list counts as none. Each element is cast to NetworkTag.
        val tags = fresh.flatMap { (wallpaper, _) -> wallpaper.tags.orEmpty().map { (it as NetworkTag).toEntity() } }
        if (tags.isNotEmpty()) {
            // The result is looked up by each tag's Wallhaven id to get the row id used in the
            // mapping.
            val tagIds = appDatabase.insertMissingTags(tags)
            // Each fresh wallpaper is mapped to every tag it came with.
            dao.insertWallpaperTagMappings(
                fresh.flatMap { (wallpaper, id) -> wallpaper.tags.orEmpty().map { WallhavenWallpaperTagsEntity(id, tagIds.getValue((it as NetworkTag).id)) } },
            )
        }
        for ((wallpaper, id) in fresh) {
            // A wallpaper that arrived without an uploader gets no uploader mapping.
            val uploader = wallpaper.uploader ?: continue
            val uploadersDao = appDatabase.wallhavenUploadersDao()
            // An uploader already known by username is reused. Otherwise the id of the new row is
            // taken, and single() throws unless exactly one id comes back.
            val uploaderId = uploadersDao.getByUsername(uploader.username)?.id ?: uploadersDao.insert(uploader.toEntity()).single()
            dao.upsertWallpaperUploaderMappings(WallhavenWallpaperUploaderEntity(id, uploaderId))
        }
        // Reads back ids for all wallpapers of the page, not only the fresh ones. If a Wallhaven
        // id appears twice, associate keeps the last row.
        return dao.getAllByWallhavenIds(wallpapers.map { it.id }).associate { it.wallhavenId to it.id }
    }
}

/**
 * Row id 0 is passed for a new row. purity goes through Purity.fromName, which throws on an
 * unknown name. colors is cast to List<String>.
 */
@Suppress("UNCHECKED_CAST")
fun NetworkWallpaper.toEntity() = WallhavenWallpaperEntity(
    id = 0,
    wallhavenId = id,
    url = url,
    shortUrl = short_url,
    views = views,
    favorites = favorites,
    source = source,
    purity = Purity.fromName(purity),
    category = category,
    dimensionX = dimension_x,
    dimensionY = dimension_y,
    fileSize = file_size,
    fileType = file_type,
    createdAt = created_at,
    colors = colors as List<String>,
    path = path,
    thumbs = ThumbsEntity(thumbs.large, thumbs.original, thumbs.small),
)

/**
 * Builds a new tag row with id 0 and the tag's Wallhaven id as its second field. An unknown purity
 * name throws.
 */
fun NetworkTag.toEntity() = WallhavenTagEntity(0, id, name, alias, category_id, category, Purity.fromName(purity), created_at)

/**
 * The avatar map is read by size key, largest first. A size the map lacks becomes an empty string.
 */
@Suppress("UNCHECKED_CAST")
fun NetworkUploader.toEntity() = (avatar as Map<String, String>).let {
    WallhavenUploaderEntity(0, username, group, WallhavenAvatarEntity(it["200px"].orEmpty(), it["128px"].orEmpty(), it["32px"].orEmpty(), it["20px"].orEmpty()))
}
