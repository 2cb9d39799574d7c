/*
 * Groups twenty-two Partial values, one per home screen field, into a single immutable data class
 * with no logic of its own.
 */
package com.raltelin.wallflow.ui.screens.home

import com.github.lanmetor.partial.Partial

/**
 * Each field is a star-projected Partial<*>, so the wrapped type is not known statically; the
 * generated equals, hashCode, copy and componentN cover all fields in declaration order.
 */
data class HomeUiStatePartial(
    val sources: Partial<*>,
    val mainSearch: Partial<*>,
    val selectedSource: Partial<*>,
    val homeSearch: Partial<*>,
    val saveSearchAsSearch: Partial<*>,
    val savedSearches: Partial<*>,
    val wallhaven: Partial<*>,
    val reddit: Partial<*>,
    val showFilters: Partial<*>,
    val blurSketchy: Partial<*>,
    val blurNsfw: Partial<*>,
    val showNSFW: Partial<*>,
    val selectedWallpaper: Partial<*>,
    val showSavedSearchesDialog: Partial<*>,
    val layoutPreferences: Partial<*>,
    val favorites: Partial<*>,
    val viewedList: Partial<*>,
    val viewedWallpapersLook: Partial<*>,
    val showRedditInitDialog: Partial<*>,
    val manageSourcesState: Partial<*>,
    val prevMainWallhavenSearch: Partial<*>,
    val prevMainRedditSearch: Partial<*>,
)
