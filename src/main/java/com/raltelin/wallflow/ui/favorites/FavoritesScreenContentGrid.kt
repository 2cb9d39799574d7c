/*
 * Holds every input of the favorites wallpaper grid and, when invoked as a composable, passes them
 * to WallpaperStaggeredGrid, which fills all the space it is given. Layout preferences are split
 * into five separate grid arguments. The other fields pass through under their own names, except
 * gridState, which becomes the grid's state argument.
 */
package com.raltelin.wallflow.ui.favorites

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Wallpaper

import kotlinx.collections.immutable.ImmutableList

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
    val onWallpaperClick: (Wallpaper) -> Unit,
    val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The grid type, column type, column count, minimum column width percentage and rounded
        // corners are all read from layoutPreferences. Because every field is a val, a changed
        // preference reaches the grid only through a new instance built with the new preferences.
        WallpaperStaggeredGrid(
        
            modifier = Modifier.fillMaxSize(),
            gridType = layoutPreferences.gridType,
            gridColType = layoutPreferences.gridColType,
            gridColCount = layoutPreferences.gridColCount,
            gridColMinWidthPct = layoutPreferences.gridColMinWidthPct,
            roundedCorners = layoutPreferences.roundedCorners,
            state = gridState,
            contentPadding = contentPadding,
            wallpapers = wallpapers,
            blurSketchy = blurSketchy,
            blurNsfw = blurNsfw,
            selectedWallpaper = selectedWallpaper,
            showSelection = showSelection,
            favorites = favorites,
            onWallpaperClick = onWallpaperClick,
            onWallpaperFavoriteClick = onWallpaperFavoriteClick,
        )
    }
}
