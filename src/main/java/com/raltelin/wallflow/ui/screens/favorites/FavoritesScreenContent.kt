/*
 * Splits the favorites screen into a grid that fills the whole width or, on expanded layouts, the
 * left half, with a viewer pane beside it. FavoritesScreenContentGrid and
 * FavoritesScreenContentViewer each return a composable function that is then called inside its
 * Box. All state arrives as parameters and every action leaves through a callback, so this
 * function holds no state of its own. Each callback defaults to a no-op object, which lets
 * previews and partial callers omit it.
 */
package com.raltelin.wallflow.ui.screens.favorites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Viewed
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader
import com.raltelin.wallflow.utils.DownloadStatus
import kotlinx.collections.immutable.ImmutableList

/** The favorites grid, with the selected wallpaper's viewer beside it when [isExpanded]. */
@Composable
fun FavoritesScreenContent(
    wallpapers: LazyPagingItems<Wallpaper>,
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    gridState: LazyStaggeredGridState,
    contentPadding: PaddingValues,
    favorites: ImmutableList<Favorite>,
    viewedList: ImmutableList<Viewed>,
    viewedWallpapersLook: ViewedWallpapersLook,
    blurSketchy: Boolean,
    blurNsfw: Boolean,
    selectedWallpaper: Wallpaper?,
    showSelection: Boolean,
    layoutPreferences: LayoutPreferences,
    fullWallpaper: Wallpaper?,
    fullWallpaperActionsVisible: Boolean,
    fullWallpaperDownloadStatus: DownloadStatus?,
    fullWallpaperLoading: Boolean,
    showFullWallpaperInfo: Boolean,
    isFullWallpaperFavorite: Boolean,
    onWallpaperClick: (Wallpaper) -> Unit = FavoritesScreenContentOnWallpaperClick,
    onWallpaperFavoriteClick: (Wallpaper) -> Unit = FavoritesScreenContentOnWallpaperFavoriteClick,
    onFullWallpaperTransform: () -> Unit = FavoritesScreenContentOnFullWallpaperTransform,
    onFullWallpaperTap: () -> Unit = FavoritesScreenContentOnFullWallpaperTap,
    onFullWallpaperInfoClick: () -> Unit = FavoritesScreenContentOnFullWallpaperInfoClick,
    onFullWallpaperInfoDismiss: () -> Unit = FavoritesScreenContentOnFullWallpaperInfoDismiss,
    onFullWallpaperShareLinkClick: () -> Unit = FavoritesScreenContentOnFullWallpaperShareLinkClick,
    onFullWallpaperShareImageClick: () -> Unit = FavoritesScreenContentOnFullWallpaperShareImageClick,
    onFullWallpaperApplyWallpaperClick: () -> Unit = FavoritesScreenContentOnFullWallpaperApplyWallpaperClick,
    onFullWallpaperFullScreenClick: () -> Unit = FavoritesScreenContentOnFullWallpaperFullScreenClick,
    onFullWallpaperTagClick: (WallhavenTag) -> Unit = FavoritesScreenContentOnFullWallpaperTagClick,
    onFullWallpaperUploaderClick: (WallhavenUploader) -> Unit = FavoritesScreenContentOnFullWallpaperUploaderClick,
    onFullWallpaperDownloadPermissionsGranted: () -> Unit = FavoritesScreenContentOnFullWallpaperDownloadPermissionsGranted,
) {
    // The grid function is built once, before the Row, and invoked in the first Box. It gets
    // showSelection apart from selectedWallpaper, and FavoritesScreen sets showSelection to
    // isExpanded. Every argument is passed by name, so reordering the builder's parameters cannot
    // swap same-typed Booleans such as blurSketchy and blurNsfw.
    val grid = FavoritesScreenContentGrid(
        layoutPreferences = layoutPreferences,
        gridState = gridState,
        contentPadding = contentPadding,
        wallpapers = wallpapers,
        blurSketchy = blurSketchy,
        blurNsfw = blurNsfw,
        selectedWallpaper = selectedWallpaper,
        showSelection = showSelection,
        favorites = favorites,
        viewedList = viewedList,
        viewedWallpapersLook = viewedWallpapersLook,
        onWallpaperClick = onWallpaperClick,
        onWallpaperFavoriteClick = onWallpaperFavoriteClick,
    )
    // Both boxes take weight 1f, so with the viewer shown each gets half the width. Without it,
    // the grid's single weighted box takes the whole row.
    Row(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) { grid() }
        // The pane needs both conditions: expanded with nothing selected shows the grid alone, and
        // a selection on a narrow layout shows no pane.
        if (isExpanded && selectedWallpaper != null) {
            // clear of the bottom bar, like the grid
            Box(modifier = Modifier.weight(1f).padding(bottom = contentPadding.calculateBottomPadding())) {
                // Many viewer callbacks share the type () -> Unit, so named arguments are what
                // keep, for example, InfoClick and InfoDismiss from being crossed.
                // onWallpaperFavoriteClick is shared with the grid, so favoriting from either side
                // goes through one callback. The trailing () composes the function the builder
                // returns.
                FavoritesScreenContentViewer(
                    selectedWallpaper = selectedWallpaper,
                    fullWallpaper = fullWallpaper,
                    fullWallpaperActionsVisible = fullWallpaperActionsVisible,
                    fullWallpaperDownloadStatus = fullWallpaperDownloadStatus,
                    fullWallpaperLoading = fullWallpaperLoading,
                    showFullWallpaperInfo = showFullWallpaperInfo,
                    isFullWallpaperFavorite = isFullWallpaperFavorite,
                    onFullWallpaperTransform = onFullWallpaperTransform,
                    onFullWallpaperTap = onFullWallpaperTap,
                    onFullWallpaperInfoClick = onFullWallpaperInfoClick,
                    onFullWallpaperInfoDismiss = onFullWallpaperInfoDismiss,
                    onFullWallpaperShareLinkClick = onFullWallpaperShareLinkClick,
                    onFullWallpaperShareImageClick = onFullWallpaperShareImageClick,
                    onFullWallpaperApplyWallpaperClick = onFullWallpaperApplyWallpaperClick,
                    onFullWallpaperFullScreenClick = onFullWallpaperFullScreenClick,
                    onFullWallpaperDownloadPermissionsGranted = onFullWallpaperDownloadPermissionsGranted,
                    onFullWallpaperTagClick = onFullWallpaperTagClick,
                    onFullWallpaperUploaderClick = onFullWallpaperUploaderClick,
                    onWallpaperFavoriteClick = onWallpaperFavoriteClick,
                )()
            }
        }
    }
}
