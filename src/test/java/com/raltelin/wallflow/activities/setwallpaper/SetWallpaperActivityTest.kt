/*
 * Drives SetWallpaperActivity through its Compose UI under Robolectric and checks which bitmap and
 * flag reach WallpaperManager. RecordingWallpaperManager is registered as a shadow. Its
 * getInstance hands out a shadowed WallpaperManager, and each setBitmap call appends the bitmap
 * and its which flag to a shared companion list. Each test launches the activity on a generated
 * PNG, clicks through the UI, waits until the activity is finishing, then reads that list. reset
 * clears the list and the stored model id after every test, so no results carry into the next
 * test.
 */
package com.raltelin.wallflow.activities.setwallpaper

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/** Records setBitmap; Robolectric's own WallpaperManager shadow does not load on SDK 35 here. */
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and every test; reset must
         * clear it, or single() in a later test would also see earlier calls.
         */
        val set = mutableListOf<Pair<Bitmap, Int>>()

        /**
         * JvmStatic makes this a static Java method, so Robolectric can match it against the
         * static WallpaperManager.getInstance.
         */
        @JvmStatic
        @Implementation
        fun getInstance(context: Context): WallpaperManager = Shadow.newInstanceOf(WallpaperManager::class.java)
    }

    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        // Records the bitmap together with its which flag, for example FLAG_LOCK alone for the
        // lock screen; the crop hint and backup flag are not recorded.
        set += bitmap to which
        return 1
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [RecordingWallpaperManager::class])
class SetWallpaperActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<WallFlowApplication>()
    /**
     * Casting to the generated Hilt singleton component lets the test reach the same repository
     * instances that the activity is injected with.
     */
    private val graph = app.generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
    private val prefs = graph.appPreferencesRepositoryProvider.get() as AppPreferencesRepository

    @After
    fun reset() = runBlocking<Unit> {
        // Undoes the model id that the detection test stores, so every test starts from the same
        // preference.
        prefs.updateObjectDetectionModelId(0)
        RecordingWallpaperManager.set.clear()
    }

    /**
     * Polls up to 100 times, idling Compose and sleeping 50 ms between checks, which gives a
     * condition about 5 seconds plus idle time before the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            rule.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    /** A 40×30 white PNG with a red 20×15 rectangle at (12, 6), opened from a file URI. */
    private fun launch(): ActivityScenario<SetWallpaperActivity> {
        val image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            // Red fills x 12 to 31 and y 6 to 20, a 20×15 block, which the detection test expects
            // the crop to match exactly.
            for (x in 12 until 32) for (y in 6 until 21) setPixel(x, y, Color.RED)
        }
        // PNG is lossless, so the pure white and red pixels come back unchanged when the activity
        // decodes the file.
        val file = File(app.cacheDir, "image.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = Intent(app, SetWallpaperActivity::class.java).putExtra(WallpaperViewerViewModel.EXTRA_URI, Uri.fromFile(file))
        return ActivityScenario.launch<SetWallpaperActivity>(intent).also { rule.waitForIdle() }
    }

    private fun ActivityScenario<SetWallpaperActivity>.waitUntilFinished() = waitFor {
        var finishing = false
        // isFinishing is read on the main thread through onActivity and carried out in a local
        // var.
        onActivity { finishing = it.isFinishing }
        finishing
    }

    @Test
    fun cancelLeavesTheWallpaperAndLockScreenSetsTheWholeImageOnTheLockScreen() {
        launch().use {
            rule.onNodeWithText("Cancel").performClick()
            it.waitUntilFinished()
        }
        // Cancel must finish the activity without any setBitmap call.
        assertTrue(RecordingWallpaperManager.set.isEmpty())

        launch().use {
            rule.onNodeWithText("Lock screen").performClick()
            rule.onNodeWithText("Set").performClick()
            it.waitUntilFinished()
        }
        val (bitmap, which) = RecordingWallpaperManager.set.single()
        // The lock screen choice keeps the whole 40×30 image and passes FLAG_LOCK alone.
        assertEquals(listOf(40, 30, WallpaperManager.FLAG_LOCK), listOf(bitmap.width, bitmap.height, which))
    }

    @Test
    fun theSelectedModelsDetectionSetsTheCropRegion() = runBlocking<Unit> {
        val models = graph.objectDetectionModelRepositoryProvider.get() as ObjectDetectionModelRepository
        // Registers model 7 and writes a file of that name under object_detection_models; the
        // preference update below then selects it.
        models.upsert(ObjectDetectionModelEntity(7, "boxes", "boxes.tflite", "https://example.com/boxes.tflite"))
        File(app.filesDir, "object_detection_models/boxes.tflite").apply { parentFile!!.mkdirs() }
            .writeBytes(byteArrayOf(0x1c, 0, 0, 0) + "TFL3".toByteArray())
        prefs.updateObjectDetectionModelId(7)

        launch().use {
            // The Object detection option is polled for rather than assumed to be present:
            // assertExists throws until the node exists, and runCatching turns that into false.
            waitFor { runCatching { rule.onNodeWithText("Object detection").assertExists() }.isSuccess }
            rule.onNodeWithText("Object detection").performClick()
            rule.onNodeWithText("100%").assertExists()
            rule.onNodeWithText("object").performClick()
            rule.onNodeWithText("Set").performClick()
            it.waitUntilFinished()
        }
        val (bitmap, which) = RecordingWallpaperManager.set.single()
        // The detected box gives a 20×15 crop, and Set applies it to both screens, so which is
        // FLAG_SYSTEM or FLAG_LOCK.
        assertEquals(listOf(20, 15, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK), listOf(bitmap.width, bitmap.height, which))
        // All 300 pixels must be red, which shows the crop lies exactly on the rectangle at (12,
        // 6) with no white border.
        assertEquals(setOf(Color.RED), (0 until 20).flatMap { x -> (0 until 15).map { y -> bitmap.getPixel(x, y) } }.toSet())
    }
}
