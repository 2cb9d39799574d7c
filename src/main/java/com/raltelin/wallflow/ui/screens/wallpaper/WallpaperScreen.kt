/*
 * Hosts the full-screen wallpaper route. It hides the app's bottom bar and main search bar, tells
 * WallpaperViewerViewModel which wallpaper to load, and renders WallpaperViewer from that view
 * model's uiState. Viewer callbacks go to the view model. Tag and uploader clicks start a search
 * on the home screen through the search bar controller.
 */
package com.raltelin.wallflow.ui.screens.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.TagSearchMeta
import com.raltelin.wallflow.model.UploaderSearchMeta
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.common.mainsearch.searchOnHome
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewer
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel

@Composable
fun WallpaperScreen(
    navController: NavController,
    source: Source,
    wallpaperId: String,
    thumbData: String?,
    modifier: Modifier = Modifier,
    viewModel: WallpaperViewModel = hiltViewModel(),
) {
    // All the state and actions passed to the viewer below come from this view model.
    val viewerViewModel: WallpaperViewerViewModel = hiltViewModel()
    val uiState by viewerViewModel.uiState.collectAsStateWithLifecycle()
    val systemController = LocalSystemController.current
    val bottomBarController = LocalBottomBarController.current
    val searchBarController = LocalMainSearchBarController.current

    // Keyed on source and wallpaperId, so the bars are hidden and loading restarts only when the
    // route points at a different wallpaper, not on every recomposition.
    LaunchedEffect(source, wallpaperId) {
        bottomBarController.update { it.copy(shouldDisplay = false) }
        searchBarController.update { it.copy(shouldDisplay = false) }
        viewerViewModel.setWallpaperId(source, wallpaperId)
    }
    // the system bars hide with the actions
    LaunchedEffect(uiState.actionsVisible) {
        // Keyed on actionsVisible, so it runs again each time onTap flips the flag, and it sets
        // both system bar flags to that same value.
        systemController.update { it.copy(statusBarVisible = uiState.actionsVisible, navigationBarVisible = uiState.actionsVisible) }
    }

    // A tag click searches with the query id:<tag id>, and an uploader click searches with
    // @<username>. Each carries the tag or uploader as search meta.
    WallpaperViewer(
        modifier = modifier,
        thumbData = thumbData,
        wallpaper = uiState.wallpaper,
        actionsVisible = uiState.actionsVisible,
        downloadStatus = uiState.downloadStatus,
        isLoading = uiState.loading,
        showInfo = uiState.showInfo,
        isFavorite = uiState.isFavorite,
        onTap = viewerViewModel::onTap,
        onInfoClick = { viewerViewModel.showInfo(true) },
        onInfoDismiss = { viewerViewModel.showInfo(false) },
        onShareLinkClick = viewerViewModel::shareLink,
        onShareImageClick = viewerViewModel::shareImage,
        onApplyWallpaperClick = viewerViewModel::applyWallpaper,
        onDownloadPermissionsGranted = viewerViewModel::download,
        onRetry = { viewerViewModel.retry() },
        onTagClick = { searchBarController.searchOnHome(navController, "id:${it.id}", TagSearchMeta(it)) },
        onUploaderClick = { searchBarController.searchOnHome(navController, "@${it.username}", UploaderSearchMeta(it)) },
        onFavoriteClick = viewerViewModel::toggleFavorite,
    )
}
