/*
 * Keeps the favorites screen's state and its paged favorite wallpapers. A private MutableStateFlow
 * carries the one screen-local field, the selected wallpaper, and is merged with the favorites,
 * viewed-history and preferences flows into uiState. Every other field of the merged state is
 * overwritten from those sources on each emission. The merged flow runs only while collected and
 * stays alive five seconds after the last collector leaves. The favorites pager is cached in
 * viewModelScope, so a collector that re-subscribes reuses loaded pages. toggleFavorite chooses
 * between add and remove from the latest uiState snapshot, then writes through the repository on a
 * coroutine.
 */
package com.raltelin.wallflow.ui.screens.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Viewed
import com.raltelin.wallflow.model.Wallpaper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The defaults are uiState's initial value before the first combined emission. After that, every
 * field except selectedWallpaper is replaced from the repositories or preferences.
 */
data class FavoritesUiState(
    val favorites: ImmutableList<Favorite> = persistentListOf(),
    val viewedList: ImmutableList<Viewed> = persistentListOf(),
    val viewedWallpapersLook: ViewedWallpapersLook = ViewedWallpapersLook.DIM_WITH_LABEL,
    val blurSketchy: Boolean = false,
    val blurNsfw: Boolean = false,
    val selectedWallpaper: Wallpaper? = null,
    val layoutPreferences: LayoutPreferences = LayoutPreferences(),
)

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    application: Application,
    private val favoritesRepository: FavoritesRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application) {
    private val localUiState = MutableStateFlow(FavoritesUiState())

    val uiState: StateFlow<FavoritesUiState> = combine(
        localUiState,
        favoritesRepository.observeAll(),
        viewedRepository.observeAll(),
        appPreferencesRepository.appPreferencesFlow,
    ) { state, favorites, viewedList, prefs ->
        state.copy(
            favorites = favorites.toImmutableList(),
            viewedList = viewedList.toImmutableList(),
            viewedWallpapersLook = prefs.viewedWallpapersLook,
            blurSketchy = prefs.blurSketchy,
            blurNsfw = prefs.blurNsfw,
            layoutPreferences = prefs.layoutPreferences,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), FavoritesUiState())

    val wallpapers = favoritesRepository.wallpapersPager(application).cachedIn(viewModelScope)

    fun setSelectedWallpaper(wallpaper: Wallpaper) = localUiState.update { it.copy(selectedWallpaper = wallpaper) }

    /** Removes a favorite; the detail pane's wallpaper may no longer be one, so it is added back then. */
    fun toggleFavorite(wallpaper: Wallpaper) {
        // A favorite counts only when both sourceId and source match the wallpaper. The check
        // reads uiState's current value, so a favorite that was written but not yet emitted is
        // still seen as absent.
        val isFavorite = uiState.value.favorites.any { it.sourceId == wallpaper.id && it.source == wallpaper.source }
        viewModelScope.launch {
            if (isFavorite) {
                favoritesRepository.removeFavorite(wallpaper.id, wallpaper.source)
            } else {
                favoritesRepository.addFavorite(wallpaper.id, wallpaper.source)
            }
        }
    }
}
