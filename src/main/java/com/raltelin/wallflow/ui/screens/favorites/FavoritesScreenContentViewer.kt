/*
 * Shows the full-size wallpaper viewer for the favorites screen by forwarding loading, download,
 * info and action state and callbacks to WallpaperViewer. It draws from two wallpapers:
 * selectedWallpaper only supplies the thumbnail data, while fullWallpaper is the one the viewer
 * displays and the one a favorite click applies to. The viewer is always enabled. The one callback
 * it builds itself is the favorite click, which binds the current fullWallpaper to the shared
 * onWallpaperFavoriteClick.
 */
package com.raltelin.wallflow.ui.screens.favorites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewer
import com.raltelin.wallflow.utils.DownloadStatus

/**
 * Every field is a read-only val, so an instance is a fixed set of inputs for one composition
 * pass.
 */
class FavoritesScreenContentViewer(
    val selectedWallpaper: Wallpaper?,
    val fullWallpaper: Wallpaper?,
    val fullWallpaperActionsVisible: Boolean,
    val fullWallpaperDownloadStatus: DownloadStatus?,
    val fullWallpaperLoading: Boolean,
    val showFullWallpaperInfo: Boolean,
    val isFullWallpaperFavorite: Boolean,
    val onFullWallpaperTransform: () -> Unit,
    val onFullWallpaperTap: () -> Unit,
    val onFullWallpaperInfoClick: () -> Unit,
    val onFullWallpaperInfoDismiss: () -> Unit,
    val onFullWallpaperShareLinkClick: () -> Unit,
    val onFullWallpaperShareImageClick: () -> Unit,
    val onFullWallpaperApplyWallpaperClick: () -> Unit,
    val onFullWallpaperFullScreenClick: () -> Unit,
    val onFullWallpaperDownloadPermissionsGranted: () -> Unit,
    val onFullWallpaperTagClick: (WallhavenTag) -> Unit,
    val onFullWallpaperUploaderClick: (WallhavenUploader) -> Unit,
    val onWallpaperFavoriteClick: (Wallpaper) -> Unit,
){

    /**
     * Composable operator, so it can only be called from composition; the remember inside it ties
     * the favorite lambda to that call site.
     */
    @Composable
    operator fun invoke() {
        // thumbData is null when no wallpaper is selected. The favorite lambda is remembered with
        // fullWallpaper and onWallpaperFavoriteClick as keys, so a new lambda is built only when
        // one of them changes. When fullWallpaper is a wallpaper W, a favorite click calls
        // onWallpaperFavoriteClick(W); when it is null, the click does nothing.
        WallpaperViewer(
            thumbData = selectedWallpaper?.thumbData,
            wallpaper = fullWallpaper,
            actionsVisible = fullWallpaperActionsVisible,
            downloadStatus = fullWallpaperDownloadStatus,
            isLoading = fullWallpaperLoading,
            showInfo = showFullWallpaperInfo,
            isFavorite = isFullWallpaperFavorite,
            enabled = true,
            onTransform = onFullWallpaperTransform,
            onTap = onFullWallpaperTap,
            onInfoClick = onFullWallpaperInfoClick,
            onInfoDismiss = onFullWallpaperInfoDismiss,
            onShareLinkClick = onFullWallpaperShareLinkClick,
            onShareImageClick = onFullWallpaperShareImageClick,
            onApplyWallpaperClick = onFullWallpaperApplyWallpaperClick,
            onFullScreenClick = onFullWallpaperFullScreenClick,
            onDownloadPermissionsGranted = onFullWallpaperDownloadPermissionsGranted,
            onTagClick = onFullWallpaperTagClick,
            onUploaderClick = onFullWallpaperUploaderClick,
            onFavoriteClick = remember(fullWallpaper, onWallpaperFavoriteClick) {
                { fullWallpaper?.let(onWallpaperFavoriteClick) }
            },
        )
    }
}
