/*
 * Owns the home screen's state and decides which search feeds the wallpaper grid. Screen-local
 * fields live in localUiState and are merged with favorites, viewed history, preferences and saved
 * searches into uiState, which runs only while collected plus five seconds. The pager follows
 * localUiState alone: the main search if one is open, else the Reddit search when Reddit is
 * selected and configured, else the home search. A new pager starts only when that choice changes,
 * and flatMapLatest cancels the old one. At start the view model loads popular tags once and keeps
 * sources, subreddits and the selected source in step with preferences.
 */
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
import com.raltelin.wallflow.model.TagSearchMeta
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.search.RedditSearch
import com.raltelin.wallflow.model.search.SavedSearch
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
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
    /**
     * The repository-backed fields of this copy stay at their defaults; uiState fills them in on
     * every emission.
     */
    private val localUiState = MutableStateFlow(HomeUiState())

    val uiState: StateFlow<HomeUiState> = combine(
        localUiState,
        favoritesRepository.observeAll(),
        viewedRepository.observeAll(),
        appPreferencesRepository.appPreferencesFlow,
        savedSearchRepository.observeAll(),
    ) { state, favorites, viewedList, prefs, savedSearches ->
        state.copy(
            favorites = favorites.toImmutableList(),
            viewedList = viewedList.toImmutableList(),
            blurSketchy = prefs.blurSketchy,
            blurNsfw = prefs.blurNsfw,
            layoutPreferences = prefs.layoutPreferences,
            viewedWallpapersLook = prefs.viewedWallpapersLook,
            savedSearches = savedSearches.toImmutableList(),
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState())

    /** Results of the main search while one is open, else of the home search. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val wallpapers: Flow<PagingData<Wallpaper>> = localUiState
        .map { it.mainSearch ?: it.reddit?.takeIf { _ -> it.selectedSource == OnlineSource.REDDIT } ?: it.homeSearch }
        .distinctUntilChanged()
        .flatMapLatest { search ->
            when (search) {
                is WallhavenSearch -> wallhavenRepository.wallpapersPager(search)
                is RedditSearch -> redditRepository.wallpapersPager(search)
            }
        }
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // The loading flag is set before the request and cleared in the same update that
            // stores the tags, so the flag and the list always change together.
            localUiState.update { it.copy(wallhaven = it.wallhaven.copy(areTagsLoading = true)) }
            // on failure the row stays empty
            val tags = runCatching { wallhavenRepository.popularTags() }.getOrDefault(emptyList())
            localUiState.update { it.copy(wallhaven = it.wallhaven.copy(popularTags = tags.toImmutableList(), areTagsLoading = false)) }
        }
        viewModelScope.launch {
            // Collects for the view model's whole lifetime. Each preferences emission re-derives
            // the sources, the Reddit search and a valid selected source.
            appPreferencesRepository.appPreferencesFlow.collect { prefs ->
                localUiState.update {
                    // An empty subreddit set makes reddit null. A non-empty set updates the
                    // existing search's subreddits, keeping its other fields, or starts a default
                    // RedditSearch. A selected source that is disabled or absent falls back to
                    // Wallhaven; for example, REDDIT selected and then switched off gives
                    // WALLHAVEN.
                    it.copy(
                        sources = prefs.onlineSources.toImmutableMap(),
                        reddit = prefs.redditSubreddits.takeIf { subreddits -> subreddits.isNotEmpty() }?.let { subreddits -> (it.reddit ?: RedditSearch()).copy(subreddits = subreddits) },
                        selectedSource = if (prefs.onlineSources[it.selectedSource] == true) it.selectedSource else OnlineSource.WALLHAVEN,
                    )
                }
            }
        }
    }

    /**
     * Selecting a source changes the grid only when no main search is open, because wallpapers
     * prefers mainSearch.
     */
    fun selectSource(source: OnlineSource) = localUiState.update { it.copy(selectedSource = source) }

    /**
     * Opening snapshots the current sources for the dialog to edit. Both opening and closing clear
     * the Reddit dialog flag.
     */
    fun showManageSourcesDialog(show: Boolean) = localUiState.update {
        it.copy(manageSourcesState = if (show) it.sources else null, showRedditInitDialog = false)
    }

    /** Saves the sources; enabling Reddit before any subreddit is set asks for them first. */
    fun saveSources(sources: Map<OnlineSource, Boolean>) {
        // When Reddit is switched on with no subreddits yet, the edited map is kept in
        // manageSourcesState for saveRedditSubreddits and the Reddit dialog opens over it. Nothing
        // is written yet.
        if (sources[OnlineSource.REDDIT] == true && localUiState.value.reddit == null) {
            localUiState.update { it.copy(manageSourcesState = sources.toImmutableMap(), showRedditInitDialog = true) }
            return
        }
        // Closes the dialog at once. The write runs asynchronously, and the preferences collector
        // then updates sources.
        showManageSourcesDialog(false)
        viewModelScope.launch { appPreferencesRepository.updateOnlineSources(sources) }
    }

    /** Dismissing returns to the manage-sources dialog. */
    fun dismissRedditInitDialog() = localUiState.update { it.copy(showRedditInitDialog = false) }

    fun saveRedditSubreddits(subreddits: Set<String>) {
        // Read before showManageSourcesDialog(false) clears it. If it is null, only the subreddits
        // are saved.
        val sources = localUiState.value.manageSourcesState
        showManageSourcesDialog(false)
        viewModelScope.launch {
            // Subreddits are written before sources, so on this path preferences already hold
            // subreddits when Reddit becomes enabled.
            appPreferencesRepository.updateRedditSubreddits(subreddits)
            sources?.let { appPreferencesRepository.updateOnlineSources(it) }
        }
    }

    /** Opens a main search (null closes it); its filters are where the next new query starts. */
    fun setMainSearch(search: Search?) = localUiState.update {
        // Only Wallhaven searches are remembered. Closing with null, or opening a Reddit search,
        // keeps the previous Wallhaven search, whose filters nextMainSearch reuses.
        it.copy(mainSearch = search, prevMainWallhavenSearch = search as? WallhavenSearch ?: it.prevMainWallhavenSearch)
    }

    /** The filters of a new main search: those of the last one. */
    fun nextMainSearch(): WallhavenSearch = WallhavenSearch(filters = (localUiState.value.prevMainWallhavenSearch ?: WallhavenSearch()).filters)

    /**
     * Builds a tag query; for example, tag id 37 gives "id:37". It reuses the last main search's
     * filters, and the meta lets the screen show the "#name" heading.
     */
    fun onTagClick(tag: WallhavenTag) = setMainSearch(nextMainSearch().copy(query = "id:${tag.id}", meta = TagSearchMeta(tag)))

    /** Replaces the search the filters sheet edits: the open main search, else the home search. */
    fun updateSearch(search: Search) = if (localUiState.value.mainSearch != null) {
        setMainSearch(search)
    } else {
        // With no main search open, the edit goes to the home search, which drives the grid unless
        // Reddit is selected and configured.
        localUiState.update { it.copy(homeSearch = search) }
    }

    fun showFilters(show: Boolean) = localUiState.update { it.copy(showFilters = show) }

    fun showSaveSearchAsDialog(search: Search?) = localUiState.update { it.copy(saveSearchAsSearch = search) }

    fun showSavedSearches(show: Boolean) = localUiState.update { it.copy(showSavedSearchesDialog = show) }

    /**
     * Returns the launched Job. The saved list refreshes through savedSearchRepository.observeAll
     * in uiState, not from this call.
     */
    fun saveSearch(name: String, search: Search) = viewModelScope.launch {
        savedSearchRepository.upsert(SavedSearch(name = name, search = search))
    }

    fun deleteSavedSearch(savedSearch: SavedSearch) = viewModelScope.launch {
        // Removes by name only, and the dialog's list updates through the same observed flow.
        savedSearchRepository.deleteByName(savedSearch.name)
    }
}
