/*
 * Renders the home screen: source chips, the Wallhaven popular-tag row, a heading for tag or
 * uploader searches, and a staggered grid of paged wallpapers, plus the filters sheet and dialogs.
 * All state comes from HomeViewModel's uiState and wallpapers flows. Every user action calls back
 * into the view model, whose state then decides which sheet or dialog shows on the next
 * recomposition. The screen also drives the shared bars: on entry it makes them visible, and it
 * keeps the main search bar's search and callbacks in step with the view model. Spacing comes from
 * the measured search-bar bottom and bottom-bar height, so the content sits between the two bars.
 */
package com.raltelin.wallflow.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import com.raltelin.wallflow.model.TagSearchMeta
import com.raltelin.wallflow.model.UploaderSearchMeta
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.WallpaperStaggeredGrid
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.screens.destinations.WallpaperScreenDestination
import com.raltelin.wallflow.ui.screens.home.composables.ManageSourcesDialog
import com.raltelin.wallflow.ui.screens.home.composables.PopularTagsRow
import com.raltelin.wallflow.ui.screens.home.composables.RedditInitDialog
import com.raltelin.wallflow.ui.screens.home.composables.FiltersBottomSheet
import com.raltelin.wallflow.ui.screens.home.composables.SaveSearchAsDialog
import com.raltelin.wallflow.ui.screens.home.composables.SavedSearchesDialog
import com.raltelin.wallflow.ui.screens.home.composables.SourcesRow
import kotlinx.collections.immutable.toImmutableList

@Composable
fun HomeScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection stops reading while the screen is below STARTED. This lets the
    // view model's WhileSubscribed sharing wind down after its five-second grace.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val wallpapers = viewModel.wallpapers.collectAsLazyPagingItems()
    val systemController = LocalSystemController.current
    val bottomBarController = LocalBottomBarController.current
    val searchBarController = LocalMainSearchBarController.current
    val bottomBarState by bottomBarController.state
    val searchBarState by searchBarController.state

    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        systemController.resetBarsState()
        bottomBarController.update { it.copy(shouldDisplay = true) }
        searchBarController.update { it.copy(shouldDisplay = true) }
    }
    // Reruns when the main search opens, closes or changes, or when the remembered Wallhaven
    // search changes. With no main search, the bar shows nextMainSearch(), a blank query carrying
    // the last main search's filters, and hides the back button. Back passes null, which closes
    // the main search.
    LaunchedEffect(uiState.mainSearch, uiState.prevMainWallhavenSearch) {
        searchBarController.update {
            it.copy(
                search = uiState.mainSearch ?: viewModel.nextMainSearch(),
                showBackButton = uiState.mainSearch != null,
                onSearch = viewModel::setMainSearch,
                onBackClick = { viewModel.setMainSearch(null) },
                onFiltersClick = { viewModel.showFilters(true) },
            )
        }
    }

    // Only sources switched on get passed on. For example, {WALLHAVEN=true, REDDIT=false} leaves
    // just WALLHAVEN, and SourcesRow then shows no chips because there is no choice.
    val enabledSources = uiState.sources.filterValues { it }.keys
    Column(modifier = modifier.fillMaxSize()) {
        // room for the main search bar above
        Spacer(Modifier.height(with(LocalDensity.current) { searchBarState.bottom.toDp() } + 8.dp))
        SourcesRow(
            sources = enabledSources.toImmutableList(),
            modifier = Modifier.padding(horizontal = 8.dp),
            selectedSource = uiState.selectedSource,
            onSourceClick = viewModel::selectSource,
            onManageSourcesClick = { viewModel.showManageSourcesDialog(true) },
        )
        // Tags show only while browsing Wallhaven at home. Clicking one opens a main search, which
        // hides this row.
        if (uiState.selectedSource == OnlineSource.WALLHAVEN && uiState.mainSearch == null) {
            PopularTagsRow(
                tags = uiState.wallhaven.popularTags,
                modifier = Modifier.fillMaxWidth(),
                onTagClick = viewModel::onTagClick,
            )
        }
        // Names the subject of a Wallhaven tag or uploader search; for example, tag name "nature"
        // gives "#nature". Any other search, or no search, yields null and no Text.
        when (val meta = (uiState.mainSearch as? WallhavenSearch)?.meta) {
            is TagSearchMeta -> "#" + meta.wallhavenTag.name
            is UploaderSearchMeta -> "@" + meta.wallhavenUploader.username
            else -> null
        }?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium) }
        // The bottom padding adds the bottom bar's measured height to the 8 dp margin, so the last
        // items can scroll clear of the bar. A click navigates to the detail route built from the
        // wallpaper's source, id and thumbData.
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
    // Shown exactly while manageSourcesState is non-null. The dialog edits that snapshot, not the
    // live preferences.
    uiState.manageSourcesState?.let { sources ->
        ManageSourcesDialog(
            sources = sources,
            onSaveClick = viewModel::saveSources,
            onDismissRequest = { viewModel.showManageSourcesDialog(false) },
        )
    }
    // over the manage-sources dialog, which it returns to when dismissed
    if (uiState.showRedditInitDialog) {
        // Prefilled from the subreddits already in the home Reddit search, or empty when there is
        // none. Saving stores the subreddits and the pending sources; dismissing only hides this
        // dialog.
        RedditInitDialog(
            subreddits = uiState.reddit?.subreddits.orEmpty(),
            onSaveClick = viewModel::saveRedditSubreddits,
            onDismissRequest = viewModel::dismissRedditInitDialog,
        )
    }

    // The open main search, else the home search. This matches the view model's updateSearch
    // routing, so edits land in the same search that is shown.
    val editedSearch = uiState.mainSearch ?: uiState.homeSearch
    if (uiState.showFilters) {
        // The save dialog receives editedSearch as it was captured at this composition.
        FiltersBottomSheet(
            search = editedSearch,
            showBackButton = uiState.mainSearch != null,
            showNSFW = uiState.showNSFW,
            onChange = viewModel::updateSearch,
            // the sheet gives way to the dialogs
            onSaveClick = {
                viewModel.showFilters(false)
                viewModel.showSaveSearchAsDialog(editedSearch)
            },
            onSavedSearchesClick = {
                viewModel.showFilters(false)
                viewModel.showSavedSearches(true)
            },
            onDismissRequest = { viewModel.showFilters(false) },
        )
    }
    // A non-null saveSearchAsSearch both shows the dialog and holds the search to save. Its query
    // is offered as the name, and both Save and dismiss clear it.
    uiState.saveSearchAsSearch?.let { search ->
        SaveSearchAsDialog(
            initialName = search.query,
            onSaveClick = { name ->
                viewModel.saveSearch(name, search)
                viewModel.showSaveSearchAsDialog(null)
            },
            onDismissRequest = { viewModel.showSaveSearchAsDialog(null) },
        )
    }
    if (uiState.showSavedSearchesDialog) {
        // A chosen saved search goes through updateSearch, so it replaces the open main search if
        // there is one, otherwise the home search.
        SavedSearchesDialog(
            savedSearches = uiState.savedSearches,
            onSavedSearchClick = {
                viewModel.updateSearch(it.search)
                viewModel.showSavedSearches(false)
            },
            onDeleteClick = viewModel::deleteSavedSearch,
            onDismissRequest = { viewModel.showSavedSearches(false) },
        )
    }
}
