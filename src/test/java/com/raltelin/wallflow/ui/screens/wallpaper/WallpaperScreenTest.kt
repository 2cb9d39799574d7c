/*
 * Robolectric UI tests of the wallpaper detail screen, reached either from home or by direct
 * navigation, that check its side effects in Room, the content resolver and started activities.
 * One StandIn serves the whole class: its URLs are set as the wallflow.wallhaven.url and
 * wallflow.reddit.url system properties before any activity starts. Home's wallpaper grid is found
 * by semantics rather than text, and because the network, Room and WorkManager answer on other
 * threads every check polls through waitFor. The second test captures MediaStore writes by
 * registering an output stream for the first image URI before downloading.
 */
package com.raltelin.wallflow.ui.screens.wallpaper

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.activities.main.MainActivity
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.ui.screens.destinations.WallpaperScreenDestination
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WallpaperScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    companion object {
        // Shared by all tests, living from BeforeClass to AfterClass.
        private lateinit var standIn: StandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            standIn = StandIn()
            System.setProperty("wallflow.wallhaven.url", standIn.wallhavenUrl)
            System.setProperty("wallflow.reddit.url", standIn.redditUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = standIn.close()
    }

    /**
     * Fetches the AppDatabase from the running application's Hilt component on each access, so the
     * test reads the same database the screens write.
     */
    private val db get() = (rule.activity.application as WallFlowApplication).generatedComponent()
        .let { (it as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`).provideAppDatabaseProvider.get() as AppDatabase }

    // the stand-in, Room and WorkManager answer on other threads in real time
    private fun waitFor(condition: () -> Boolean) {
        // The condition is tried first, then a 100 ms sleep and an idle wait; 200 rounds allow
        // about twenty seconds before the test fails.
        repeat(200) {
            if (condition()) return
            Thread.sleep(100)
            rule.waitForIdle()
        }
        fail("timed out")
    }

    /**
     * Existence check that does not throw, for use in waitFor conditions where assertExists would
     * fail on the first poll.
     */
    private fun exists(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun homeOpensTheWallpaperWithItsInfoAndMarksItViewedAndItsTagAndUploaderOpenTheirSearches() {
        // Wallpaper tiles are the clickable children of a vertically scrolling list that supports
        // scroll-to-index, which singles out home's grid without relying on text.
        val wallpapers = hasClickAction() and hasParent(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // Home's first page must show 10 tiles before the first one is opened.
        waitFor { rule.onAllNodes(wallpapers).fetchSemanticsNodes().size == 10 }
        rule.onAllNodes(wallpapers).onFirst().performClick()

        // the search results come without uploader and tags: the screen fetches k7q2m1 by id
        waitFor { exists(hasContentDescription("Info")) }
        rule.onNodeWithContentDescription("Info").performClick()
        waitFor { exists(hasText("alice")) }
        listOf("#nature", "#mountains").forEach { rule.onAllNodes(hasText(it)).onFirst().assertExists() }
        // Opening the wallpaper must store a viewed row keyed by source id and source.
        waitFor { runBlocking { db.viewedDao().getBySourceIdAndSource("k7q2m1", Source.WALLHAVEN) } != null }

        // a tag opens home's search for it under its header: the SFW wallpapers tagged mountains, k7q2m1 and p3x9d2
        rule.onNodeWithText("#mountains").performClick()
        // The tag search must show exactly 2 tiles, with the tag text visible as home's header.
        waitFor { rule.onAllNodes(wallpapers).fetchSemanticsNodes().size == 2 && exists(hasText("#mountains")) }
        // Confirms the tag led back to the home route rather than to a separate screen.
        assertEquals("home_screen", rule.activity.navController.currentDestination!!.route)
        // the uploader opens home's search for their wallpapers: alice's SFW ones are k7q2m1, m2v6c8, g6h3j9, d7f2g8
        rule.onAllNodes(wallpapers).onFirst().performClick()
        waitFor { exists(hasContentDescription("Info")) }
        rule.onNodeWithContentDescription("Info").performClick()
        waitFor { exists(hasText("alice")) }
        rule.onNodeWithText("alice").performClick()
        // The uploader search must show 4 tiles, with the uploader shown as an @ header.
        waitFor { rule.onAllNodes(wallpapers).fetchSemanticsNodes().size == 4 && exists(hasText("@alice")) }
    }

    @Test
    fun favoriteTogglesAndDownloadAndShareImage() {
        // The download is expected to insert the first image row, so the URI with id 1 gets a
        // registered output stream that captures whatever is written to it.
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val out = ByteArrayOutputStream()
        shadowOf(rule.activity.contentResolver).registerOutputStream(uri, out)
        // Navigates straight to the wallpaper screen for wallhaven's p3x9d2, skipping home.
        rule.runOnUiThread { rule.activity.navController.navigate(WallpaperScreenDestination.invoke(Source.WALLHAVEN, "p3x9d2", null).route) }
        // Re-queried on each call so waitFor sees the current favorite state.
        val isFavorite = { runBlocking { db.favoriteDao().exists("p3x9d2", Source.WALLHAVEN) } }

        waitFor { exists(hasContentDescription("Add to favorites")) }
        rule.onNodeWithContentDescription("Add to favorites").performClick()
        // Both the stored favorite and the button's description must flip before it is removed
        // again.
        waitFor { isFavorite() && exists(hasContentDescription("Remove from favorites")) }
        rule.onNodeWithContentDescription("Remove from favorites").performClick()
        waitFor { !isFavorite() }

        rule.onNodeWithContentDescription("Download").performClick()
        waitFor { exists(hasContentDescription("Downloaded")) }
        // Read relative to the working directory; the captured MediaStore bytes must match this
        // file exactly.
        val image = File("stubs/data/img/p3x9d2.png").readBytes()
        assertArrayEquals(image, out.toByteArray())

        // share image: a cache download handed over as a content URI
        rule.onNodeWithContentDescription("Share image").performClick()
        val app = shadowOf(rule.activity.application)
        // Sharing starts an activity asynchronously; peek leaves it queued so nextStartedActivity
        // below can take it.
        waitFor { app.peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val send = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Opening the URI through the content resolver must give the same image bytes.
        assertArrayEquals(image, rule.activity.contentResolver.openInputStream(shared)!!.use { it.readBytes() })
    }
}
