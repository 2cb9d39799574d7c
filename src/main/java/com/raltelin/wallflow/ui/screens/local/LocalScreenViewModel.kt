/*
 * Holds the local-folder screen state. The chosen folders and the sort come from app preferences,
 * favorites and viewed entries come from their repositories, and the selection and sheet
 * visibility come from a private in-memory flow. The combined uiState is rebuilt whenever any
 * source emits. The paged wallpaper stream restarts whenever the local preferences change. Folder
 * changes take or release persistable read permission before launching the preference write, and
 * toggleFavorite chooses between add and remove from the latest uiState.
 */
package com.raltelin.wallflow.ui.screens.local

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Viewed
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalDirectory
import com.raltelin.wallflow.utils.getRealPath
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * folders, sort, favorites and viewedList are overwritten on every combine emission.
 * selectedWallpaper and showManageFoldersSheet come only from the view model's private state. The
 * defaults are what collectors see before the first emission.
 */
data class LocalScreenUiState(
    val folders: ImmutableList<LocalDirectory> = persistentListOf(),
    val sort: LocalSort = LocalSort.NAME_ASC,
    val favorites: ImmutableList<Favorite> = persistentListOf(),
    val viewedList: ImmutableList<Viewed> = persistentListOf(),
    val viewedWallpapersLook: ViewedWallpapersLook = ViewedWallpapersLook.DIM_WITH_LABEL,
    val layoutPreferences: LayoutPreferences = LayoutPreferences(),
    val selectedWallpaper: Wallpaper? = null,
    val showManageFoldersSheet: Boolean = false,
)

@HiltViewModel
class LocalScreenViewModel @Inject constructor(
    application: Application,
    private val localWallpapersRepository: LocalWallpapersRepository,
    private val favoritesRepository: FavoritesRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application) {
    /**
     * Only the fields this view model sets directly matter here. The combine copies this state and
     * replaces the preference and repository fields, so values written to those fields here would
     * be overwritten.
     */
    private val localUiState = MutableStateFlow(LocalScreenUiState())
    /**
     * distinctUntilChanged drops emissions where other app preferences changed but the local part
     * is equal, so the pager is not rebuilt and folder paths are not resolved again.
     */
    private val localPreferences = appPreferencesRepository.appPreferencesFlow.map { it.localWallpapersPreferences }.distinctUntilChanged()

    /**
     * Each directory URI becomes a LocalDirectory with the path from getRealPath, falling back to
     * the URI string when that returns null. WhileSubscribed(5000) keeps the upstream running for
     * five seconds after the last collector leaves, so a quick configuration change does not
     * restart it.
     */
    val uiState: StateFlow<LocalScreenUiState> = combine(
        localUiState,
        localPreferences,
        favoritesRepository.observeAll(),
        viewedRepository.observeAll(),
    ) { state, preferences, favorites, viewedList ->
        state.copy(
            folders = preferences.directories.map { LocalDirectory(it, getRealPath(application, it) ?: it.toString()) }.toImmutableList(),
            sort = preferences.sort,
            favorites = favorites.toImmutableList(),
            viewedList = viewedList.toImmutableList(),
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LocalScreenUiState())

    /**
     * flatMapLatest cancels the previous pager when directories or sort change. cachedIn keeps
     * loaded pages in viewModelScope, so a UI that collects again reuses them instead of
     * reloading.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val wallpapers: Flow<PagingData<Wallpaper>> = localPreferences
        .flatMapLatest { localWallpapersRepository.wallpapersPager(application, it.directories, it.sort) }
        .cachedIn(viewModelScope)

    /** Keeps read access to the picked folder across restarts and adds it. */
    fun addLocalDir(uri: Uri) {
        // The grant is taken synchronously before the write is launched, so the folder already has
        // lasting read access by the time it appears in preferences and the pager reads it.
        getApplication<Application>().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        viewModelScope.launch { appPreferencesRepository.addLocalDir(uri) }
    }

    fun removeLocalDir(uri: Uri) {
        // Releases the grant taken in addLocalDir for the same URI with the same flag, then
        // launches the removal from preferences.
        getApplication<Application>().contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        viewModelScope.launch { appPreferencesRepository.removeLocalDir(uri) }
    }

    fun updateSort(sort: LocalSort) {
        // Only the preference is written; uiState.sort and the pager both pick up the change
        // through localPreferences.
        viewModelScope.launch { appPreferencesRepository.updateLocalSort(sort) }
    }

    /**
     * MutableStateFlow.update applies the copy atomically, so concurrent writes to the private
     * state do not overwrite each other.
     */
    fun showManageFoldersSheet(show: Boolean) = localUiState.update { it.copy(showManageFoldersSheet = show) }

    fun setSelectedWallpaper(wallpaper: Wallpaper) = localUiState.update { it.copy(selectedWallpaper = wallpaper) }

    fun toggleFavorite(wallpaper: Wallpaper) {
        viewModelScope.launch {
            // A favorite matches only when both its source id and its source equal the
            // wallpaper's. uiState.value holds the last combine emission; before any emission its
            // favorites list is empty, so the toggle adds.
            if (uiState.value.favorites.any { it.sourceId == wallpaper.id && it.source == wallpaper.source }) {
                favoritesRepository.removeFavorite(wallpaper.id, wallpaper.source)
            } else {
                favoritesRepository.addFavorite(wallpaper.id, wallpaper.source)
            }
        }
    }
}
