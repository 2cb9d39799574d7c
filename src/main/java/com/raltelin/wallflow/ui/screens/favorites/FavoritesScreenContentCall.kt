/*
 * Gathers every input the favorites screen content needs into one object, so callers can build it
 * once and render it by calling it. Its fields are exactly the union of the fields of
 * FavoritesScreenContentGrid and FavoritesScreenContentViewer plus modifier and isExpanded.
 * selectedWallpaper and onWallpaperFavoriteClick feed both of those. Nothing is computed or
 * checked here: invoke passes each field to FavoritesScreenContent unchanged, so nullable values
 * such as fullWallpaper or fullWallpaperDownloadStatus reach it as null.
 */
package com.raltelin.wallflow.ui.screens.favorites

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
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader
import com.raltelin.wallflow.utils.DownloadStatus

import kotlinx.collections.immutable.ImmutableList

/**
 * A plain class, not a data class, so two instances built from the same values are not equal and
 * expose no copy. Every property is a read-only val fixed at construction, so changing any input
 * means building a new instance.
 */
class FavoritesScreenContentCall(
    val wallpapers: LazyPagingItems<Wallpaper>,
    val modifier: Modifier,
    val isExpanded: Boolean,
    val gridState: LazyStaggeredGridState,
    val contentPadding: PaddingValues,
    val favorites: ImmutableList<Favorite>,
    val viewedList: ImmutableList<Viewed>,
    val viewedWallpapersLook: ViewedWallpapersLook,
    val blurSketchy: Boolean,
    val blurNsfw: Boolean,
    val selectedWallpaper: Wallpaper?,
    val showSelection: Boolean,
    val layoutPreferences: LayoutPreferences,
    val fullWallpaper: Wallpaper?,
    val fullWallpaperActionsVisible: Boolean,
    val fullWallpaperDownloadStatus: DownloadStatus?,
    val fullWallpaperLoading: Boolean,
    val showFullWallpaperInfo: Boolean,
    val isFullWallpaperFavorite: Boolean,
    val onWallpaperClick: (Wallpaper) -> Unit,
    val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
    val onFullWallpaperTransform: () -> Unit,
    val onFullWallpaperTap: () -> Unit,
    val onFullWallpaperInfoClick: () -> Unit,
    val onFullWallpaperInfoDismiss: () -> Unit,
    val onFullWallpaperShareLinkClick: () -> Unit,
    val onFullWallpaperShareImageClick: () -> Unit,
    val onFullWallpaperApplyWallpaperClick: () -> Unit,
    val onFullWallpaperFullScreenClick: () -> Unit,
    val onFullWallpaperTagClick: (WallhavenTag) -> Unit,
    val onFullWallpaperUploaderClick: (WallhavenUploader) -> Unit,
    val onFullWallpaperDownloadPermissionsGranted: () -> Unit,
){

    /**
     * Because it is a Composable operator invoke, an instance is rendered by calling it like a
     * function, and only from inside another composable.
     */
    @Composable
    operator fun invoke() {
        // Each argument is passed by name, so the order of the constructor parameters does not
        // have to match FavoritesScreenContent. A parameter added to FavoritesScreenContent
        // without a default needs a matching field here, or this call stops compiling.
        FavoritesScreenContent(
            wallpapers = wallpapers,
            modifier = modifier,
            isExpanded = isExpanded,
            gridState = gridState,
            contentPadding = contentPadding,
            favorites = favorites,
            viewedList = viewedList,
            viewedWallpapersLook = viewedWallpapersLook,
            blurSketchy = blurSketchy,
            blurNsfw = blurNsfw,
            selectedWallpaper = selectedWallpaper,
            showSelection = showSelection,
            layoutPreferences = layoutPreferences,
            fullWallpaper = fullWallpaper,
            fullWallpaperActionsVisible = fullWallpaperActionsVisible,
            fullWallpaperDownloadStatus = fullWallpaperDownloadStatus,
            fullWallpaperLoading = fullWallpaperLoading,
            showFullWallpaperInfo = showFullWallpaperInfo,
            isFullWallpaperFavorite = isFullWallpaperFavorite,
            onWallpaperClick = onWallpaperClick,
            onWallpaperFavoriteClick = onWallpaperFavoriteClick,
            onFullWallpaperTransform = onFullWallpaperTransform,
            onFullWallpaperTap = onFullWallpaperTap,
            onFullWallpaperInfoClick = onFullWallpaperInfoClick,
            onFullWallpaperInfoDismiss = onFullWallpaperInfoDismiss,
            onFullWallpaperShareLinkClick = onFullWallpaperShareLinkClick,
            onFullWallpaperShareImageClick = onFullWallpaperShareImageClick,
            onFullWallpaperApplyWallpaperClick = onFullWallpaperApplyWallpaperClick,
            onFullWallpaperFullScreenClick = onFullWallpaperFullScreenClick,
            onFullWallpaperTagClick = onFullWallpaperTagClick,
            onFullWallpaperUploaderClick = onFullWallpaperUploaderClick,
            onFullWallpaperDownloadPermissionsGranted = onFullWallpaperDownloadPermissionsGranted,
        )
    }
}
