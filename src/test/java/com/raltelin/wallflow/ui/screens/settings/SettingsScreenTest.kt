/*
 * Robolectric UI tests for the Settings screen that change settings through the UI and check the
 * result in the app's own stores, not only on screen. Each test starts on the Settings route
 * (openSettings), and the DataStore is cleared afterwards so preferences never carry over between
 * tests. Preferences and the model repository are read straight from the running application's
 * Hilt singleton component, so the test sees the same instances the screen writes to. Those writes
 * land asynchronously, so every check goes through waitFor, which polls with idle waits until its
 * condition holds or the test fails.
 */
package com.raltelin.wallflow.ui.screens.settings

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.edit
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.activities.main.MainActivity
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.data.preferences.AppPreferences
import com.raltelin.wallflow.data.preferences.GridColType
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.data.preferences.dataStore
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.ui.screens.destinations.LayoutSettingsScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.SettingsScreenDestination
import com.raltelin.wallflow.workers.AutoWallpaperWorker
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIn

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Recomputed on each access from the current activity's application; the cast to the generated
     * component class exposes its provider fields directly.
     */
    private val graph get() = rule.activity.application.let {
        (it as WallFlowApplication).generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
    }
    /**
     * Blocks for the first emission of the preferences flow, so each access is a fresh snapshot;
     * waitFor conditions re-read it on every poll.
     */
    private val prefs: AppPreferences get() = runBlocking {
        (graph.appPreferencesRepositoryProvider.get() as AppPreferencesRepository).appPreferencesFlow.first()
    }

    // the stand-in, Room, DataStore and WorkManager answer on other threads in real time
    private fun waitFor(condition: () -> Boolean) {
        // 200 rounds of an idle wait plus a 50 ms sleep allow roughly ten seconds before the test
        // fails with "timed out".
        repeat(200) {
            rule.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    private fun click(text: String) {
        // Settings rows can sit below the fold, so the scrollable container is first scrolled to
        // the row with this text; this needs exactly one node with a scroll-to action.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    @Before
    fun openSettings() {
        // Navigation has to run on the UI thread, and the idle wait lets the Settings screen
        // compose before the test body runs.
        rule.runOnUiThread { rule.activity.navController.navigate(SettingsScreenDestination.INSTANCE.route) }
        rule.waitForIdle()
    }

    @After
    fun resetPreferences() = runBlocking<Unit> { rule.activity.dataStore.edit { it.clear() } }

    @Test
    fun themeViewedLookAndLayoutAreStoredAndApplied() {
        click("Theme")
        rule.onNodeWithText("Dark").performClick()
        waitFor { prefs.theme == Theme.DARK }
        val window = rule.activity.window
        // The dark theme is checked twice: once in storage, and once by its visible effect, the
        // status bar no longer asking for light icons.
        waitFor { !WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars }

        click("Viewed wallpapers look")
        rule.onNodeWithText("Dim").performClick()
        waitFor { prefs.viewedWallpapersLook == ViewedWallpapersLook.DIM }

        click("Layout")
        assertEquals(LayoutSettingsScreenDestination.INSTANCE.route, rule.activity.navController.currentDestination?.route)
        rule.onNodeWithText("Fixed").performClick()
        waitFor { prefs.layoutPreferences.gridColType == GridColType.FIXED }
        // The column slider is found by its semantics: value 2 in the range 1 to 5 with 3 steps,
        // i.e. the stops 1, 2, 3, 4, 5; SetProgress to 4 moves it one stop up.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(2f, 1f..5f, 3)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(4f) }
        waitFor { prefs.layoutPreferences.gridColCount == 4 }
        rule.onNodeWithText("Number of columns: 4").assertExists()
    }

    @Test
    fun addingAModelDownloadsItsFileAndDeletingRemovesIt() {
        val models = graph.objectDetectionModelRepositoryProvider.get() as ObjectDetectionModelRepository
        fun stored(): List<ObjectDetectionModelEntity> = runBlocking { models.observeAll().first() }
        // The StandIn exists only while the model is added and is closed when the block ends, so
        // the file check after it passes only if the download finished before the row was stored.
        StandIn().use { standIn ->
            click("Object detection model")
            rule.onNodeWithText("Add a TFLite model").performClick()
            rule.onNodeWithText("Name").performTextInput("model")
            // The URL's last path segment becomes the stored file name checked below.
            rule.onNodeWithText("URL").performTextInput("${standIn.wallhavenHost}/full/1a2b3c.png")
            rule.onNodeWithText("Save").performClick()
            waitFor { stored().isNotEmpty() }
        }
        // single() also fails if saving created more than one model row.
        val model = stored().single()
        assertEquals("model" to "1a2b3c.png", model.name to model.fileName)
        // The downloaded model is expected under object_detection_models in the app's files
        // directory, named after the URL's file name.
        val file = File(rule.activity.filesDir, "object_detection_models/1a2b3c.png")
        assertTrue(file.exists())

        rule.onNodeWithText("Edit model").performClick()
        // Delete is tapped twice: first in the edit dialog, then again to confirm in the "Delete
        // model?" dialog.
        rule.onNodeWithText("Delete").performClick()
        rule.onNodeWithText("Delete model?").assertExists()
        rule.onNodeWithText("Delete").performClick()
        waitFor { stored().isEmpty() }
        // Deleting the row must also remove the downloaded file.
        assertFalse(file.exists())
    }

    @Test
    fun enablingAutoWallpaperSchedulesThePeriodicWorkAndDisablingCancelsIt() {
        val workManager = WorkManager.getInstance(rule.activity)
        // State of the last entry under the unique work name, or null when nothing was ever
        // enqueued under it.
        fun state() = workManager.getWorkInfosForUniqueWork(AutoWallpaperWorker.WORK_NAME).get().lastOrNull()?.state
        // Scrolling to the "Not scheduled" status fails if it is absent, so this also checks that
        // nothing is scheduled at the start.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Not scheduled"))
        click("Enabled")
        // The enqueued periodic work and the stored enabled flag must both agree before the UI is
        // checked for the next run time.
        waitFor { state() == WorkInfo.State.ENQUEUED && prefs.autoWallpaperPreferences.enabled }
        waitFor { rule.onAllNodesWithText("Next run at", substring = true).fetchSemanticsNodes().isNotEmpty() }
        click("Enabled")
        // Tapping Enabled again turns it off; the work must end CANCELLED and the stored flag must
        // be false.
        waitFor { state() == WorkInfo.State.CANCELLED && !prefs.autoWallpaperPreferences.enabled }
    }
}
