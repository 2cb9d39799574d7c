/*
 * Defines the immutable home-screen state that HomeViewModel keeps in a MutableStateFlow and
 * republishes as uiState. The defaults give a first frame with only Wallhaven enabled and
 * selected, an empty Wallhaven home search, and every sheet and dialog closed. Nullable fields
 * double as visibility flags: a non-null mainSearch, saveSearchAsSearch or manageSourcesState
 * means that search or dialog is open. Favorites, viewed list, blur flags, layout and saved
 * searches are refilled from repositories on each emission. The remaining fields change only
 * through view-model calls.
 */
package com.raltelin.wallflow.ui.screens.home

import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.Viewed
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.search.RedditSearch
import com.raltelin.wallflow.model.search.SavedSearch
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * The home screen's state: the fields of HomeUiStatePartial, in its order.
 * prevMainRedditSearch is never set.
 */
data class HomeUiState(
    val sources: ImmutableMap<OnlineSource, Boolean> = persistentMapOf(OnlineSource.WALLHAVEN to true),
    val mainSearch: Search? = null,
    val selectedSource: OnlineSource = OnlineSource.WALLHAVEN,
    val homeSearch: Search = WallhavenSearch(),
    val saveSearchAsSearch: Search? = null,
    val savedSearches: ImmutableList<SavedSearch> = persistentListOf(),
    val wallhaven: WallhavenState = WallhavenState(),
    /** The home Reddit search, from the subreddits preference; null until they are set. */
    val reddit: RedditSearch? = null,
    val showFilters: Boolean = false,
    val blurSketchy: Boolean = false,
    val blurNsfw: Boolean = false,
    val showNSFW: Boolean = false,
    val selectedWallpaper: Wallpaper? = null,
    val showSavedSearchesDialog: Boolean = false,
    val layoutPreferences: LayoutPreferences = LayoutPreferences(),
    val favorites: ImmutableList<Favorite> = persistentListOf(),
    val viewedList: ImmutableList<Viewed> = persistentListOf(),
    val viewedWallpapersLook: ViewedWallpapersLook = ViewedWallpapersLook.DIM_WITH_LABEL,
    val showRedditInitDialog: Boolean = false,
    /** The sources while the manage-sources dialog is open (kept while the Reddit one asks for subreddits). */
    val manageSourcesState: ImmutableMap<OnlineSource, Boolean>? = null,
    val prevMainWallhavenSearch: WallhavenSearch? = null,
    val prevMainRedditSearch: Nothing? = null,
)

/**
 * Holds the Wallhaven-only part of the state. popularTags stays empty until the fetch at
 * view-model start succeeds, and areTagsLoading is true only while that fetch runs.
 */
data class WallhavenState(
    val popularTags: ImmutableList<WallhavenTag> = persistentListOf(),
    val areTagsLoading: Boolean = false,
)
