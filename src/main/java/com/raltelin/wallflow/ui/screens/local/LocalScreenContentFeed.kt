/*
 * Acts as the list pane of LocalScreenContent. That function builds one of these from its own
 * arguments on each recomposition and invokes it inside the pane's Box, where it composes Feed.
 * isExpanded is kept only to decide whether selection is shown, and the FAB and add-folder
 * callbacks pass through untouched. Because the class is internal, any code in the module can
 * build it.
 */
package com.raltelin.wallflow.ui.screens.local

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
 * Unlike the variant that forwards everything, this one fixes the modifier and turns both blur
 * flags off, so no wallpaper here is ever blurred. Captured values are a snapshot taken at
 * construction.
 */
internal class LocalScreenContentFeed(
    private val wallpapers: LazyPagingItems<Wallpaper>,
    private val gridState: LazyStaggeredGridState,
    private val contentPadding: PaddingValues,
    private val layoutPreferences: LayoutPreferences,
    private val folders: ImmutableList<LocalDirectory>,
    private val favorites: ImmutableList<Favorite>,
    private val viewedList: ImmutableList<Viewed>,
    private val viewedWallpapersLook: ViewedWallpapersLook,
    private val isExpanded: Boolean,
    private val selectedWallpaper: Wallpaper?,
    private val onWallpaperClick: (Wallpaper) -> Unit,
    private val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
    private val onFABClick: () -> Unit,
    private val onAddFolderClick: () -> Unit,
) : @Composable () -> Unit {

    /**
     * With fillMaxSize, the feed takes the full size of the Box it is invoked in, which is half
     * the row in the expanded layout. The passed gridState keeps the scroll position outside this
     * short-lived object.
     */
    @Composable
    override fun invoke() {
        // Selection highlighting follows isExpanded, so it shows only in the expanded layout. The
        // feed always fills the available space.
        Feed(
            wallpapers = wallpapers,
            modifier = Modifier.fillMaxSize(),
            gridState = gridState,
            contentPadding = contentPadding,
            layoutPreferences = layoutPreferences,
            folders = folders,
            favorites = favorites,
            viewedList = viewedList,
            viewedWallpapersLook = viewedWallpapersLook,
            blurSketchy = false,
            blurNsfw = false,
            onWallpaperClick = onWallpaperClick,
            onWallpaperFavoriteClick = onWallpaperFavoriteClick,
            onFABClick = onFABClick,
            onAddFolderClick = onAddFolderClick,
            showSelection = isExpanded,
            selectedWallpaper = selectedWallpaper,
        )
    }
}
