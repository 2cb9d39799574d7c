/*
 * Robolectric UI tests that launch MainActivity through a Compose rule, drive the More tab by
 * tapping visible text and check the nav controller's current route after each navigation.
 * openMore is the shared first step of both tests: it taps the tab, waits for composition to
 * settle and asserts the More route, so a later failure points at the right screen. The second
 * test goes one level deeper and opens a library entry to check that its licence text renders.
 */
package com.raltelin.wallflow.ui.screens.more

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.raltelin.wallflow.activities.main.MainActivity
import com.raltelin.wallflow.ui.screens.destinations.MoreScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.OSLibrariesScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.SettingsScreenDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Null when the controller has no current destination, which makes the route assertions fail
     * instead of throwing.
     */
    private fun route() = rule.activity.navController.currentDestination?.route

    private fun openMore() {
        rule.onNodeWithText("More").performClick()
        // Waiting for idle before reading the route lets the navigation started by the click
        // finish first.
        rule.waitForIdle()
        assertEquals(MoreScreenDestination.INSTANCE.route, route())
    }

    @Test
    fun moreTabListsItsScreensAndSettingsOpensTheSettingsRoute() {
        openMore()
        rule.onNodeWithText("Backup and restore").assertIsDisplayed()
        rule.onNodeWithText("Settings").performClick()
        rule.waitForIdle()
        assertEquals(SettingsScreenDestination.INSTANCE.route, route())
    }

    @Test
    fun openSourceLibrariesListsTheShippedLibrariesAndShowsALicenceOnTap() {
        openMore()
        rule.onNodeWithText("Open source libraries").performClick()
        rule.waitForIdle()
        assertEquals(OSLibrariesScreenDestination.INSTANCE.route, route())
        rule.onNodeWithText("AboutLibraries Core Library").assertIsDisplayed().performClick()
        // The licence name can match several nodes and onNodeWithText would fail on more than one
        // match, so only the first is required to be displayed.
        rule.onAllNodesWithText("Apache License 2.0").onFirst().assertIsDisplayed()
        // A substring match with assertExists checks that the licence body is in the tree even if
        // it is scrolled out of view.
        rule.onNodeWithText("TERMS AND CONDITIONS", substring = true).assertExists()
    }
}
