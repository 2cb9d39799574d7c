/*
 * Turns a download request into WorkManager unique work run by DownloadWorker, and reports its
 * progress as a flow of DownloadStatus values. The flow builder enqueues the work, then follows
 * the WorkInfo list for that unique name and maps the newest entry's state to a status.
 * transformWhile stops the flow right after the first terminal status.
 */
package com.raltelin.wallflow.utils

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.raltelin.wallflow.workers.DownloadWorker
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformWhile

@Singleton
class DownloadManager @Inject constructor() {
    /**
     * Downloads [url] in a [DownloadWorker] once collected. With a [fileType] the file goes to that
     * type's shared collection (Pictures, Movies, Music or Download) and a notification announces it;
     * without, it goes to [directory]. [fileName] defaults to the server's Content-Disposition name,
     * else the URL's last path segment. A download of the same URL to the same place that is still
     * pending or running is joined, not started again. The flow ends with Success (the file path, or
     * the content URI for a shared collection), Failed or Cancelled.
     */
    fun requestDownload(
        context: Context,
        url: String,
        fileType: StoragePermissions.FileType? = null,
        directory: File = context.cacheDir,
        fileName: String? = null,
    ): Flow<DownloadStatus> = flow {
        // The unique work name is built from the URL, the file type (or the directory when there
        // is none) and the file name, so two requests share work only when all three match.
        val workName = "download $url to ${fileType ?: directory.path}/${fileName.orEmpty()}"
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(
                workDataOf(
                    DownloadWorker.URL to url,
                    DownloadWorker.FILE_TYPE to fileType?.name,
                    DownloadWorker.DIRECTORY to directory.path,
                    DownloadWorker.FILE_NAME to fileName,
                ),
            )
            .build()
        // KEEP leaves matching work that is still pending or running in place and drops this new
        // request. await suspends until the enqueue is recorded.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, request).await()
        // lastOrNull picks the newest WorkInfo for the name, and mapNotNull skips an empty list.
        emitAll(workManager.getWorkInfosForUniqueWorkFlow(workName).mapNotNull { it.lastOrNull()?.toDownloadStatus() })
    }.transformWhile {
        emit(it)
        // The terminal status is emitted before false is returned, so collectors receive it.
        !it.isSuccessOrFail() && it !is DownloadStatus.Cancelled
    }

    private fun WorkInfo.toDownloadStatus(): DownloadStatus = when (state) {
        WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> DownloadStatus.Pending.INSTANCE
        // Both byte counts read as 0 until the worker reports progress.
        WorkInfo.State.RUNNING -> DownloadStatus.Running(
            progress.getLong(DownloadWorker.DOWNLOADED_BYTES, 0),
            progress.getLong(DownloadWorker.TOTAL_BYTES, 0),
        )
        WorkInfo.State.SUCCEEDED -> DownloadStatus.Success(outputData.getString(DownloadWorker.FILE_PATH))
        // A failed job becomes Failed, carrying an Exception built from the worker's error text.
        WorkInfo.State.FAILED -> DownloadStatus.Failed(Exception(outputData.getString(DownloadWorker.ERROR)))
        WorkInfo.State.CANCELLED -> DownloadStatus.Cancelled.INSTANCE
    }
}
