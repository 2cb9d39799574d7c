/*
 * Robolectric tests of ChangeWallpaperActivity against the real Hilt graph. With no auto-wallpaper
 * source, the activity should show the no-sources message and finish on OK. With a Reddit favorite
 * whose image host never answers, it should show the changing text with exactly one change-now
 * work queued, and finish once the host closes. Preferences are reset after each test, and all
 * waiting polls in real time.
 */
package com.raltelin.wallflow.activities.changewallpaper

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.R
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.workers.AutoWallpaperWorker
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeWallpaperActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<WallFlowApplication>()
    /**
     * The cast to the generated component exposes its providers, which give the same singletons
     * the app uses.
     */
    private val graph = app.generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
    private val prefs = graph.appPreferencesRepositoryProvider.get() as AppPreferencesRepository

    @After
    fun resetPreferences() {
        // Resets auto-wallpaper preferences so a source enabled by one test does not carry into
        // the next.
        runBlocking { prefs.updateAutoWallpaperPreferences(AutoWallpaperPreferences()) }
    }

    // waitUntil spins on the test clock; DataStore, WorkManager and the worker answer in real time
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 polls, 50 ms apart, for about ten seconds before failing.
        repeat(200) {
            rule.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    private fun ActivityScenario<ChangeWallpaperActivity>.waitForFinishing() = waitFor {
        var finishing = false
        // isFinishing is read on the main thread through onActivity.
        onActivity { finishing = it.isFinishing }
        finishing
    }

    /**
     * Looks the text up from resources so the check follows the app's strings.
     */
    private fun waitForText(id: Int) = waitFor { rule.onAllNodesWithText(app.getString(id)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun withoutSourcesTellsSoAndOkCloses() {
        val scenario = ActivityScenario.launch(ChangeWallpaperActivity::class.java)
        waitForText(R.string.no_sources_set)
        rule.onNodeWithText(app.getString(R.string.ok)).performClick()
        scenario.waitForFinishing()
    }

    @Test
    fun withASourceChangesTheWallpaperWhileShowingProgressThenCloses() {
        // Installs a real WorkManager built on the app's configuration, so the activity's enqueue
        // runs the worker and can be queried.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        // An image host that accepts the request and never answers, until it is closed
        val host = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val db = graph.provideAppDatabaseProvider.get() as AppDatabase
        runBlocking {
            // The favorite's id r1 must match this cached Reddit row so the worker's getByRedditId
            // finds the URL, which points at the silent host.
            db.redditWallpapersDao().insert(
                listOf(RedditWallpaperEntity(0, "r1", "sub", "p", "t", "u", Purity.SFW, "http://127.0.0.1:${host.localPort}/r1.png", "t", 1, 1, "me", null, null)),
            )
            db.favoriteDao().upsert(FavoriteEntity(0, "r1", Source.REDDIT, Clock.System.now()))
            // Favorites is the only enabled source, so the worker can only pick this one favorite.
            prefs.updateAutoWallpaperPreferences(AutoWallpaperPreferences(favoritesEnabled = true))
        }

        val scenario = ActivityScenario.launch(ChangeWallpaperActivity::class.java)
        // The download hangs on the silent host, so the worker stays running and the progress text
        // stays up long enough to be found.
        waitForText(R.string.changing_wallpaper)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AutoWallpaperWorker.CHANGE_NOW_WORK_NAME).get()
        // Exactly one entry shows the work was queued under its unique name.
        assertEquals(1, work.size)
        // Closing the socket makes the pending request fail, which ends the work; the activity is
        // then expected to finish.
        host.close()
        scenario.waitForFinishing()
    }
}
