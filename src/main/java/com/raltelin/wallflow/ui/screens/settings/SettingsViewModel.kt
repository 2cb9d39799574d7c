package com.raltelin.wallflow.ui.screens.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.utils.DownloadManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val objectDetectionModelRepository: ObjectDetectionModelRepository,
    private val downloadManager: DownloadManager,
    private val savedSearchRepository: SavedSearchRepository,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application)
