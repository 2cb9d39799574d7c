/*
 * Merges preferences, global errors and search history into one state for MainActivity. It also
 * forwards the user's history and error actions to the repositories. The defaults in MainUiState
 * let the screen draw before any source emits.
 */
package com.raltelin.wallflow.activities.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.GlobalError
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.SearchHistoryRepository
import com.raltelin.wallflow.model.search.Search
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    application: Application,
    private val globalErrorsRepository: GlobalErrorsRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
) : AndroidViewModel(application) {
    /**
     * combine emits only after all three sources have emitted once, so collectors see
     * MainUiState() until then. WhileSubscribed(5000) keeps the sources running for 5 s after the
     * last collector leaves, so a short gap such as a rotation does not restart them.
     */
    val uiState = combine(
        appPreferencesRepository.appPreferencesFlow,
        globalErrorsRepository.errors,
        searchHistoryRepository.observeAll(),
    ) { appPreferences, globalErrors, searchHistory ->
        MainUiState(theme = appPreferences.theme, globalErrors = globalErrors, searchHistory = searchHistory)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MainUiState())

    /**
     * Called directly on the caller's thread, with no coroutine, unlike the history calls below.
     */
    fun dismissGlobalError(error: GlobalError) = globalErrorsRepository.removeError(error)

    /**
     * Runs in viewModelScope, so the write is cancelled if the view model is cleared before it
     * finishes.
     */
    fun addSearchToHistory(search: Search) = viewModelScope.launch { searchHistoryRepository.addSearch(search) }

    fun deleteSearchFromHistory(search: Search) = viewModelScope.launch { searchHistoryRepository.deleteSearch(search) }
}

/**
 * The defaults are the state shown before the combined flow first emits.
 */
data class MainUiState(
    val theme: Theme = Theme.SYSTEM,
    val globalErrors: List<GlobalError> = emptyList(),
    val searchHistory: List<Search> = emptyList(),
)
