/*
 * Lays out the Local tab and draws its feed. LocalScreenContent wraps the arguments into a
 * LocalScreenContentFeed for the list pane and, in the expanded layout only, a
 * LocalScreenContentViewer for the detail pane. It then invokes them inside Boxes, either alone or
 * side by side in a Row. Feed shows an add-folder prompt when no folders exist, and otherwise
 * shows the staggered grid with a Manage button over it. All state comes in through parameters and
 * leaves through callbacks. Every parameter except wallpapers has a default, so previews can pass
 * very little.
 */
package com.raltelin.wallflow.ui.screens.local

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Viewed
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalDirectory
import com.raltelin.wallflow.ui.common.WallpaperStaggeredGrid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The grid of the folders' images; when [isExpanded], the selected one is shown beside it. */
@Composable
fun LocalScreenContent(
    wallpapers: LazyPagingItems<Wallpaper>,
    modifier: Modifier = Modifier,
    gridState: LazyStaggeredGridState = rememberLazyStaggeredGridState(),
    contentPadding: PaddingValues = PaddingValues(8.dp),
    folders: ImmutableList<LocalDirectory> = persistentListOf(),
    favorites: ImmutableList<Favorite> = persistentListOf(),
    viewedList: ImmutableList<Viewed> = persistentListOf(),
    viewedWallpapersLook: ViewedWallpapersLook = ViewedWallpapersLook.DIM_WITH_LABEL,
    selectedWallpaper: Wallpaper? = null,
    layoutPreferences: LayoutPreferences = LayoutPreferences(),
    isExpanded: Boolean = false,
    fullWallpaper: Wallpaper? = null,
    fullWallpaperActionsVisible: Boolean = true,
    fullWallpaperLoading: Boolean = false,
    showFullWallpaperInfo: Boolean = false,
    isFullWallpaperFavorite: Boolean = false,
    onWallpaperClick: (Wallpaper) -> Unit = LocalScreenContentOnWallpaperClick,
    onWallpaperFavoriteClick: (Wallpaper) -> Unit = LocalScreenContentOnWallpaperFavoriteClick,
    onFABClick: () -> Unit = LocalScreenContentOnFABClick,
    onFullWallpaperTransform: () -> Unit = LocalScreenContentOnFullWallpaperTransform,
    onFullWallpaperTap: () -> Unit = LocalScreenContentOnFullWallpaperTap,
    onFullWallpaperInfoClick: () -> Unit = LocalScreenContentOnFullWallpaperInfoClick,
    onFullWallpaperInfoDismiss: () -> Unit = LocalScreenContentOnFullWallpaperInfoDismiss,
    onFullWallpaperShareImageClick: () -> Unit = LocalScreenContentOnFullWallpaperShareImageClick,
    onFullWallpaperApplyWallpaperClick: () -> Unit = LocalScreenContentOnFullWallpaperApplyWallpaperClick,
    onFullWallpaperFullScreenClick: () -> Unit = LocalScreenContentOnFullWallpaperFullScreenClick,
    onAddFolderClick: () -> Unit = LocalScreenContentOnAddFolderClick,
) {
    // A new snapshot object is built on every recomposition, so it always carries the current
    // values. The arguments are positional and must follow the constructor's order. Several of
    // them share a type, such as the two () -> Unit callbacks, so a misordered pair would still
    // compile.
    val listPane = LocalScreenContentFeed(
        wallpapers, gridState, contentPadding, layoutPreferences, folders, favorites, viewedList, viewedWallpapersLook,
        isExpanded, selectedWallpaper, onWallpaperClick, onWallpaperFavoriteClick, onFABClick, onAddFolderClick,
    )
    // In the compact layout only the list is composed, and the viewer is never built. The early
    // return leaves the full-wallpaper parameters unused.
    if (!isExpanded) {
        Box(modifier = modifier) { listPane() }
        return
    }
    // The grid's onWallpaperFavoriteClick is also handed to the viewer, as the last positional
    // argument.
    val detailPane = LocalScreenContentViewer(
        selectedWallpaper, fullWallpaper, fullWallpaperActionsVisible, fullWallpaperLoading, showFullWallpaperInfo,
        isFullWallpaperFavorite, onFullWallpaperTransform, onFullWallpaperTap, onFullWallpaperInfoClick,
        onFullWallpaperInfoDismiss, onFullWallpaperShareImageClick, onFullWallpaperApplyWallpaperClick,
        onFullWallpaperFullScreenClick, onWallpaperFavoriteClick,
    )
    // Equal weights split the width in half, so a 1000 dp row gives two 500 dp panes. The right
    // half stays empty until a wallpaper is selected, because detailPane is only invoked for a
    // non-null selectedWallpaper.
    Row(modifier = modifier) {
        Box(modifier = Modifier.weight(1f)) { listPane() }
        // clear of the bottom bar, like the grid
        Box(modifier = Modifier.weight(1f).padding(bottom = contentPadding.calculateBottomPadding())) { if (selectedWallpaper != null) detailPane() }
    }
}

