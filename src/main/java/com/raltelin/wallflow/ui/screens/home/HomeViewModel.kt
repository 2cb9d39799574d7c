package com.raltelin.wallflow.ui.screens.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.reddit.RedditRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.search.WallhavenSearch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val wallhavenRepository: WallhavenRepository,
    private val redditRepository: RedditRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val favoritesRepository: FavoritesRepository,
    private val viewedRepository: ViewedRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val localUiState = MutableStateFlow(HomeUiState())

    val uiState: StateFlow<HomeUiState> = combine(
        localUiState,
        favoritesRepository.observeAll(),
        viewedRepository.observeAll(),
        appPreferencesRepository.appPreferencesFlow,
    ) { state, favorites, viewedList, prefs ->
        state.copy(
            favorites = favorites.toImmutableList(),
            viewedList = viewedList.toImmutableList(),
            blurSketchy = prefs.blurSketchy,
            blurNsfw = prefs.blurNsfw,
            layoutPreferences = prefs.layoutPreferences,
            viewedWallpapersLook = prefs.viewedWallpapersLook,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState())

    /** Results of the main search while one is open, else of the home search. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val wallpapers: Flow<PagingData<Wallpaper>> = localUiState
        .map { it.mainSearch ?: it.homeSearch }
        .distinctUntilChanged()
        .flatMapLatest { search ->
            when (search) {
                is WallhavenSearch -> wallhavenRepository.wallpapersPager(search)
            }
        }
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            localUiState.update { it.copy(wallhaven = it.wallhaven.copy(areTagsLoading = true)) }
            // on failure the row stays empty
            val tags = runCatching { wallhavenRepository.popularTags() }.getOrDefault(emptyList())
            localUiState.update { it.copy(wallhaven = it.wallhaven.copy(popularTags = tags.toImmutableList(), areTagsLoading = false)) }
        }
    }
}
