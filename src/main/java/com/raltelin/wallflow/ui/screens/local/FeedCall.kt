/*
 * Wraps one complete Feed call in an object whose type is a parameterless composable function. It
 * can therefore be stored and handed wherever a composable slot is expected, then run later. The
 * constructor takes the arguments and invoke is the only place they are read. Like any composable,
 * invoke has to run inside composition. The class is private, so only code in this file can
 * construct it.
 */
package com.raltelin.wallflow.ui.screens.local

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Viewed
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalDirectory

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds one snapshot of every argument Feed takes and passes each through unchanged, including the
 * caller's modifier and both blur flags. Values are fixed when the instance is built, so a new
 * instance is needed to show newer data.
 */
private class FeedCall(
    private val wallpapers: LazyPagingItems<Wallpaper>,
    private val modifier: Modifier,
    private val gridState: LazyStaggeredGridState,
    private val contentPadding: PaddingValues,
    private val layoutPreferences: LayoutPreferences,
    private val folders: ImmutableList<LocalDirectory>,
    private val favorites: ImmutableList<Favorite>,
    private val viewedList: ImmutableList<Viewed>,
    private val viewedWallpapersLook: ViewedWallpapersLook,
    private val blurSketchy: Boolean,
    private val blurNsfw: Boolean,
    private val showSelection: Boolean,
    private val selectedWallpaper: Wallpaper?,
    private val onWallpaperClick: (Wallpaper) -> Unit,
    private val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
    private val onFABClick: () -> Unit,
    private val onAddFolderClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are named, so field order and parameter order can differ without mixing them
        // up.
        Feed(
            wallpapers = wallpapers,
            modifier = modifier,
            gridState = gridState,
            contentPadding = contentPadding,
            layoutPreferences = layoutPreferences,
            folders = folders,
            favorites = favorites,
            viewedList = viewedList,
            viewedWallpapersLook = viewedWallpapersLook,
            blurSketchy = blurSketchy,
            blurNsfw = blurNsfw,
            onWallpaperClick = onWallpaperClick,
            onWallpaperFavoriteClick = onWallpaperFavoriteClick,
            onFABClick = onFABClick,
            onAddFolderClick = onAddFolderClick,
            showSelection = showSelection,
            selectedWallpaper = selectedWallpaper,
        )
    }
}
