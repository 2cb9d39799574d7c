/*
 * Wires the favorites list to its two view models and the app's shared bars, then hands everything
 * to FavoritesScreenContent as plain values and callbacks. Grid data comes from
 * FavoritesViewModel, while the viewer pane's state comes from a separate
 * WallpaperViewerViewModel. On a wide screen a tap selects the wallpaper and loads it into the
 * viewer. Otherwise it navigates to a wallpaper route.
 */
package com.raltelin.wallflow.ui.screens.favorites

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.raltelin.wallflow.model.TagSearchMeta
import com.raltelin.wallflow.model.UploaderSearchMeta
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.common.mainsearch.searchOnHome
import com.raltelin.wallflow.ui.screens.destinations.WallpaperScreenDestination
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel

@Composable
fun FavoritesScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: FavoritesViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val wallpapers = viewModel.wallpapers.collectAsLazyPagingItems()
    // hiltViewModel with no key resolves against the same ViewModel store owner as the default
    // viewModel, so both live as long as this screen's owner.
    val viewerViewModel: WallpaperViewerViewModel = hiltViewModel()
    val viewerState by viewerViewModel.uiState.collectAsStateWithLifecycle()
    val systemController = LocalSystemController.current
    val bottomBarController = LocalBottomBarController.current
    val searchBarController = LocalMainSearchBarController.current
    // Reading the bar's state makes this screen recompose when the bar's measured size changes,
    // and that size feeds the grid's bottom padding below.
    val bottomBarState by bottomBarController.state
    // wide screens show the grid and the selected wallpaper side by side
    val isExpanded = LocalConfiguration.current.screenWidthDp >= 840

    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition. FavoritesScreenContentResetBars builds a function that the trailing () then
    // calls.
    LaunchedEffect(Unit) {
        FavoritesScreenResetBars(systemController, bottomBarController, searchBarController)()
    }

    // The bottom padding adds the bar's pixel height converted to dp. For example, a 168px bar at
    // density 3 adds 56dp, for 64dp in all, so the last row can scroll clear of the bar.
    FavoritesScreenContent(
        wallpapers = wallpapers,
        modifier = modifier.statusBarsPadding(),
        isExpanded = isExpanded,
        gridState = rememberLazyStaggeredGridState(),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp,
            bottom = 8.dp + with(LocalDensity.current) { bottomBarState.size.height.toDp() },
        ),
        favorites = uiState.favorites,
        viewedList = uiState.viewedList,
        viewedWallpapersLook = uiState.viewedWallpapersLook,
        blurSketchy = uiState.blurSketchy,
        blurNsfw = uiState.blurNsfw,
        selectedWallpaper = uiState.selectedWallpaper,
        showSelection = isExpanded,
        layoutPreferences = uiState.layoutPreferences,
        fullWallpaper = viewerState.wallpaper,
        fullWallpaperActionsVisible = viewerState.actionsVisible,
        fullWallpaperDownloadStatus = viewerState.downloadStatus,
        fullWallpaperLoading = viewerState.loading,
        showFullWallpaperInfo = viewerState.showInfo,
        isFullWallpaperFavorite = viewerState.isFavorite,
        onWallpaperClick = {
            if (isExpanded) {
                // Both view models are updated: one records the selection passed to the grid, the
                // other loads that wallpaper by source and id for the side pane.
                viewModel.setSelectedWallpaper(it)
                viewerViewModel.setWallpaperId(it.source, it.id)
            } else {
                // On narrow screens no selection is kept, and thumbData travels with the route
                // alongside source and id.
                navController.navigate(WallpaperScreenDestination.invoke(it.source, it.id, it.thumbData).route)
            }
        },
        onWallpaperFavoriteClick = viewModel::toggleFavorite,
        onFullWallpaperTap = viewerViewModel::onTap,
        onFullWallpaperInfoClick = { viewerViewModel.showInfo(true) },
        onFullWallpaperInfoDismiss = { viewerViewModel.showInfo(false) },
        onFullWallpaperShareLinkClick = viewerViewModel::shareLink,
        onFullWallpaperShareImageClick = viewerViewModel::shareImage,
        onFullWallpaperApplyWallpaperClick = viewerViewModel::applyWallpaper,
        onFullWallpaperTagClick = { searchBarController.searchOnHome(navController, "id:${it.id}", TagSearchMeta(it)) },
        onFullWallpaperUploaderClick = { searchBarController.searchOnHome(navController, "@${it.username}", UploaderSearchMeta(it)) },
        onFullWallpaperDownloadPermissionsGranted = viewerViewModel::download,
    )
}
