/*
 * Packs one complete LocalScreenContent call into an object whose type is a parameterless
 * composable function, so it can be stored or passed on and then run from composition. The
 * constructor takes the whole argument list, each field is read exactly once, and invoke passes
 * each field under its own name. If a parameter is added to LocalScreenContent without adding a
 * matching field and argument here, calls made through this object silently receive that
 * parameter's default. The class is private, so only code in this file can construct it.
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
 * Captures every argument LocalScreenContent takes and forwards each one unchanged by name.
 * Because the arguments are named, the constructor order, which differs from the call order,
 * cannot swap values between fields of the same type, such as the many () -> Unit callbacks.
 * Values are fixed at construction, so newer state needs a new instance.
 */
private class LocalScreenContentCall(
    private val wallpapers: LazyPagingItems<Wallpaper>,
    private val modifier: Modifier,
    private val isExpanded: Boolean,
    private val gridState: LazyStaggeredGridState,
    private val contentPadding: PaddingValues,
    private val folders: ImmutableList<LocalDirectory>,
    private val favorites: ImmutableList<Favorite>,
    private val viewedList: ImmutableList<Viewed>,
    private val viewedWallpapersLook: ViewedWallpapersLook,
    private val selectedWallpaper: Wallpaper?,
    private val layoutPreferences: LayoutPreferences,
    private val fullWallpaper: Wallpaper?,
    private val fullWallpaperActionsVisible: Boolean,
    private val fullWallpaperLoading: Boolean,
    private val showFullWallpaperInfo: Boolean,
    private val isFullWallpaperFavorite: Boolean,
    private val onWallpaperClick: (Wallpaper) -> Unit,
    private val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
    private val onFABClick: () -> Unit,
    private val onFullWallpaperTransform: () -> Unit,
    private val onFullWallpaperTap: () -> Unit,
    private val onFullWallpaperInfoClick: () -> Unit,
    private val onFullWallpaperInfoDismiss: () -> Unit,
    private val onFullWallpaperShareImageClick: () -> Unit,
    private val onFullWallpaperApplyWallpaperClick: () -> Unit,
    private val onFullWallpaperFullScreenClick: () -> Unit,
    private val onAddFolderClick: () -> Unit,
) : @Composable () -> Unit {

    /**
     * invoke remembers nothing itself. The scroll position lives in the supplied gridState, so a
     * fresh instance built with the same state keeps the grid where it was.
     */
    @Composable
    override fun invoke() {
        // No blur flags or showSelection are passed here. LocalScreenContent receives isExpanded
        // and the full-wallpaper state directly and derives anything further itself.
        LocalScreenContent(
            wallpapers = wallpapers,
            modifier = modifier,
            gridState = gridState,
            contentPadding = contentPadding,
            folders = folders,
            favorites = favorites,
            viewedList = viewedList,
            viewedWallpapersLook = viewedWallpapersLook,
            selectedWallpaper = selectedWallpaper,
            layoutPreferences = layoutPreferences,
            isExpanded = isExpanded,
            fullWallpaper = fullWallpaper,
            fullWallpaperActionsVisible = fullWallpaperActionsVisible,
            fullWallpaperLoading = fullWallpaperLoading,
            showFullWallpaperInfo = showFullWallpaperInfo,
            isFullWallpaperFavorite = isFullWallpaperFavorite,
            onWallpaperClick = onWallpaperClick,
            onWallpaperFavoriteClick = onWallpaperFavoriteClick,
            onFABClick = onFABClick,
            onFullWallpaperTransform = onFullWallpaperTransform,
            onFullWallpaperTap = onFullWallpaperTap,
            onFullWallpaperInfoClick = onFullWallpaperInfoClick,
            onFullWallpaperInfoDismiss = onFullWallpaperInfoDismiss,
            onFullWallpaperShareImageClick = onFullWallpaperShareImageClick,
            onFullWallpaperApplyWallpaperClick = onFullWallpaperApplyWallpaperClick,
            onFullWallpaperFullScreenClick = onFullWallpaperFullScreenClick,
            onAddFolderClick = onAddFolderClick,
        )
    }
}