/**
 * Without folders, an "Add dir" button; else the grid, with a "Manage" FAB that is extended only
 * at the top of the grid.
 */
@Composable
fun Feed(
    wallpapers: LazyPagingItems<Wallpaper>,
    modifier: Modifier = Modifier,
    gridState: LazyStaggeredGridState = rememberLazyStaggeredGridState(),
    contentPadding: PaddingValues = PaddingValues(8.dp),
    layoutPreferences: LayoutPreferences = LayoutPreferences(),
    folders: ImmutableList<LocalDirectory> = persistentListOf(),
    favorites: ImmutableList<Favorite> = persistentListOf(),
    viewedList: ImmutableList<Viewed> = persistentListOf(),
    viewedWallpapersLook: ViewedWallpapersLook = ViewedWallpapersLook.DIM_WITH_LABEL,
    blurSketchy: Boolean = false,
    blurNsfw: Boolean = false,
    onWallpaperClick: (Wallpaper) -> Unit = FeedOnWallpaperClick,
    onWallpaperFavoriteClick: (Wallpaper) -> Unit = FeedOnWallpaperFavoriteClick,
    onFABClick: () -> Unit = FeedOnFABClick,
    onAddFolderClick: () -> Unit = FeedOnAddFolderClick,
    showSelection: Boolean = false,
    selectedWallpaper: Wallpaper? = null,
) {
    // A Box lets the FAB overlay the grid's bottom-end corner.
    Box(modifier = modifier) {
        // return@Box exits only the Box content. With no folders, neither the grid nor the FAB is
        // composed, and wallpapers is never read.
        if (folders.isEmpty()) {
            OutlinedButton(onClick = onAddFolderClick, modifier = Modifier.align(Alignment.Center), content = addDirButtonContent)
            return@Box
        }
        // The layout preferences are spread into the grid's separate options. Selection
        // highlighting appears only when both showSelection and a selectedWallpaper are supplied.
        WallpaperStaggeredGrid(
            modifier = Modifier.fillMaxSize(),
            gridState = gridState,
            contentPadding = contentPadding,
            wallpapers = wallpapers,
            blurSketchy = blurSketchy,
            blurNsfw = blurNsfw,
            selectedWallpaper = selectedWallpaper,
            showSelection = showSelection,
            gridType = layoutPreferences.gridType,
            gridColType = layoutPreferences.gridColType,
            gridColCount = layoutPreferences.gridColCount,
            gridColMinWidthPct = layoutPreferences.gridColMinWidthPct,
            roundedCorners = layoutPreferences.roundedCorners,
            onWallpaperClick = onWallpaperClick,
            onWallpaperFavoriteClick = onWallpaperFavoriteClick,
            favorites = favorites,
            viewedList = viewedList,
            viewedWallpapersLook = viewedWallpapersLook,
        )
        // The FAB's position comes from the content padding plus 8 dp. With a bottom padding of 64
        // dp and an end padding of 8 dp, it sits 72 dp above the bottom and 16 dp in from the end,
        // clear of the bottom bar.
        ExtendedFloatingActionButton(
            text = manageText,
            icon = manageIcon,
            onClick = onFABClick,
            expanded = rememberExpandedFab(gridState),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(contentPadding)
                .padding(8.dp),
        )
    }
}
