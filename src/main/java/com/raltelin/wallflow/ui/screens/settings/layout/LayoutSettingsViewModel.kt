package com.raltelin.wallflow.ui.screens.settings.layout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LayoutSettingsViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
) : AndroidViewModel(application)
