/*
 * Robolectric UI tests of searching from the home screen, run against the StandIn, whose URLs are
 * set as system properties before any activity starts. A rule ordered ahead of the compose rule
 * turns touch mode on, so taps focus the search field. The helpers drive the first text field by
 * clicking, typing and submitting through the IME action, and they poll the grid's cell count in
 * real time. Each test then checks the count that the StandIn's wallpapers give for a query, for a
 * filter change, for a saved search restored later, or for a toplist range.
 */
package com.raltelin.wallflow.ui.screens.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.raltelin.wallflow.activities.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.runners.model.Statement
import org.robolectric.annotation.Config
import stubs.StandIn

/** The main search bar, its history, the filters sheet and saved searches, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest {
    // touch mode, as on a device (a tap focuses the search field and opens the bar), for every window
    @get:Rule(order = 0)
    val touchMode = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                // Set before base.evaluate, so the activity that the compose rule launches inside
                // this statement already starts in touch mode; order 0 makes this rule the outer
                // one.
                InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    companion object {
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

    private val wallpapers = hasClickAction() and
        hasParent(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 polls 100 ms apart, about 20 seconds, with waitForIdle after each sleep.
        repeat(200) {
            if (condition()) return
            Thread.sleep(100)
            rule.waitForIdle()
        }
        fail("timed out")
    }

    private fun waitForWallpapers(count: Int) = waitFor { rule.onAllNodes(wallpapers).fetchSemanticsNodes().size == count }

    private fun exists(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun search(query: String) {
        // Each action looks the field up again and takes the first node with a set-text action;
        // the click comes first so the field is focused before text goes in.
        rule.onAllNodes(hasSetTextAction()).onFirst().performClick()
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput(query)
        // Submits the query as the keyboard's action key would.
        rule.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    @Test
    fun aSubmittedQueryShowsItsWallpapersAndComesBackAsASuggestionUntilDeleted() {
        waitForWallpapers(10)
        search("night")
        // the SFW wallpapers tagged night: z8r4n7, m2v6c8, b5n8k4
        waitForWallpapers(3)
        // Leaving the search brings back the default search's ten cells.
        rule.onNodeWithContentDescription("Back").performClick()
        waitForWallpapers(10)

        // Clicking the empty field again lists past queries, where night must appear; its Delete
        // button then removes it from the list.
        rule.onAllNodes(hasSetTextAction()).onFirst().performClick()
        waitFor { exists("night") }
        rule.onNodeWithContentDescription("Delete").performClick()
        waitFor { !exists("night") }
    }

    @Test
    fun aSavedSearchRestoresItsQueryAndFilters() {
        waitForWallpapers(10)
        search("nature")
        // the SFW wallpapers tagged nature: k7q2m1, p3x9d2, d7f2g8
        waitForWallpapers(3)
        rule.onNodeWithContentDescription("Filters").performClick()
        rule.onNodeWithText("Search filters").assertExists()
        // Changing the filter reruns the search without resubmitting, so the grid drops from 3
        // cells to 2.
        click("Anime") // drops d7f2g8
        waitForWallpapers(2)
        // The first Save opens the naming dialog, and the second confirms it.
        click("Save")
        click("Save") // under the name the dialog offers: the query
        rule.onNodeWithContentDescription("Back").performClick()
        waitForWallpapers(10)

        rule.onNodeWithContentDescription("Filters").performClick()
        // Without an active query the sheet is titled Home filters; picking nature from Saved
        // searches must bring back both the query and the Anime change, so 2 cells and not 3.
        rule.onNodeWithText("Home filters").assertExists()
        click("Saved searches")
        click("nature")
        waitForWallpapers(2)
    }

    @Test
    fun theToplistShowsTheMostFavoritedOfItsRange() {
        waitForWallpapers(10)
        rule.onNodeWithContentDescription("Filters").performClick()
        // Opens the sort choice, currently Date added, and switches it to Toplist.
        click("Date added")
        click("Toplist")
        // a month back from the newest SFW wallpaper (2024-06-01): 5 of them
        waitForWallpapers(5)
        // Switching the range from Last month to Last week narrows the toplist from 5 wallpapers
        // to 3.
        click("Last month")
        click("Last week")
        waitForWallpapers(3)
    }
}
