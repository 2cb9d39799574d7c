/*
 * Tests that run real downloads through the app's DownloadManager and check where the bytes end
 * up, plus direct checks of ContentDisposition's file-name parsing. Each test gets its own
 * StandIn, closed in close(), and download() collects every DownloadStatus the manager emits so
 * tests can inspect the last one. Without a file type the file lands in a downloads folder inside
 * filesDir; with the Image type it goes through MediaStore, so that test registers an output
 * stream for the expected URI to capture the bytes.
 */
package com.raltelin.wallflow.utils

import android.app.NotificationManager
import android.content.ContentUris
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.services.DownloadSuccessActionsService
import java.io.ByteArrayOutputStream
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
    /**
     * Created per test instance, so every test gets its own and close() ends it.
     */
    private val standIn = StandIn()
    private val app = ApplicationProvider.getApplicationContext<WallFlowApplication>()
    /**
     * Target directory passed to every request; without a file type the result is written directly
     * inside it.
     */
    private val dir = File(app.filesDir, "downloads")

    @After
    fun close() = standIn.close()

    private val image = File("stubs/data/img/1a2b3h.png").readBytes()

    /**
     * Returns the whole status sequence, whose last element is Success or Failed; the default null
     * fileType leaves the file in dir.
     */
    private fun download(url: String, fileType: StoragePermissions.FileType? = null): List<DownloadStatus> {
        val downloadManager = (app.generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`)
            .downloadManagerProvider.get() as DownloadManager
        // Collecting on an IO thread keeps this thread free to pump the main looper below.
        val statuses = CoroutineScope(Dispatchers.IO).async { downloadManager.requestDownload(app, url, fileType, dir).toList() }
        // WorkManager starts workers on the main thread
        val end = System.currentTimeMillis() + 20_000
        // Idles the main looper every 10 ms for up to 20 seconds; after that the loop stops and
        // await blocks until the flow completes.
        while (!statuses.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { statuses.await() }
    }

    @Test
    fun downloadWritesTheFile() {
        val statuses = download("${standIn.wallhavenHost}/full/1a2b3h.png")
        // The last status must be Success, whose filePath is the file in dir named after the URL's
        // last segment.
        val success = statuses.last() as DownloadStatus.Success
        assertEquals(File(dir, "1a2b3h.png").path, success.filePath)
        assertArrayEquals(image, File(success.filePath).readBytes())
    }

    @Test
    fun imageGoesToPicturesWithANotification() {
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val out = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(uri, out)

        val last = download("${standIn.wallhavenHost}/full/1a2b3h.png", StoragePermissions.FileType.Image).last()
        // For images, Success carries the MediaStore URI as a string instead of a file path.
        assertEquals(DownloadStatus.Success(uri.toString()), last)
        assertArrayEquals(image, out.toByteArray())
        // Exactly one MediaStore insert must happen, with its relative path set to Pictures.
        val values = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals(Environment.DIRECTORY_PICTURES, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val notificationManager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification's second action, named setWallpaper here, must be a PendingIntent for
        // DownloadSuccessActionsService that carries the image URI as its data.
        val setWallpaper = notificationManager.allNotifications.single().actions[1].actionIntent
        assertEquals(DownloadSuccessActionsService::class.java.name, shadowOf(setWallpaper).savedIntent.component?.className)
        assertEquals(uri, shadowOf(setWallpaper).savedIntent.data)
    }

    @Test
    fun notFoundFails() {
        val last = download("${standIn.wallhavenHost}/full/none.png").last()
        // A missing file must end in Failed, with the HTTP status code in the exception message,
        // "HTTP 404".
        assertTrue(last is DownloadStatus.Failed && last.e.message == "HTTP 404")
    }

    @Test
    fun contentDispositionNamesTheFile() {
        // With both parameters present, filename* wins and is percent-decoded: %20 becomes a space
        // while + stays literal, giving "a b+c.png".
        val both = ContentDisposition.parse("attachment; filename=\"x;y.png\"; filename*=UTF-8''a%20b+c.png")
        assertEquals("a b+c.png", both.filename)
        // A quoted filename that holds an encoded word must be decoded into the expected name.
        assertEquals("\u00fc.png", ContentDisposition.parse("attachment; filename=\"=?UTF-8?B?w7wucG5n?=\"").filename)
        // A semicolon inside quotes belongs to the name and does not split parameters.
        assertEquals("x;y.png", ContentDisposition.parse("attachment; filename=\"x;y.png\"").filename)
    }
}
