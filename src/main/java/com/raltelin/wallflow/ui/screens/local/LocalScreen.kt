/*
 * Connects the Local tab to its state holders. LocalScreenViewModel supplies the folders, sort,
 * favorites, selection and paged wallpapers, and WallpaperViewerViewModel supplies the detail
 * pane's state. User actions flow back into these view models, into navigation, or into the system
 * folder picker, whose result is handed to addLocalDir. The whole state is then passed to
 * LocalScreenContent, which picks the layout from isExpanded. The manage-folders sheet is composed
 * for as long as uiState.showManageFoldersSheet is true.
 */
package com.raltelin.wallflow.ui.screens.local

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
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
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.screens.destinations.WallpaperScreenDestination
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel

/**
 * The Local tab: the images of the folders picked through the system folder picker. A wallpaper
 * opens beside the grid on an expanded screen, else on the wallpaper screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: LocalScreenViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and it
    // recomposes whenever a new state arrives.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Collecting here gives the grid the loaded pages and their load states. Refreshes from the
    // view model's flow show up automatically.
    val wallpapers = viewModel.wallpapers.collectAsLazyPagingItems()
    // This second view model is resolved from the same ViewModelStoreOwner as viewModel. It drives
    // only the expanded layout's detail pane.
    val viewerViewModel: WallpaperViewerViewModel = hiltViewModel()
    val viewerUiState by viewerViewModel.uiState.collectAsStateWithLifecycle()
    val systemController = LocalSystemController.current
    val bottomBarController = LocalBottomBarController.current
    val searchBarController = LocalMainSearchBarController.current
    // Reading the size through the delegate recomposes the screen whenever the bottom bar's
    // measured size changes, which keeps the bottom padding up to date.
    val bottomBarState by bottomBarController.state
    // The value is recomputed on every configuration change. For example, a 411 dp wide portrait
    // phone gives false, while a 1280 dp landscape tablet gives true.
    val isExpanded = LocalConfiguration.current.screenWidthDp >= 840
    // OpenDocumentTree returns null when the user cancels the picker, and let skips that case. It
    // is launched with a null starting location.
    val openDocumentTree = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        uri?.let(viewModel::addLocalDir)
    }
    // The route carries the wallpaper's source, id and thumbData. The selection is not stored on
    // this path.
    val openWallpaperScreen = { wallpaper: Wallpaper ->
        navController.navigate(WallpaperScreenDestination.invoke(wallpaper.source, wallpaper.id, wallpaper.thumbData).route)
    }

    // Keyed on Unit, this effect runs each time the screen enters composition, not on
    // recompositions. It restores the system bars, shows the bottom bar and hides the main search
    // bar.
    LaunchedEffect(Unit) {
        systemController.resetBarsState()
        bottomBarController.update { it.copy(shouldDisplay = true) }
        searchBarController.update { it.copy(shouldDisplay = false) }
    }

    // The bottom padding adds the bottom bar's height, converted from pixels to dp. For example, a
    // bar 147 px tall at a density of 2.625 is 56 dp, which gives 64 dp. onFullWallpaperTransform
    // is not passed, so the content's default is used.
    LocalScreenContent(
        wallpapers = wallpapers,
        modifier = modifier.fillMaxSize().statusBarsPadding(),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp,
            bottom = 8.dp + with(LocalDensity.current) { bottomBarState.size.height.toDp() },
        ),
        folders = uiState.folders,
        favorites = uiState.favorites,
        viewedList = uiState.viewedList,
        viewedWallpapersLook = uiState.viewedWallpapersLook,
        selectedWallpaper = uiState.selectedWallpaper,
        layoutPreferences = uiState.layoutPreferences,
        isExpanded = isExpanded,
        fullWallpaper = viewerUiState.wallpaper,
        fullWallpaperActionsVisible = viewerUiState.actionsVisible,
        fullWallpaperLoading = viewerUiState.loading,
        showFullWallpaperInfo = viewerUiState.showInfo,
        isFullWallpaperFavorite = viewerUiState.isFavorite,
        onWallpaperClick = {
            if (isExpanded) {
                // Both calls are needed. The selection drives the grid highlight and the
                // full-screen button, and the viewer id loads the wallpaper into the side pane.
                viewModel.setSelectedWallpaper(it)
                viewerViewModel.setWallpaperId(it.source, it.id)
            } else {
                // On a narrow screen the wallpaper opens as its own destination, and
                // selectedWallpaper stays unchanged.
                openWallpaperScreen(it)
            }
        },
        onWallpaperFavoriteClick = viewModel::toggleFavorite,
        onFABClick = { viewModel.showManageFoldersSheet(true) },
        onFullWallpaperTap = viewerViewModel::onTap,
        onFullWallpaperInfoClick = { viewerViewModel.showInfo(true) },
        onFullWallpaperInfoDismiss = { viewerViewModel.showInfo(false) },
        onFullWallpaperShareImageClick = viewerViewModel::shareImage,
        onFullWallpaperApplyWallpaperClick = viewerViewModel::applyWallpaper,
        onFullWallpaperFullScreenClick = { uiState.selectedWallpaper?.let(openWallpaperScreen) },
        onAddFolderClick = { openDocumentTree.launch(null) },
    )

    // Dismissing the sheet clears the flag through the view model, which takes it out of
    // composition. The add button here reuses the same folder-picker launcher as the empty-state
    // button. Removal passes only the folder's URI.
    if (uiState.showManageFoldersSheet) {
        ModalBottomSheet(onDismissRequest = { viewModel.showManageFoldersSheet(false) }) {
            ManageFoldersSheetContent(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 44.dp),
                folders = uiState.folders,
                sort = uiState.sort,
                onSortChange = viewModel::updateSort,
                onAddFolderClick = { openDocumentTree.launch(null) },
                onRemoveClick = { viewModel.removeLocalDir(it.uri) },
            )
        }
    }
}
