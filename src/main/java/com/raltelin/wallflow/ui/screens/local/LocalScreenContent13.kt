package com.raltelin.wallflow.ui.screens.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.raltelin.wallflow.model.Wallpaper

private class LocalScreenContent13(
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
        // is no longer shown. The Boolean argument is ignored. When fullWallpaper is null the
        // toggle does nothing.
        val fullWallpaperOnFavoriteClick = remember(fullWallpaper, onWallpaperFavoriteClick) {
            { _: Boolean ->
                fullWallpaper?.let {
                    onWallpaperFavoriteClick(it)
                }
                // let returns Unit? here, so an explicit Unit keeps the lambda's return type plain
                // Unit.
                Unit
            }
        }

        // There is no wallpaperSource, and both open-source and retry are no-ops. The placeholder
        // comes from the selected wallpaper's thumbData. The full-screen action is always offered.
        WallpaperViewer(
            wallpaper = fullWallpaper,
            showActions = fullWallpaperActionsVisible,
            wallpaperSource = null,
            showLoader = fullWallpaperLoading,
            placeholderImage = selectedWallpaper?.thumbData,
            showBottomSheet = showFullWallpaperInfo,
            showFullScreenAction = true,
            isFavorite = isFullWallpaperFavorite,
            onTransform = onFullWallpaperTransform,
            onTap = onFullWallpaperTap,
            onInfoClick = onFullWallpaperInfoClick,
            onInfoDismiss = onFullWallpaperInfoDismiss,
            onOpenSourceClick = LocalScreenContent13Lambda1,
            onShareClick = onFullWallpaperShareImageClick,
            onApplyClick = onFullWallpaperApplyWallpaperClick,
            onFullScreenClick = onFullWallpaperFullScreenClick,
            onRetry = LocalScreenContent13Lambda1,
            animatedOpening = LocalScreenLambda2,
            animatedClosing = LocalScreenLambda3,
            onFavoriteToggle = fullWallpaperOnFavoriteClick,
        )
    }
}
