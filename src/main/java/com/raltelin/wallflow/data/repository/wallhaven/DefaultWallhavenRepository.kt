/*
 * Serves Wallhaven data through the database. It offers a mediator-backed search pager built like
 * the Reddit one, a popular-tags list scraped from the tag list page at most once a day, and
 * wallpaper details fetched on first need. Tags are shared rows deduplicated by Wallhaven id
 * through insertMissingTags. Mapping helpers turn cached entities, with or without uploader and
 * tags, into WallhavenWallpaper models.
 */
package com.raltelin.wallflow.data.repository.wallhaven

import androidx.compose.ui.unit.IntSize
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenPopularTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperTagsEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallpaperWithUploaderAndTags
import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import com.raltelin.wallflow.data.network.model.NetworkTag
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.model.wallhaven.WallhavenAvatar
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import com.raltelin.wallflow.model.wallhaven.WallhavenThumbs
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader
import com.raltelin.wallflow.model.wallhaven.WallhavenWallpaper
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class DefaultWallhavenRepository(
    private val appDatabase: AppDatabase,
    private val wallhavenNetworkDataSource: WallhavenNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : WallhavenRepository {
    @OptIn(ExperimentalPagingApi::class)
    override fun wallpapersPager(search: WallhavenSearch, pageSize: Int): Flow<PagingData<Wallpaper>> = flow {
        val queryString = search.toQueryString()
        val searchQueryDao = appDatabase.searchQueryDao()
        // Reusing the row for an identical query string keeps its cache. Otherwise the single id
        // returned by the upsert identifies the new row.
        val searchQueryId = searchQueryDao.getBySearchQuery(queryString)?.id
            ?: searchQueryDao.upsert(SearchQueryEntity(0, queryString, Clock.System.now())).single()
        // Room drops the table invalidations that land while a source's first load is in flight, so the
        // mediator also invalidates the sources itself after storing a page
        val pagingSourceFactory = InvalidatingPagingSourceFactory { appDatabase.wallhavenWallpapersDao().pagingSource(searchQueryId) }
        val pager = Pager(
            config = PagingConfig(pageSize = pageSize),
            remoteMediator = WallhavenSearchMediator(search, searchQueryId, appDatabase, wallhavenNetworkDataSource, ioDispatcher, pagingSourceFactory::invalidate),
            pagingSourceFactory = pagingSourceFactory,
        )
        // Entities are mapped without uploader or tags, which only the detail lookup fills.
        emitAll(pager.flow.map { data -> data.map<WallhavenWallpaperEntity, Wallpaper> { it.toWallhavenWallpaper() } })
    }

    override suspend fun popularTags(): List<WallhavenTag> {
        val lastUpdated = appDatabase.lastUpdatedDao().getByKey(POPULAR_TAGS_KEY)
        val now = Clock.System.now()
        // Refetches when the list has never been fetched or is more than a day old. For example, a
        // scrape 25 hours ago triggers a new one, while one 23 hours ago serves the cache.
        if (lastUpdated == null || now - lastUpdated.lastUpdatedOn > 1.days) {
            val document = withContext(ioDispatcher) { wallhavenNetworkDataSource.popularTags() }
            // Each tag row yields an entity. Its Wallhaven id is the last path segment of the
            // link, its purity is the first entry whose purityName is a class on the link, and its
            // time is parsed as UTC after the space is swapped for 'T'. A missing element or an
            // unmatched purity throws, before anything is written.
            val tags = document.select("#taglist .taglist-tagmain").map { row ->
                val link = row.selectFirst(".taglist-name a")!!
                val category = row.selectFirst(".taglist-category a")!!
                WallhavenTagEntity(
                    id = 0,
                    wallhavenId = link.attr("href").substringAfterLast('/').toLong(),
                    name = link.text(),
                    alias = link.attr("data-alias"),
                    categoryId = category.attr("data-category-id").toLong(),
                    category = category.text(),
                    purity = Purity.entries.first { link.hasClass(it.purityName) },
                    createdAt = LocalDateTime.parse(row.selectFirst(".taglist-creator time")!!.attr("datetime").replace(' ', 'T'))
                        .toInstant(TimeZone.UTC),
                )
            }
            // The old list is replaced and the timestamp renewed in one transaction, so a failure
            // leaves the previous list and time in place.
            appDatabase.withTransaction {
                val tagIds = appDatabase.insertMissingTags(tags)
                appDatabase.wallhavenPopularTagsDao().deleteAll()
                appDatabase.wallhavenPopularTagsDao().insert(tags.map { WallhavenPopularTagEntity(0, tagIds.getValue(it.wallhavenId)) })
                // Reusing the stored id updates the single timestamp row for this key.
                appDatabase.lastUpdatedDao().upsert(LastUpdatedEntity(lastUpdated?.id ?: 0, POPULAR_TAGS_KEY, now))
            }
        }
        // Both paths read the result from the database, so a fresh scrape and a cached list come
        // back in the same shape.
        return appDatabase.wallhavenPopularTagsDao().getAllWithDetails().map { it.tagEntity.toWallhavenTag() }
    }

    override suspend fun wallpaper(wallhavenId: String): WallhavenWallpaper {
        val dao = appDatabase.wallhavenWallpapersDao()
        val cached = dao.getWithUploaderAndTags(wallhavenId)
        // A cached row with an uploader counts as complete. One without an uploader, or no row at
        // all, goes to the network.
        if (cached?.uploader != null) return cached.toWallhavenWallpaper()
        val network = try {
            withContext(ioDispatcher) { wallhavenNetworkDataSource.wallpaper(wallhavenId) }.data
        } catch (e: Exception) {
            // On a network failure a partial cached row is still returned. Only an uncached id
            // rethrows.
            return cached?.toWallhavenWallpaper() ?: throw e
        }
        appDatabase.withTransaction {
            // An uncached wallpaper is inserted first, so the tag and uploader links have its row
            // id.
            val id = cached?.wallpaper?.id ?: dao.insert(network.toEntity()).single()
            val tags = network.tags.orEmpty().map { (it as NetworkTag).toEntity() }
            val tagIds = appDatabase.insertMissingTags(tags)
            // Old tag links are dropped before the fetched tags are linked, so tags no longer
            // listed by Wallhaven disappear.
            dao.deleteWallpaperTagMappings(id)
            dao.insertWallpaperTagMappings(tags.map { WallhavenWallpaperTagsEntity(id, tagIds.getValue(it.wallhavenId)) })
            network.uploader?.let { uploader ->
                val uploadersDao = appDatabase.wallhavenUploadersDao()
                // Uploaders are shared by username, so an existing one is linked instead of
                // inserted again.
                val uploaderId = uploadersDao.getByUsername(uploader.username)?.id ?: uploadersDao.insert(uploader.toEntity()).single()
                dao.upsertWallpaperUploaderMappings(WallhavenWallpaperUploaderEntity(id, uploaderId))
            }
        }
        // Read back after the transaction, so the result carries the stored tags and uploader.
        return dao.getWithUploaderAndTags(wallhavenId)!!.toWallhavenWallpaper()
    }

    private companion object {
        /**
         * Key of the last-updated row that timestamps the popular-tags scrape.
         */
        const val POPULAR_TAGS_KEY = "popular_tags"
    }
}

/** Inserts the tags not yet in wallhaven_tags; returns the row id of every given tag by its Wallhaven id. */
internal suspend fun AppDatabase.insertMissingTags(tags: List<WallhavenTagEntity>): Map<Long, Long> {
    // For example, given tags 5, 7, 7 with 5 already stored as row 1, only one 7 is inserted, say
    // as row 9, and the result is {5: 1, 7: 9}.
    val existing = wallhavenTagsDao().getByWallhavenIds(tags.map { it.wallhavenId }).associate { it.wallhavenId to it.id }
    val missing = tags.filter { it.wallhavenId !in existing }.distinctBy { it.wallhavenId }
    if (missing.isEmpty()) return existing
    // Pairs each missing Wallhaven id with the row id returned for it, relying on insert returning
    // ids in input order.
    return existing + missing.map { it.wallhavenId }.zip(wallhavenTagsDao().insert(missing))
}

/**
 * Aliases are stored comma-separated, and blanks are dropped, so "sky, clouds," becomes [sky,
 * clouds].
 */
fun WallhavenTagEntity.toWallhavenTag() = WallhavenTag(
    wallhavenId,
    name,
    alias.split(',').map { it.trim() }.filter { it.isNotEmpty() },
    categoryId,
    category,
    purity,
    createdAt,
)

/**
 * Starts from the bare mapping, then adds the uploader with its four avatar sizes and the mapped
 * tags.
 */
fun WallpaperWithUploaderAndTags.toWallhavenWallpaper() = wallpaper.toWallhavenWallpaper().copy(
    uploader = uploader?.run { WallhavenUploader(username, group, avatar.run { WallhavenAvatar(large, medium, small, tiny) }) },
    tags = tags.map { it.toWallhavenTag() },
)

/**
 * Uploader and tags stay null here; only the joined mapping above fills them.
 */
fun WallhavenWallpaperEntity.toWallhavenWallpaper() = WallhavenWallpaper(
    id = wallhavenId,
    data = path,
    purity = purity,
    resolution = IntSize(dimensionX, dimensionY),
    url = url,
    shortUrl = shortUrl,
    uploader = null,
    views = views,
    favorites = favorites,
    wallhavenSource = source,
    category = category,
    fileSize = fileSize,
    mimeType = fileType,
    createdAt = createdAt,
    colors = colors,
    thumbs = WallhavenThumbs(thumbs.large, thumbs.original, thumbs.small),
    tags = null,
)
