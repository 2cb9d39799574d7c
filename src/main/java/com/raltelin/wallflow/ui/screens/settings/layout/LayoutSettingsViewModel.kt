/*
 * Exposes the layout part of the stored app preferences as a StateFlow and sends replacement
 * values back to the repository.
 */
package com.raltelin.wallflow.ui.screens.settings.layout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LayoutSettingsViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
) : AndroidViewModel(application) {
    /**
     * WhileSubscribed(5000) keeps the upstream collection running for five seconds after the last
     * collector leaves, so a quick configuration change does not restart it. Readers see a default
     * LayoutPreferences until the first emission.
     */
    val layoutPreferences = appPreferencesRepository.appPreferencesFlow
        .map { it.layoutPreferences }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LayoutPreferences())

    /**
     * Each call launches a separate coroutine in viewModelScope, which is cancelled when the view
     * model is cleared. The screen ignores the returned Job.
     */
    fun update(layoutPreferences: LayoutPreferences) = viewModelScope.launch {
        appPreferencesRepository.updateLayoutPreferences(layoutPreferences)
    }
}
