/*
 * Robolectric UI test that turns on the Reddit source from the home screen, enters a subreddit in
 * the dialog that follows, then browses and shares a post. Preferences and the Room database are
 * reached through providers on the Hilt singleton component. After each test the online sources
 * are set back to the AppPreferences defaults and the subreddit list is emptied, so a later test
 * does not inherit this test's settings. Progress is checked by polling: this waitFor steps the
 * Compose main clock one frame per round, and one wait reads the Reddit search's stored order
 * directly from Room.
 */
package com.raltelin.wallflow.ui.screens.home

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.model.search.RedditSearch
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.activities.main.MainActivity
import com.raltelin.wallflow.data.preferences.AppPreferences
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIn

@RunWith(RobolectricTestRunner::class)
class RedditSourceTest {
    @get:Rule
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

    /**
     * A getter, so it always reads the rule's current activity; prefs and db build on it and so
     * work only once the activity exists.
     */
    private val singleton get() = (rule.activity.application as WallFlowApplication).generatedComponent()
        as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
    private val prefs get() = singleton.appPreferencesRepositoryProvider.get() as AppPreferencesRepository
    private val db get() = singleton.provideAppDatabaseProvider.get() as AppDatabase

    @After
    fun resetPreferences() {
        runBlocking {
            prefs.updateOnlineSources(AppPreferences().onlineSources)
            prefs.updateRedditSubreddits(emptySet())
        }
    }

    // the stand-in and Room answer on other threads in real time
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(100)
            // Each round steps the Compose main clock by one frame instead of waiting for idle, so
            // time-based UI work keeps moving between polls.
            rule.mainClock.advanceTimeByFrame()
        }
        fail("timed out")
    }

    private fun count(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().size

    @Test
    fun enablingRedditAsksForSubredditsThenHomeBrowsesThemAndOpensAPost() {
        val wallpapers = hasClickAction() and hasParent(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // At least one wallpaper must be showing before the sources menu is opened.
        waitFor { count(wallpapers) > 0 }
        rule.onNodeWithText("Manage sources").performClick()
        rule.onNodeWithText("Reddit").performClick()
        rule.onNodeWithText("Save").performClick()
        // Saving with Reddit ticked brings up the Configure Reddit dialog; the subreddit is typed
        // into the text field that sits inside a dialog.
        waitFor { count(hasText("Configure Reddit")) == 1 }
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("wallpaper")
        // Two Save labels are now present, and the last match is taken as the dialog's button.
        rule.onAllNodes(hasText("Save")).onLast().performClick()

        // both sources enabled: the row offers them; r/wallpaper has 4 posts, one a 3-image gallery
        waitFor { count(hasText("Reddit") and hasClickAction()) == 1 }
        // Clicking the Reddit choice switches the home search to the configured subreddit.
        rule.onNode(hasText("Reddit") and hasClickAction()).performClick()
        val search = RedditSearch(subreddits = setOf("wallpaper")).toQueryString()
        // The search row is found by the same query string RedditSearch builds; ?.let yields null
        // until that row exists, and the wait ends only when the highest stored order for it
        // reaches 5.
        waitFor { runBlocking { db.searchQueryDao().getBySearchQuery(search)?.let { db.redditSearchQueryWallpapersDao().getMaxOrder(it.id) } } == 5 }
        waitFor { count(wallpapers) > 0 }

        rule.onAllNodes(wallpapers).onFirst().performClick()
        waitFor { count(hasContentDescription("Share link")) == 1 }
        @Suppress("DEPRECATION")
        val postId = rule.activity.navController.currentBackStackEntry!!.arguments!!.get("wallpaperId").toString()
        rule.onNodeWithContentDescription("Share link").performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(rule.activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected text joins the subreddit name and the post id into the post's comments
        // link.
        assertEquals("https://www.reddit.com/r/wallpaper/comments/$postId/", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
