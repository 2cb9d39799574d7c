package com.raltelin.wallflow.activities.setwallpaper

import com.raltelin.wallflow.activities.main.Hilt_MainActivity
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.utils.DownloadManager
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SetWallpaperActivity : Hilt_MainActivity(2) {
    @Inject
    lateinit var appPreferencesRepository: AppPreferencesRepository

    @Inject
    lateinit var objectDetectionModelRepository: ObjectDetectionModelRepository

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
}
