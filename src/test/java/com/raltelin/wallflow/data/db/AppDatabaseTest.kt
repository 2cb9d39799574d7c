/*
 * Round-trips rows through each DAO family of the Room database built by DatabaseModule, and
 * checks the rules for evicting the search cache. Each test gets its own database from
 * provideAppDatabase and closes it afterwards. The wallpaper and reddit helpers build entities
 * with fixed fields, so a row read back can be compared with a fresh copy that differs only by its
 * generated id. The first test writes and reads favorites, viewed, history, rate limits,
 * last-updated keys, the search tables, and the Wallhaven and Reddit wallpaper tables with their
 * mappings. The second test links wallpapers to search query ids and deletes the ones unique to
 * query 1.
 */
package com.raltelin.wallflow.data.db

import androidx.test.core.app.ApplicationProvider
import com.raltelin.wallflow.data.db.di.DatabaseModule
import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity
import com.raltelin.wallflow.data.db.entity.RateLimitEntity
import com.raltelin.wallflow.data.db.entity.ViewedEntity
import com.raltelin.wallflow.data.db.entity.reddit.RedditSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenAvatarEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenPopularTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperTagsEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.SourceChoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Dispatchers.IO is passed in as the module's dispatcher; each test instance builds a new
     * database.
     */
    private val db = DatabaseModule().provideAppDatabase(ApplicationProvider.getApplicationContext(), Dispatchers.IO)
    /**
     * A fixed instant with nonzero milliseconds, so the equality checks catch any loss of
     * precision in stored instants.
     */
    private val at = Instant.fromEpochMilliseconds(1_700_000_123_456)

    @After
    fun close() = db.close()

    /**
     * The id is left 0, and the tests compare against copy(id = ...) using the id the insert
     * returns.
     */
    private fun wallpaper(wallhavenId: String) = WallhavenWallpaperEntity(
        0, wallhavenId, "u", "s", 3, 4, "src", Purity.SKETCHY, "general", 1920, 1080, 5L, "image/png",
        at, listOf("#000000", "#ffffff"), "p", ThumbsEntity("l", "o", "s"),
    )

    private fun reddit(redditId: String) = RedditWallpaperEntity(
        0, redditId, "sub", "post", "title", "url", Purity.NSFW, "u", "t", 10, 20, "me", null, 2,
    )

    @Test
    fun upsertThenReadBackPerTableFamily() = runBlocking {
        // favorites, viewed, history, rate limits, last updated: enums by name, instants as ms
        db.favoriteDao().upsert(FavoriteEntity(0, "r1", Source.REDDIT, at))
        // The favorite's id comes from the database, so the row is read back before the expected
        // entity is built.
        val favorite = db.favoriteDao().getBySourceIdAndType("r1", Source.REDDIT)!!
        assertEquals(FavoriteEntity(favorite.id, "r1", Source.REDDIT, at), favorite)
        // observeExists is a Flow, and first() takes its current value.
        assertTrue(db.favoriteDao().observeExists("r1", Source.REDDIT).first())
        db.viewedDao().upsert(ViewedEntity(0, "w1", Source.LOCAL, at))
        assertEquals(at, db.viewedDao().getBySourceIdAndSource("w1", Source.LOCAL)!!.lastViewedOn)
        db.autoWallpaperHistoryDao().upsert(AutoWallpaperHistoryEntity(0, "w1", Source.WALLHAVEN, SourceChoice.FAVORITES, at))
        val history = db.autoWallpaperHistoryDao().getAll().single()
        assertEquals(SourceChoice.FAVORITES to at, history.sourceChoice to history.setOn)
        db.rateLimitDao().upsert(RateLimitEntity(0, OnlineSource.WALLHAVEN, 45, null, at))
        // Expects id 1 because this is the first rate limit row in a fresh database.
        assertEquals(RateLimitEntity(1, OnlineSource.WALLHAVEN, 45, null, at), db.rateLimitDao().getBySource(OnlineSource.WALLHAVEN))
        db.lastUpdatedDao().upsert(LastUpdatedEntity(id = 0, key = "popular_tags", lastUpdatedOn = at))
        assertEquals(at, db.lastUpdatedDao().getByKey("popular_tags")!!.lastUpdatedOn)

        // search family
        db.savedSearchDao().upsert(SavedSearchEntity(0, "mine", "q", "f"))
        assertEquals("q", db.savedSearchDao().getByName("mine")!!.query)
        db.searchHistoryDao().upsert(SearchHistoryEntity(0, "cats", "f", at))
        assertEquals(at, db.searchHistoryDao().getByQuery("cats")!!.lastUpdatedOn)
        // upsert returns one row id per entity, so single() yields the new query id, which the
        // remote key then references.
        val queryId = db.searchQueryDao().upsert(SearchQueryEntity(0, "q=cats", at)).single()
        assertEquals(SearchQueryEntity(queryId, "q=cats", at), db.searchQueryDao().getBySearchQuery("q=cats"))
        // nextPage is stored as a string, here page 2.
        db.searchQueryRemoteKeysDao().insert(SearchQueryRemoteKeyEntity(0, queryId, "2"))
        assertEquals("2", db.searchQueryRemoteKeysDao().getBySearchQueryId(queryId)!!.nextPage)

        // wallhaven family: wallpaper with its uploader and tags, popular tags
        val tag = WallhavenTagEntity(0, 37, "nature", "", 5, "General", Purity.SFW, at)
        val tagId = db.wallhavenTagsDao().insert(listOf(tag)).single()
        val uploaderId = db.wallhavenUploadersDao().insert(
            WallhavenUploaderEntity(0, "ann", "User", WallhavenAvatarEntity("a", "b", "c", "d")),
        ).single()
        val wallpaperId = db.wallhavenWallpapersDao().insert(wallpaper("abc123")).single()
        // Tag and uploader links are separate mapping rows that getWithUploaderAndTags joins back,
        // so both must exist before the read.
        db.wallhavenWallpapersDao().insertWallpaperTagMappings(listOf(WallhavenWallpaperTagsEntity(wallpaperId, tagId)))
        db.wallhavenWallpapersDao().upsertWallpaperUploaderMappings(WallhavenWallpaperUploaderEntity(wallpaperId, uploaderId))
        val full = db.wallhavenWallpapersDao().getWithUploaderAndTags("abc123")!!
        // Compared with a freshly built entity carrying the returned id, so every column,
        // including the colour list and thumbs, must survive storage.
        assertEquals(wallpaper("abc123").copy(id = wallpaperId), full.wallpaper)
        assertEquals("ann", full.uploader!!.username)
        assertEquals(listOf(tag.copy(id = tagId)), full.tags)
        db.wallhavenPopularTagsDao().insert(listOf(WallhavenPopularTagEntity(0, tagId)))
        assertEquals("nature", db.wallhavenPopularTagsDao().getAllWithDetails().single().tagEntity.name)

        // reddit family
        db.redditWallpapersDao().insert(listOf(reddit("t3_a")))
        // Expects id 1 as the first reddit row; the null and numeric trailing fields must
        // round-trip unchanged.
        assertEquals(reddit("t3_a").copy(id = 1), db.redditWallpapersDao().getByRedditId("t3_a"))
    }

    @Test
    fun cacheEvictionKeepsFavoritedAndSharedWallpapers() = runBlocking {
        val wallhaven = db.wallhavenWallpapersDao()
        // The vararg insert returns the three ids in argument order: gone, fav, shared.
        val ids = wallhaven.insert(wallpaper("gone"), wallpaper("fav"), wallpaper("shared"))
        // All three belong to query 1, with orders 0, 1 and 2.
        db.wallhavenSearchQueryWallpapersDao().insertAll(ids.mapIndexed { i, id -> WallhavenSearchQueryWallpaperEntity(1, id, i) })
        // shared also belongs to query 2, so it is not unique to query 1.
        db.wallhavenSearchQueryWallpapersDao().insertAll(listOf(WallhavenSearchQueryWallpaperEntity(2, ids[2], 0)))
        // Favorites refer to the wallpaper by its wallhavenId string and source, not by the row
        // id.
        db.favoriteDao().upsert(FavoriteEntity(0, "fav", Source.WALLHAVEN, at))
        // Deletes the wallpapers linked only to query 1 unless they are favorited: gone is
        // removed, fav stays through its favorite, and shared stays through query 2.
        wallhaven.deleteAllUniqueToSearchQueryId(1)
        assertEquals(listOf("fav", "shared"), wallhaven.getAllByWallhavenIds(listOf("gone", "fav", "shared")).map { it.wallhavenId })

        val redditIds = db.redditWallpapersDao().insert(listOf(reddit("gone"), reddit("fav")))
        // Both reddit rows hang off query 1 only.
        db.redditSearchQueryWallpapersDao().insertAll(redditIds.map { RedditSearchQueryWallpaperEntity(1, it, null) })
        db.favoriteDao().upsert(FavoriteEntity(0, "fav", Source.REDDIT, at))
        db.redditWallpapersDao().deleteAllUniqueToSearchQueryId(1)
        // Only the favorited reddit row survives the eviction of query 1.
        assertEquals(listOf("fav"), db.redditWallpapersDao().getByRedditIds(listOf("gone", "fav")).map { it.redditId })
    }
}
