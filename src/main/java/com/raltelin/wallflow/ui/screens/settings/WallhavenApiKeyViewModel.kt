/*
 * Exposes the stored Wallhaven API key as state and saves an edited key through the preferences
 * repository, then drops the unauthorised entry from the global error list.
 */
package com.raltelin.wallflow.ui.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.GlobalError
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WallhavenApiKeyViewModel @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val globalErrorsRepository: GlobalErrorsRepository,
) : ViewModel() {
    /**
     * Holds an empty string until preferences first emit. The upstream stays collected for five
     * seconds after the last collector leaves, so a brief gap such as a rotation doesn't restart
     * it.
     */
    val apiKey = appPreferencesRepository.appPreferencesFlow
        .map { it.wallhavenApiKey }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * The steps run in order in one coroutine, so onSaved runs only after the write finishes. If
     * the write throws, or the scope is cancelled first, onSaved never runs.
     */
    fun saveApiKey(apiKey: String, onSaved: () -> Unit) = viewModelScope.launch {
        appPreferencesRepository.updateWallhavenApiKey(apiKey)
        // a new key may be accepted, so the unauthorised error no longer applies
        globalErrorsRepository.removeError(GlobalError.WallhavenUnauthorised(""))
        onSaved()
    }
}
