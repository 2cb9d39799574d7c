package com.raltelin.wallflow.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.WallpaperStaggeredGrid
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.screens.destinations.WallpaperScreenDestination
import com.raltelin.wallflow.ui.screens.home.composables.ManageSourcesDialog
import com.raltelin.wallflow.ui.screens.home.composables.PopularTagsRow
import com.raltelin.wallflow.ui.screens.home.composables.RedditInitDialog
import com.raltelin.wallflow.ui.screens.home.composables.SourcesRow
import kotlinx.collections.immutable.toImmutableList

@Composable
fun HomeScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val wallpapers = viewModel.wallpapers.collectAsLazyPagingItems()
    val systemController = LocalSystemController.current
    val bottomBarController = LocalBottomBarController.current
    val searchBarController = LocalMainSearchBarController.current
    val bottomBarState by bottomBarController.state

    LaunchedEffect(Unit) {
        systemController.resetBarsState()
        bottomBarController.update { it.copy(shouldDisplay = true) }
        searchBarController.update { it.copy(shouldDisplay = true) }
    }

    val enabledSources = uiState.sources.filterValues { it }.keys
    Column(modifier = modifier.fillMaxSize().statusBarsPadding()) {
        SourcesRow(
            sources = enabledSources.toImmutableList(),
            modifier = Modifier.padding(horizontal = 8.dp),
            selectedSource = uiState.selectedSource,
            onSourceClick = viewModel::selectSource,
            onManageSourcesClick = { viewModel.showManageSourcesDialog(true) },
        )
        if (uiState.selectedSource == OnlineSource.WALLHAVEN && uiState.mainSearch == null) {
            PopularTagsRow(
                tags = uiState.wallhaven.popularTags,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        WallpaperStaggeredGrid(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 8.dp + with(LocalDensity.current) { bottomBarState.size.height.toDp() },
            ),
            wallpapers = wallpapers,
            blurSketchy = uiState.blurSketchy,
            blurNsfw = uiState.blurNsfw,
            selectedWallpaper = uiState.selectedWallpaper,
            showSelection = false,
            gridType = uiState.layoutPreferences.gridType,
            gridColType = uiState.layoutPreferences.gridColType,
            gridColCount = uiState.layoutPreferences.gridColCount,
            gridColMinWidthPct = uiState.layoutPreferences.gridColMinWidthPct,
            roundedCorners = uiState.layoutPreferences.roundedCorners,
            onWallpaperClick = {
                navController.navigate(WallpaperScreenDestination.invoke(it.source, it.id, it.thumbData).route)
            },
            favorites = uiState.favorites,
            viewedList = uiState.viewedList,
            viewedWallpapersLook = uiState.viewedWallpapersLook,
        )
    }
    uiState.manageSourcesState?.let { sources ->
        ManageSourcesDialog(
            sources = sources,
            onSaveClick = viewModel::saveSources,
            onDismissRequest = { viewModel.showManageSourcesDialog(false) },
        )
    }
    // over the manage-sources dialog, which it returns to when dismissed
    if (uiState.showRedditInitDialog) {
        RedditInitDialog(
            subreddits = uiState.reddit?.subreddits.orEmpty(),
            onSaveClick = viewModel::saveRedditSubreddits,
            onDismissRequest = viewModel::dismissRedditInitDialog,
        )
    }
}
