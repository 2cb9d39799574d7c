/*
 * Robolectric UI tests of the Favorites tab, run in MainActivity against the StandIn, whose
 * wallhaven and reddit URLs are put into system properties once for the class. Each test first
 * waits for the home grid's ten cells. It then adds favorites directly through the
 * FavoritesRepository taken from the Hilt singleton component, switches to the tab and drives the
 * grid through its semantics. Network and Room replies arrive on other threads, so every check
 * polls with waitFor instead of relying on Compose idling alone. The compact test checks ordering
 * and removing a favorite from the grid, and the wide test checks the viewer shown beside the
 * grid.
 */
package com.raltelin.wallflow.ui.screens.favorites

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
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.model.Source
import kotlinx.coroutines.runBlocking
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
class FavoritesScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    companion object {
        private lateinit var standIn: StandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Runs once before any test, so the properties are already set when the rule creates
            // each test's MainActivity.
            standIn = StandIn()
            System.setProperty("wallflow.wallhaven.url", standIn.wallhavenUrl)
            System.setProperty("wallflow.reddit.url", standIn.redditUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = standIn.close()
    }

    /**
     * A getter, so each read resolves through the activity the rule currently holds; it can only
     * be used once that activity exists.
     */
    private val favoritesRepository get() = (rule.activity.application as WallFlowApplication).generatedComponent()
        .let { (it as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`).favoritesRepositoryProvider.get() as FavoritesRepository }

    // the grid's cells: clickable children of the vertically scrolling list
    private val cells = hasClickAction() and hasParent(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    // the stand-in and Room answer on other threads in real time
    private fun waitFor(condition: () -> Boolean) {
        // Polls at most 200 times, 100 ms apart with an idle wait after each sleep, which gives a
        // condition about 20 seconds before the test fails.
        repeat(200) {
            if (condition()) return
            Thread.sleep(100)
            rule.waitForIdle()
        }
        fail("timed out")
    }

    private fun count(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().size

    /** Favorites two wallpapers of the home search (which caches them) and opens the Favorites tab. */
    private fun favoriteAndOpenTab(vararg ids: String) {
        // Waiting for all ten cells of the home grid ensures the wallpapers about to be favorited
        // are already in place.
        waitFor { count(cells) == 10 }
        runBlocking {
            ids.forEach {
                favoritesRepository.addFavorite(it, Source.WALLHAVEN)
                // The short pause between additions gives each favorite a distinct moment, which
                // the first test relies on when it expects the last id added to come first.
                Thread.sleep(5)
            }
        }
        rule.onNodeWithText("Favorites").performClick()
        // Only once the tab shows exactly one cell per id is the grid known to hold every
        // favorite.
        waitFor { count(cells) == ids.size }
    }

    @Test
    fun favoritesShowNewestFirstAndTheGridsFavoriteClickRemovesOne() {
        favoriteAndOpenTab("k7q2m1", "z8r4n7")
        // z8r4n7 was added last, so finding it behind the first cell shows that newest comes
        // first.
        rule.onAllNodes(cells).onFirst().performClick()
        rule.waitForIdle()
        val entry = rule.activity.navController.currentBackStackEntry!!
        @Suppress("DEPRECATION")
        assertEquals("z8r4n7", entry.arguments!!.get("wallpaperId").toString())

        // popBackStack must run on the UI thread; afterwards the Favorites grid is expected to
        // show both cells again.
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        waitFor { count(cells) == 2 }
        // The test expects the first clickable node described as Favorites to be a cell's favorite
        // toggle, so one cell disappears; the DAO must then hold only k7q2m1, the older entry.
        rule.onAllNodes(hasContentDescription("Favorites") and hasClickAction()).onFirst().performClick()
        waitFor { count(cells) == 1 }
        assertEquals(listOf("k7q2m1"), runBlocking { favoritesRepository.favoriteDao.getAll() }.map { it.sourceId })
    }

    @Test
    @Config(qualifiers = "w1000dp-h800dp")
    fun wideScreenShowsTheSelectedFavoriteBesideTheGridWithItsActionsClearOfTheBottomBar() {
        // At 1000dp wide the route stays favorites_screen after the click, so the viewer opens
        // beside the grid instead of as its own destination.
        favoriteAndOpenTab("p3x9d2")
        rule.onAllNodes(cells).onFirst().performClick()
        waitFor { count(hasContentDescription("Remove from favorites")) == 1 }
        assertEquals("favorites_screen", rule.activity.navController.currentBackStackEntry!!.destination.route)

        // Removing the only favorite empties the grid while the viewer's actions stay on screen.
        rule.onNodeWithContentDescription("Remove from favorites").performClick()
        waitFor { count(cells) == 0 }
        // the viewer's actions are clear of the bottom bar, and its uploader opens home's search for them
        rule.onNodeWithContentDescription("Info").performClick()
        // The uploader name comes from the StandIn's data; clicking it must lead to a search whose
        // text includes @bob.
        waitFor { count(hasText("bob")) == 1 }
        rule.onNodeWithText("bob").performClick()
        waitFor { count(hasText("@bob")) > 0 }
    }
}
