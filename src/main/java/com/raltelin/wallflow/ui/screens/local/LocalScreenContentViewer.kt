/*
 * Renders the local screen's full-wallpaper viewer by forwarding constructor state and callbacks
 * to WallpaperViewer. The class is itself a composable function value, so a caller builds it with
 * the current state and invokes it as a slot. Only the favorite callback is adapted: the handler
 * that takes a Wallpaper is wrapped into a no-argument action bound to the wallpaper being shown,
 * and that wrapper is remembered across recompositions.
 */
package com.raltelin.wallflow.ui.screens.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewer

/**
 * selectedWallpaper only supplies placeholder thumbnail data, while fullWallpaper is what the
 * viewer shows and what favoriting acts on. A null fullWallpaper is passed to WallpaperViewer as
 * null.
 */
internal class LocalScreenContentViewer(
    private val selectedWallpaper: Wallpaper?,
    private val fullWallpaper: Wallpaper?,
    private val fullWallpaperActionsVisible: Boolean,
    private val fullWallpaperLoading: Boolean,
    private val showFullWallpaperInfo: Boolean,
    private val isFullWallpaperFavorite: Boolean,
    private val onFullWallpaperTransform: () -> Unit,
    private val onFullWallpaperTap: () -> Unit,
    private val onFullWallpaperInfoClick: () -> Unit,
    private val onFullWallpaperInfoDismiss: () -> Unit,
    private val onFullWallpaperShareImageClick: () -> Unit,
    private val onFullWallpaperApplyWallpaperClick: () -> Unit,
    private val onFullWallpaperFullScreenClick: () -> Unit,
    private val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on fullWallpaper and the callback, so the toggle never favorites a wallpaper that
        // is no longer shown. When fullWallpaper is null the toggle does nothing.
        val fullWallpaperOnFavoriteClick = remember(fullWallpaper, onWallpaperFavoriteClick) {
            {
                fullWallpaper?.let {
                    onWallpaperFavoriteClick(it)
                }
                // let returns Unit? here, so an explicit Unit keeps the lambda's return type plain
                // Unit.
                Unit
            }
        }

        // Retry is a no-op. The placeholder comes from the selected wallpaper's thumbData. The
        // full-screen action is always offered.
        WallpaperViewer(
            wallpaper = fullWallpaper,
            actionsVisible = fullWallpaperActionsVisible,
            isLoading = fullWallpaperLoading,
            thumbData = selectedWallpaper?.thumbData,
            showInfo = showFullWallpaperInfo,
            showFullScreenAction = true,
            isFavorite = isFullWallpaperFavorite,
            onTransform = onFullWallpaperTransform,
            onTap = onFullWallpaperTap,
            onInfoClick = onFullWallpaperInfoClick,
            onInfoDismiss = onFullWallpaperInfoDismiss,
            onShareImageClick = onFullWallpaperShareImageClick,
            onApplyWallpaperClick = onFullWallpaperApplyWallpaperClick,
            onFullScreenClick = onFullWallpaperFullScreenClick,
            onRetry = LocalScreenContentViewerOnRetry,
            onFavoriteClick = fullWallpaperOnFavoriteClick,
        )
    }
}
