/*
 * Downloads a URL in the background and writes it either to a plain file in a given directory or,
 * when a FileType is given, into the matching shared MediaStore collection. doWork streams the
 * body through a buffer, reports progress as bytes so far and total, and on completion returns the
 * file path or content URI. Saves to MediaStore also post a notification with open, share and, for
 * images, set-as-wallpaper actions. Inputs and outputs travel under the companion's keys, and an
 * I/O failure removes the partial file or MediaStore row and returns the error text.
 */
package com.raltelin.wallflow.workers

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.raltelin.wallflow.R
import com.raltelin.wallflow.services.DownloadSuccessActionsService
import com.raltelin.wallflow.utils.ContentDisposition
import com.raltelin.wallflow.utils.StoragePermissions.FileType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val okHttpClient: OkHttpClient,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Holds the cleanup for whichever destination gets created; stays a no-op when the failure
        // comes before one exists.
        var delete = {}
        try {
            // The URL input must be present; a non-2xx status returns failure with the code before
            // any destination exists, so there is nothing to delete.
            okHttpClient.newCall(Request.Builder().url(inputData.getString(URL)!!).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext Result.failure(workDataOf(ERROR to "HTTP ${response.code}"))
                val body = response.body!!
                // Name precedence: the FILE_NAME input, then the Content-Disposition filename,
                // then the last path segment of the final request after redirects, e.g.
                // /files/photo.jpg → photo.jpg.
                val fileName = inputData.getString(FILE_NAME)
                    ?: response.header("Content-Disposition")?.let { ContentDisposition.parse(it).filename }
                    ?: response.request.url.pathSegments.last()
                // Parameters are dropped, e.g. text/html; charset=utf-8 → text/html; a missing
                // Content-Type gives application/octet-stream.
                val mimeType = body.contentType()?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream"
                // FILE_TYPE holds a FileType name; valueOf throws IllegalArgumentException for a
                // name that no entry has.
                val fileType = inputData.getString(FILE_TYPE)?.let { FileType.valueOf(it) }
                val path: String
                val out: OutputStream
                // Without a FileType the DIRECTORY input is required, and missing parent folders
                // are created before the file is opened.
                if (fileType == null) {
                    val file = File(inputData.getString(DIRECTORY)!!, fileName)
                    file.parentFile?.mkdirs()
                    // The cleanup is set before the stream opens, so a failure while opening or
                    // writing removes the file.
                    delete = { file.delete() }
                    out = file.outputStream()
                    path = file.path
                } else {
                    val uri = insertIntoCollection(fileType, fileName, mimeType)
                    // The MediaStore row exists from the insert on, so a failure deletes it rather
                    // than leaving an empty entry.
                    delete = { applicationContext.contentResolver.delete(uri, null, null) }
                    out = applicationContext.contentResolver.openOutputStream(uri)!!
                    path = uri.toString()
                }
                // contentLength is -1 when the size is unknown, and it is then reported as 0, so
                // progress readers must handle a zero total.
                val total = body.contentLength().coerceAtLeast(0)
                var downloaded = 0L
                // Starting at 0 makes the first chunk always report progress.
                var reported = 0L
                // Both streams are closed before success is returned, so the data is complete when
                // FILE_PATH is read.
                out.use {
                    body.byteStream().use { input ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                            downloaded += read
                            // Progress goes through WorkManager's database, so at most every 200 ms
                            if (System.currentTimeMillis() - reported >= 200) {
                                reported = System.currentTimeMillis()
                                setProgress(workDataOf(DOWNLOADED_BYTES to downloaded, TOTAL_BYTES to total))
                            }
                        }
                    }
                }
                // For MediaStore saves, path holds the content URI string, which is parsed back
                // for the notification.
                if (fileType != null) notifySuccess(Uri.parse(path), fileName, mimeType, fileType)
                Result.success(workDataOf(FILE_PATH to path))
            }
        } catch (e: IOException) {
            delete()
            Result.failure(workDataOf(ERROR to e.toString()))
        }
    }

    /**
     * Creates an empty MediaStore row for the download: from Android 10 on through RELATIVE_PATH
     * in the public folder for its type, and before that through DATA with an absolute path in
     * that folder, which is created first. Documents go to the Downloads collection from Android
     * 10 on and to the generic external files table before it. A refused insert becomes an
     * IOException, so doWork's cleanup and failure path run.
     */
    private fun insertIntoCollection(fileType: FileType, fileName: String, mimeType: String): Uri {
        val (collection, directory) = when (fileType) {
            FileType.Image -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_PICTURES
            FileType.Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_MOVIES
            FileType.Audio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_MUSIC
            FileType.Document -> (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Downloads.EXTERNAL_CONTENT_URI
                else MediaStore.Files.getContentUri("external")
            ) to Environment.DIRECTORY_DOWNLOADS
        }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(directory).apply { mkdirs() }
            @Suppress("DEPRECATION")
            values.put(MediaStore.MediaColumns.DATA, File(dir, fileName).path)
        }
        return applicationContext.contentResolver.insert(collection, values)
            ?: throw IOException("MediaStore refused $fileName")
    }

    // Tapping opens the file; Share picks an app; an image can also be set as wallpaper through
    // DownloadSuccessActionsService.
    private fun notifySuccess(uri: Uri, fileName: String, mimeType: String, fileType: FileType) {
        val context = applicationContext
        val notificationManager = NotificationManagerCompat.from(context)
        // Creating an existing channel again only updates its name and description, so calling
        // this for every download keeps a single channel.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.download_channel_name))
                .build(),
        )
        // The work request id gives each download its own notification id, which the set-wallpaper
        // intent passes on to the service.
        val notificationId = id.hashCode()
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent; request
        // codes 0 and 1 separate the open and share activities.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // The read grant lets whichever app opens the content URI read it.
        val open = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val share = Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            null,
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(context.getString(R.string.download_complete))
            .setContentText(fileName)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
            .addAction(0, context.getString(R.string.download_share), PendingIntent.getActivity(context, 1, share, flags))
        // Only images get the set-as-wallpaper action.
        if (fileType == FileType.Image) {
            val setWallpaper = Intent(context, DownloadSuccessActionsService::class.java)
                .setAction(DownloadSuccessActionsService.ACTION_SET_WALLPAPER)
                .setData(uri)
                .putExtra(DownloadSuccessActionsService.EXTRA_NOTIFICATION_ID, notificationId)
            builder.addAction(
                0,
                context.getString(R.string.download_set_as_wallpaper),
                PendingIntent.getService(context, 0, setWallpaper, flags),
            )
        }
        notificationManager.notify(notificationId, builder.build())
    }

    companion object {
        /**
         * Input keys: URL, FILE_TYPE as a FileType name, DIRECTORY when there is no FILE_TYPE, and
         * FILE_NAME as an optional override.
         */
        const val URL = "url"
        const val FILE_TYPE = "file_type"
        const val DIRECTORY = "directory"
        const val FILE_NAME = "file_name"
        /**
         * Progress keys, both in bytes; TOTAL_BYTES is 0 when the size is unknown.
         */
        const val DOWNLOADED_BYTES = "downloaded_bytes"
        const val TOTAL_BYTES = "total_bytes"
        /**
         * Output keys: FILE_PATH on success, holding a file path or a content URI, and ERROR on
         * failure.
         */
        const val FILE_PATH = "file_path"
        const val ERROR = "error"
        private const val CHANNEL_ID = "downloads"
    }
}
