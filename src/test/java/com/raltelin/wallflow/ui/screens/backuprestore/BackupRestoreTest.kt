/*
 * Exercises backup and restore end to end. BackupRestoreViewModel writes a JSON backup, reads a
 * file back into a summary and restores it, and the screen inside MainActivity is driven through
 * Compose. The view model is built from the Hilt singleton component's own database, DAOs and
 * repositories, so it backs up exactly what the test inserted. Its work finishes asynchronously,
 * so awaitUntil idles the main looper until uiState shows a message or a summary. A finished
 * message must be cleared with messageShown before the next wait, or that wait would pass at once.
 */
package com.raltelin.wallflow.ui.screens.backuprestore

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.R
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.activities.main.MainActivity
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.ViewedEntity
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.reddit.RedditRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.backup.RestoreSummary
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<WallFlowApplication>()
    /**
     * Casting to the generated component shares its singletons with the running application.
     */
    private val singleton = app.generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
    private val db = singleton.provideAppDatabaseProvider.get() as AppDatabase
    private val prefs = singleton.appPreferencesRepositoryProvider.get() as AppPreferencesRepository
    private val at = Instant.fromEpochMilliseconds(1_700_000_000_000)

    /**
     * Built directly rather than through Hilt, with the arguments in constructor order.
     */
    private fun viewModel() = BackupRestoreViewModel(
        app as Application, prefs, db.favoriteDao(), db.wallhavenWallpapersDao(), db.redditWallpapersDao(),
        db.savedSearchDao(), singleton.savedSearchRepositoryProvider.get() as SavedSearchRepository,
        singleton.bindsWallhavenRepositoryProvider.get() as WallhavenRepository,
        singleton.bindsRedditRepositoryProvider.get() as RedditRepository,
        singleton.favoritesRepositoryProvider.get() as FavoritesRepository,
        db.viewedDao(), singleton.viewedRepositoryProvider.get() as ViewedRepository,
    )

    /**
     * Polls for up to 10 seconds, running pending main-looper tasks each round so work posted to
     * the main thread can run, and fails with timed out.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * Returns a new empty temp file on each call, or one holding the given text.
     */
    private fun file(text: String? = null) = File.createTempFile("backup", ".json").also { f ->
        text?.let { f.writeText(it) }
    }

    @Test
    fun backupThenRestoreBringsBackAllSections() {
        runBlocking {
            db.wallhavenWallpapersDao().insert(listOf(WallhavenWallpaperEntity(
                0, "w1", "u", "s", 1, 2, "src", Purity.SFW, "general", 1920, 1080, 3L, "image/png", at,
                listOf("#000000"), "p", ThumbsEntity("l", "o", "s"),
            )))
            db.redditWallpapersDao().insert(listOf(RedditWallpaperEntity(
                0, "r1", "sub", "post", "title", "url", Purity.SFW, "u", "t", 10, 20, "me", null, null,
            )))
            // One Wallhaven and one Reddit favorite, matching the two wallpapers above by source
            // id.
            db.favoriteDao().insertAll(listOf(FavoriteEntity(0, "w1", Source.WALLHAVEN, at), FavoriteEntity(0, "r1", Source.REDDIT, at)))
            db.savedSearchDao().upsert(SavedSearchEntity(0, "mine", "cats", "q=cats"))
            db.viewedDao().insertAll(listOf(ViewedEntity(0, "w1", Source.WALLHAVEN, at)))
            // A non-default theme, so the restore can be seen to bring the setting back.
            prefs.updateTheme(Theme.DARK)
        }
        // The same file URI serves as the backup target and later as the restore source.
        val uri = Uri.fromFile(file())
        val vm = viewModel()
        vm.setBackupFile(uri)
        vm.backup()
        // message stays null until the backup finishes and then holds a string resource id.
        awaitUntil { vm.uiState.value.message != null }
        assertEquals(R.string.backup_complete, vm.uiState.value.message)

        runBlocking(Dispatchers.IO) {
            // Clears every table and resets the theme so only a restore can bring them back; this
            // runs on IO because Room rejects main-thread database work by default.
            db.clearAllTables()
            prefs.updateTheme(Theme.SYSTEM)
        }
        // Clears the backup message, otherwise the wait for the restore message would pass at
        // once.
        vm.messageShown()
        // Choosing a file only reads it into a summary; restore() is what applies it.
        vm.setRestoreFile(uri)
        awaitUntil { vm.uiState.value.restoreSummary != null }
        // The summary counts two favorites, one saved search and one viewed row, and marks the
        // settings as present.
        assertEquals(RestoreSummary(settings = true, favorites = 2, savedSearches = 1, viewed = 1), vm.uiState.value.restoreSummary)
        vm.restore()
        awaitUntil { vm.uiState.value.message != null }
        assertEquals(R.string.restore_complete, vm.uiState.value.message)
        runBlocking {
            assertEquals(setOf("w1", "r1"), db.favoriteDao().getAll().map { it.sourceId }.toSet())
            assertEquals("general", db.wallhavenWallpapersDao().getByWallhavenId("w1")?.category)
            assertEquals("title", db.redditWallpapersDao().getByRedditId("r1")?.postTitle)
            assertEquals("cats", db.savedSearchDao().getByName("mine")?.query)
            assertEquals(listOf(at), db.viewedDao().getAll().map { it.lastViewedOn })
            assertEquals(Theme.DARK, prefs.appPreferencesFlow.first().theme)
            // Puts the theme back for later tests that share the application's preferences.
            prefs.updateTheme(Theme.SYSTEM)
        }
    }

    @Test
    fun partialFileGivesPartialSummaryAndMalformedFileIsReported() {
        val vm = viewModel()
        // A file with an empty favorites list and a null viewed still parses, giving settings
        // false and favorites 0, with the other fields at RestoreSummary's defaults.
        vm.setRestoreFile(Uri.fromFile(file("""{"favorites":[],"viewed":null}""")))
        awaitUntil { vm.uiState.value.restoreSummary != null }
        assertEquals(RestoreSummary(settings = false, favorites = 0), vm.uiState.value.restoreSummary)

        // Truncated JSON fails to parse, so the summary is cleared and the message reports an
        // invalid file.
        vm.setRestoreFile(Uri.fromFile(file("""{"favorites":[{"oops"""")))
        awaitUntil { vm.uiState.value.message != null }
        assertEquals(R.string.invalid_backup_file, vm.uiState.value.message)
        assertNull(vm.uiState.value.restoreSummary)
    }

    @Test
    fun backupRestoreRouteShowsBothTabsAndKeepsTheFinishedBackupsMessage() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.navController.navigate("backup_restore_screen") }
            // Save as starts an ACTION_CREATE_DOCUMENT request for a result.
            rule.onNodeWithText("Save as").assertIsDisplayed().performClick()
            val backupFile = file()
            scenario.onActivity {
                // Robolectric records the started request, and the test answers it with RESULT_OK
                // and the temp file URI, as a document picker would.
                val request = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
                shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backupFile)))
            }
            // The last node with the text Backup is used, since that text appears on more than one
            // node.
            rule.onAllNodesWithText("Backup").onLast().performScrollTo().performClick()
            // checked only once the screen is idle: a message cleared too soon is gone by then
            awaitUntil { rule.waitForIdle(); rule.onAllNodesWithText("Backup complete").fetchSemanticsNodes().isNotEmpty() }

            // Switching to the Restore tab shows its file prompt.
            rule.onNodeWithText("Restore").performClick()
            rule.onNodeWithText("Tap to choose backup file").assertIsDisplayed()
        }
    }
}
