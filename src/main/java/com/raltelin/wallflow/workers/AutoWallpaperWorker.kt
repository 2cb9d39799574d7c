package com.raltelin.wallflow.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class AutoWallpaperWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.success()

    companion object {
        /** Unique name of the periodic auto-wallpaper work. */
        const val WORK_NAME = "auto_wallpaper"

        enum class SourceChoice {
            SAVED_SEARCH,
            FAVORITES,
            LOCAL,
        }
    }
}
