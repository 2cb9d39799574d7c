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
import org.robolectric.annotation.Config
import stubs.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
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

    private val prefs get() = ((rule.activity.application as WallFlowApplication).generatedComponent()
        as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`).appPreferencesRepositoryProvider.get() as AppPreferencesRepository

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
            rule.mainClock.advanceTimeByFrame()
        }
        fail("timed out")
    }

    private fun count(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().size

    @Test
    fun enablingRedditInManageSourcesLetsHomeBrowseItsSubredditsAndOpenAPost() {
        val wallpapers = hasClickAction() and hasParent(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        waitFor { count(wallpapers) == 10 }
        // subreddits set beforehand: enabling Reddit saves at once (the subreddits dialog over home doesn't get idle under Robolectric)
        runBlocking { prefs.updateRedditSubreddits(setOf("wallpaper")) }
        rule.onNodeWithText("Manage sources").performClick()
        rule.onNodeWithText("Reddit").performClick()
        rule.onNodeWithText("Save").performClick()

        // both sources enabled: the row offers them; r/wallpaper has 4 posts, one a 3-image gallery
        waitFor { count(hasText("Reddit") and hasClickAction()) == 1 }
        rule.onNode(hasText("Reddit") and hasClickAction()).performClick()
        waitFor { count(wallpapers) == 6 }

        rule.onAllNodes(wallpapers).onFirst().performClick()
        waitFor { count(hasContentDescription("Share link")) == 1 }
        @Suppress("DEPRECATION")
        val postId = rule.activity.navController.currentBackStackEntry!!.arguments!!.get("wallpaperId").toString()
        rule.onNodeWithContentDescription("Share link").performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(rule.activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.reddit.com/r/wallpaper/comments/$postId/", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
