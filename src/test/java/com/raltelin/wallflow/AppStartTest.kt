/*
 * Robolectric smoke test: checks that the application class is WallFlowApplication, runs
 * MainActivity through its whole start-up lifecycle, drains the main looper and expects the
 * navigation controller to sit on the home route.
 */
package com.raltelin.wallflow

import com.raltelin.wallflow.activities.main.MainActivity
import com.raltelin.wallflow.ui.screens.destinations.HomeScreenDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsOnTheHomeRoute() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is WallFlowApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted main-thread work so navigation has settled before the route is read.
        ShadowLooper.idleMainLooper()
        assertEquals(HomeScreenDestination.INSTANCE.route, activity.navController.currentDestination?.route)
    }
}
