/*
 * Bundles the full wallpaper viewer's state and callbacks and, when invoked as a composable,
 * passes them to WallpaperViewer. The detailed wallpaper, the actions flag, the download status,
 * the loading flag and the info flag become the viewer's display inputs. The eleven callbacks are
 * forwarded one to one, with the FullWallpaper part dropped from each name.
 */
package com.raltelin.wallflow.ui.favorites

import androidx.compose.runtime.Composable

import com.raltelin.wallflow.model.Tag
import com.raltelin.wallflow.model.Uploader
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.utils.DownloadStatus

class FavoritesScreenContentViewer(
    val selectedWallpaper: Wallpaper?,
    val fullWallpaper: Wallpaper?,
    val fullWallpaperActionsVisible: Boolean,
    val fullWallpaperDownloadStatus: DownloadStatus?,
    val fullWallpaperLoading: Boolean,
    val showFullWallpaperInfo: Boolean,
    val onFullWallpaperTransform: () -> Unit,
    val onFullWallpaperTap: () -> Unit,
    val onFullWallpaperInfoClick: () -> Unit,
    val onFullWallpaperInfoDismiss: () -> Unit,
    val onFullWallpaperShareLinkClick: () -> Unit,
    val onFullWallpaperShareImageClick: () -> Unit,
    val onFullWallpaperApplyWallpaperClick: () -> Unit,
    val onFullWallpaperFullScreenClick: () -> Unit,
    val onFullWallpaperDownloadPermissionsGranted: () -> Unit,
    val onFullWallpaperTagClick: (Tag) -> Unit,
    val onFullWallpaperUploaderClick: (Uploader) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The preview comes from selectedWallpaper, through its original thumbnail, and is null
        // when nothing is selected. The detailed content comes from fullWallpaper, so the two can
        // differ while details load. isWallpaperVisible is always passed as true here.
        WallpaperViewer(
            detailedWallpaper = fullWallpaper,
            showActions = fullWallpaperActionsVisible,
            downloadStatus = fullWallpaperDownloadStatus,
            isLoadingDetails = fullWallpaperLoading,
            isWallpaperVisible = true,
            previewQuality = selectedWallpaper?.thumbs?.original,
            showInfo = showFullWallpaperInfo,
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
                )
    }
}
