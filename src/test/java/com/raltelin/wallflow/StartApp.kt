/*
 * Starts the StandIn servers once for the class and points the app at them through system
 * properties before the rule launches MainActivity. The single test waits, prints every text in
 * the semantics tree level by level and draws the window into target/start.png. The StandIn
 * servers are closed after the class.
 */
package com.raltelin.wallflow

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.raltelin.wallflow.activities.main.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StandIn
import java.io.File

/**
 * The start command (see README): Android's launch of MainActivity, hosted by Robolectric, with the
 * stand-in Wallhaven and Reddit servers as its network. Prints the texts on the first screen and saves
 * a PNG of it. Not part of the test run (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    companion object {
        private lateinit var standIn: StandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            standIn = StandIn()
            // Set in @BeforeClass, before any test instance or rule exists, so they are already in
            // place when MainActivity launches.
            System.setProperty("wallflow.wallhaven.url", standIn.wallhavenUrl)
            System.setProperty("wallflow.reddit.url", standIn.redditUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = standIn.close()
    }

    @Test
    fun start() {
        // let the first screen's network loads (stand-in, images) land
        repeat(30) {
            // Thirty rounds of a 100 ms sleep followed by waitForIdle give about three seconds of
            // wall-clock time for the first screen's loads to land.
            Thread.sleep(100)
            rule.waitForIdle()
        }
        // useUnmergedTree keeps each text node separate; generateSequence walks one level of
        // children at a time and stops when a level is empty (ifEmpty null), and one node can
        // carry several text entries.
        rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
                .flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .forEach { println("text: $it") }
        }
        val view = rule.activity.window.decorView
        // The bitmap matches the window size, and view.draw renders into it under the native
        // graphics mode.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
