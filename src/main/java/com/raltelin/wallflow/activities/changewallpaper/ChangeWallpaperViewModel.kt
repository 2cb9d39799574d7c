package com.raltelin.wallflow.activities.changewallpaper

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangeWallpaperViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
) : AndroidViewModel(application)
