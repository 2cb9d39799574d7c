/*
 * Renders the favorites list as a staggered wallpaper grid by forwarding its fields to
 * WallpaperStaggeredGrid. The only values it derives are the five grid layout settings, which it
 * reads out of layoutPreferences: grid type, column type, column count, minimum column width
 * percentage and rounded corners. The modifier is fixed to fill all available space and is not
 * supplied by the caller. Everything else, including the paging items, scroll state and click
 * callbacks, passes through unchanged.
 */
package com.raltelin.wallflow.ui.screens.favorites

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
import com.raltelin.wallflow.ui.common.WallpaperStaggeredGrid

import kotlinx.collections.immutable.ImmutableList

/**
 * A null selectedWallpaper is passed through as is, and so is showSelection, so how the grid
 * handles the no-selection case is left to WallpaperStaggeredGrid.
 */
class FavoritesScreenContentGrid(
    val layoutPreferences: LayoutPreferences,
    val gridState: LazyStaggeredGridState,
    val contentPadding: PaddingValues,
    val wallpapers: LazyPagingItems<Wallpaper>,
    val blurSketchy: Boolean,
    val blurNsfw: Boolean,
    val selectedWallpaper: Wallpaper?,
    val showSelection: Boolean,
    val favorites: ImmutableList<Favorite>,
    val viewedList: ImmutableList<Viewed>,
    val viewedWallpapersLook: ViewedWallpapersLook,
    val onWallpaperClick: (Wallpaper) -> Unit,
    val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
) {

    /**
     * Reads layoutPreferences on each call, so a new instance with changed preferences shows the
     * new grid settings when it is composed.
     */
    @Composable
    operator fun invoke() {
        // The modifier always fills the maximum size, so a caller cannot constrain the grid
        // through this class; any sizing has to come from the parent layout.
        WallpaperStaggeredGrid(
            modifier = Modifier.fillMaxSize(),
            gridState = gridState,
            contentPadding = contentPadding,
            wallpapers = wallpapers,
            blurSketchy = blurSketchy,
            blurNsfw = blurNsfw,
            selectedWallpaper = selectedWallpaper,
            showSelection = showSelection,
            gridType = layoutPreferences.gridType,
            gridColType = layoutPreferences.gridColType,
            gridColCount = layoutPreferences.gridColCount,
            gridColMinWidthPct = layoutPreferences.gridColMinWidthPct,
            roundedCorners = layoutPreferences.roundedCorners,
            onWallpaperClick = onWallpaperClick,
            onWallpaperFavoriteClick = onWallpaperFavoriteClick,
            favorites = favorites,
            viewedList = viewedList,
            viewedWallpapersLook = viewedWallpapersLook,
        )
    }
}
