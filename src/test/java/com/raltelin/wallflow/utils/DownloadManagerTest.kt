package com.raltelin.wallflow.utils

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIn

// Downloads through the app's DownloadManager: WorkManager (set up by WallFlowApplication's
// configuration) runs DownloadWorker from the Hilt graph against the stand-in image host.
@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    private val standIn = StandIn()
    private val app = ApplicationProvider.getApplicationContext<WallFlowApplication>()
    private val dir = File(app.filesDir, "downloads")

    @After
    fun close() = standIn.close()

    private fun download(url: String): List<DownloadStatus> {
        val downloadManager = (app.generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`)
            .downloadManagerProvider.get() as DownloadManager
        val statuses = CoroutineScope(Dispatchers.IO).async { downloadManager.requestDownload(app, url, directory = dir).toList() }
        // WorkManager starts workers on the main thread
        val end = System.currentTimeMillis() + 20_000
        while (!statuses.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { statuses.await() }
    }

    @Test
    fun downloadWritesTheFile() {
        val statuses = download("${standIn.wallhavenHost}/full/1a2b3h.png")
        val success = statuses.last() as `DownloadStatus$Success`
        assertEquals(File(dir, "1a2b3h.png").path, success.filePath)
        assertArrayEquals(File("stubs/data/img/1a2b3h.png").readBytes(), File(success.filePath).readBytes())
    }

    @Test
    fun notFoundFails() {
        val last = download("${standIn.wallhavenHost}/full/none.png").last()
        assertTrue(last is `DownloadStatus$Failed` && last.e.message == "HTTP 404")
    }
}
