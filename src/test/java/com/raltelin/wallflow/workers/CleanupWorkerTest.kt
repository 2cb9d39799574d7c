/*
 * Robolectric tests for CleanupWorker: one checks that starting the application schedules it as
 * daily unique periodic work, the other fills Room with stale and fresh search data, runs the
 * worker and checks what it removed. Before each test a new WorkManager instance is installed for
 * the current application, so enqueueing and lookups see this test's graph and database. The
 * cleanup test links three wallhaven wallpapers and one reddit wallpaper to either a two-day-old
 * query or a fresh one and favorites one of the stale ones. Only the stale query, its key and
 * links, and the wallpapers left unlinked and not favorited may go.
 */
package com.raltelin.wallflow.workers

import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.reddit.RedditSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CleanupWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<WallFlowApplication>()
    private val db = (app.generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`)
        .provideAppDatabaseProvider.get() as AppDatabase
    /**
     * One timestamp for the whole test, so the stale query is exactly two days older than the
     * fresh one.
     */
    private val now = Clock.System.now()

    private fun wallpaper(wallhavenId: String) = WallhavenWallpaperEntity(
        0, wallhavenId, "u", "s", 3, 4, "src", Purity.SFW, "general", 1920, 1080, 5L, "image/png",
        now, listOf("#000000"), "p", ThumbsEntity("l", "o", "s"),
    )

    // WorkManager keeps its instance in a static that outlives an earlier test's application and graph.
    @Before
    fun freshWorkManager() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun appStartEnqueuesTheDailyCleanup() {
        // onCreate runs a second time so its scheduling reaches the WorkManager installed in
        // freshWorkManager; single() also proves the unique work was enqueued only once.
        app.onCreate() // again, into this test's WorkManager
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CleanupWorker.UNIQUE_WORK_NAME).get().single()
        // The repeat interval must be one day, 86,400,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(1), info.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun dropsStaleQueriesWithTheirKeysLinksAndUnfavoritedWallpapers() = runBlocking {
        // upsert returns the row ids, so single() yields the new query's id.
        val stale = db.searchQueryDao().upsert(SearchQueryEntity(0, "q=old", now - 2.days)).single()
        val fresh = db.searchQueryDao().upsert(SearchQueryEntity(0, "q=new", now)).single()
        // Both queries get a remote key, so the test can see the stale key removed and the fresh
        // one kept.
        listOf(stale, fresh).forEach { db.searchQueryRemoteKeysDao().insert(SearchQueryRemoteKeyEntity(0, it, "2")) }
        val ids = db.wallhavenWallpapersDao().insert(wallpaper("gone"), wallpaper("fav"), wallpaper("kept"))
        // zip pairs queries and wallpaper ids in order: gone and fav with the stale query, kept
        // with the fresh one, all at order 0.
        db.wallhavenSearchQueryWallpapersDao().insertAll(
            listOf(stale, stale, fresh).zip(ids) { q, w -> WallhavenSearchQueryWallpaperEntity(q, w, 0) },
        )
        // Only the favorite keeps fav, since its single link is to the stale query.
        db.favoriteDao().upsert(FavoriteEntity(0, "fav", Source.WALLHAVEN, now))
        val redditId = db.redditWallpapersDao().insert(
            listOf(RedditWallpaperEntity(0, "r", "sub", "post", "t", "url", Purity.SFW, "u", "t", 1, 1, "me", null, 0)),
        ).single()
        // The reddit wallpaper's only link is to the stale query, and it is not a favorite, so it
        // must be removed.
        db.redditSearchQueryWallpapersDao().insertAll(listOf(RedditSearchQueryWallpaperEntity(stale, redditId, 0)))

        // Run through the app's WorkManager and its HiltWorkerFactory; startWork goes to the main looper.
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequestBuilder<CleanupWorker>().build()
        workManager.enqueue(request)
        // Idles the main looper every 10 ms for up to 500 polls, about five seconds; first throws
        // if the work never reaches a finished state.
        val info = generateSequence { ShadowLooper.idleMainLooper(); Thread.sleep(10); workManager.getWorkInfoById(request.id).get()!! }
            .take(500).first { it.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        // Only the fresh query survives.
        assertEquals(listOf(fresh), db.searchQueryDao().getAllIds())
        assertNull(db.searchQueryRemoteKeysDao().getBySearchQueryId(stale))
        assertNotNull(db.searchQueryRemoteKeysDao().getBySearchQueryId(fresh))
        // A null max order means no wallhaven links remain for the stale query.
        assertNull(db.wallhavenSearchQueryWallpapersDao().getMaxOrder(stale))
        assertNull(db.wallhavenWallpapersDao().getByWallhavenId("gone"))
        assertNull(db.redditWallpapersDao().getByRedditId("r"))
        // fav survives through its favorite, kept through its link to the fresh query.
        assertNotNull(db.wallhavenWallpapersDao().getByWallhavenId("fav"))
        assertNotNull(db.wallhavenWallpapersDao().getByWallhavenId("kept"))
    }
}
