/*
 * Robolectric UI tests of MainActivity with the real Hilt singletons. They check the bottom bar
 * labels and navigation to the favorites route, and detect a stored dark theme from a rendered
 * pixel. A Wallhaven unauthorised error should lead to the API-key dialog, whose saved key must
 * reach the preferences. Tests that change a preference set it back at the end.
 */
package com.raltelin.wallflow.activities.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.GlobalError
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import com.raltelin.wallflow.ui.screens.destinations.FavoritesScreenDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Providers on the generated component give the app's own repositories, so the tests read and
     * write the same state as the activity.
     */
    private val singleton = ApplicationProvider.getApplicationContext<WallFlowApplication>()
        .generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
    private val appPreferencesRepository =
        singleton.appPreferencesRepositoryProvider.get() as AppPreferencesRepository

    @Test
    fun bottomBarShowsAndFavoritesOpensTheFavoritesRoute() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The bottom bar labels are matched by their English text.
        listOf("Home", "Favorites", "Local", "More").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNodeWithText("Favorites").performClick()
        // Lets navigation settle before the route is read on the main thread.
        rule.waitForIdle()
        scenario.onActivity {
            assertEquals(FavoritesScreenDestination.INSTANCE.route, it.navController.currentDestination?.route)
        }
    }

    @Test
    fun storedDarkThemeStartsDark() {
        // The theme is stored before launch so it applies from the first frames.
        runBlocking { appPreferencesRepository.updateTheme(Theme.DARK) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Polls for up to five seconds, since the stored theme reaches the UI only after
        // preferences load; each round draws the window and tests the centre pixel.
        rule.waitUntil(5_000) {
            var dark = false
            scenario.onActivity {
                val view = it.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val pixel = bitmap.getPixel(view.width / 2, view.height / 2)
                // Dark means an opaque pixel with red below 64 of 255, e.g. #121212 (red 18)
                // passes and white (red 255) does not.
                dark = Color.alpha(pixel) == 255 && Color.red(pixel) < 64
            }
            dark
        }
        // Puts the default back so later tests start on the system theme.
        runBlocking { appPreferencesRepository.updateTheme(Theme.SYSTEM) }
    }

    @Test
    fun unauthorisedWallhavenErrorOpensTheApiKeyDialogWhichClearsIt() {
        // The error is added after launch, so the running activity must react to the repository's
        // new entry.
        ActivityScenario.launch(MainActivity::class.java)
        (singleton.globalErrorsRepositoryProvider.get() as GlobalErrorsRepository)
            .addError(GlobalError.WallhavenUnauthorised("https://wallhaven.cc/api/v1/search"))
        // Fails if the prompt never appears, or appears more than once, within the default
        // timeout.
        rule.waitUntilExactlyOneExists(hasText("Set API key"))
        rule.onNodeWithText("Set API key").performClick()
        rule.onNodeWithText("Wallhaven API key").assertIsDisplayed()
        // the dialog's field, not the main search bar's behind it
        val keyField = hasSetTextAction() and hasAnyAncestor(isDialog())
        rule.waitUntilExactlyOneExists(keyField)
        rule.onNode(keyField).performTextInput("key")
        rule.onNodeWithText("Save").performClick()
        // The prompt goes away once the key is saved, after which the preference is read back.
        rule.waitUntilDoesNotExist(hasText("Set API key"))
        assertEquals("key", runBlocking { appPreferencesRepository.appPreferencesFlow.first().wallhavenApiKey })
        // Clears the key so later tests start without one.
        runBlocking { appPreferencesRepository.updateWallhavenApiKey("") }
    }
}
