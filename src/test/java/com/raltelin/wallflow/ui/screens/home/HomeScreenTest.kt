/*
 * Robolectric UI test of the home screen in MainActivity at a compact size, fed by the StandIn,
 * whose URLs go into system properties before any activity starts. It waits for the default
 * search's grid and the popular tags. It then opens the first wallpaper and checks the route and
 * arguments that the navigation controller recorded. The waitFor loop polls in real time because
 * the data arrives on other threads.
 */
package com.raltelin.wallflow.ui.screens.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.raltelin.wallflow.activities.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    companion object {
        private lateinit var standIn: StandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Set once for the class in @BeforeClass, so the properties exist before the rule
            // launches the first activity.
            standIn = StandIn()
            System.setProperty("wallflow.wallhaven.url", standIn.wallhavenUrl)
            System.setProperty("wallflow.reddit.url", standIn.redditUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = standIn.close()
    }

    // waitUntil spins on the test clock; the stand-in and Room answer on other threads in real time
    private fun waitFor(condition: () -> Boolean) {
        // At most 200 checks 100 ms apart, about 20 seconds, each followed by waitForIdle so
        // Compose can recompose with whatever arrived in the meantime.
        repeat(200) {
            if (condition()) return
            Thread.sleep(100)
            rule.waitForIdle()
        }
        fail("timed out")
    }

    @Test
    fun homeShowsTheDefaultSearchAndPopularTagsAndOpensAWallpaper() {
        // the grid's cells: clickable children of the vertically scrolling list
        val wallpapers = hasClickAction() and hasParent(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // the default search (SFW, newest first) has 10 of the stand-in's wallpapers, in two pages; all fit on this screen
        waitFor { rule.onAllNodes(wallpapers).fetchSemanticsNodes().size == 10 }
        // The tag chips get their own wait, since the grid being full does not show that they have
        // appeared.
        waitFor { rule.onAllNodes(hasText("#nature")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Popular tags:").assertExists()

        rule.onAllNodes(wallpapers).onFirst().performClick()
        rule.waitForIdle()
        val entry = rule.activity.navController.currentBackStackEntry!!
        // The route carries source and wallpaperId as path arguments and thumbData as an optional
        // query argument; the first cell must be WALLHAVEN's k7q2m1, the first result of the
        // default search.
        assertEquals("wallpaper_screen/{source}/{wallpaperId}?thumbData={thumbData}", entry.destination.route)
        @Suppress("DEPRECATION")
        assertEquals(listOf("WALLHAVEN", "k7q2m1"), listOf("source", "wallpaperId").map { entry.arguments!!.get(it).toString() })
    }
}
