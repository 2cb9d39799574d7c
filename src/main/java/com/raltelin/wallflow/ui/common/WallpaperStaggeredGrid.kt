package com.raltelin.wallflow.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.preferences.GridColType
import com.raltelin.wallflow.data.preferences.GridType
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.model.Favorite
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Viewed
import com.raltelin.wallflow.model.Wallpaper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun WallpaperStaggeredGrid(
    modifier: Modifier = Modifier,
    gridState: LazyStaggeredGridState = rememberLazyStaggeredGridState(),
    contentPadding: PaddingValues = PaddingValues(8.dp),
    wallpapers: LazyPagingItems<Wallpaper>,
    blurSketchy: Boolean = false,
    blurNsfw: Boolean = false,
    selectedWallpaper: Wallpaper? = null,
    showSelection: Boolean = false,
    gridType: GridType = GridType.STAGGERED,
    gridColType: GridColType = GridColType.ADAPTIVE,
    gridColCount: Int = 2,
    gridColMinWidthPct: Int = 30,
    roundedCorners: Boolean = true,
    onWallpaperClick: (Wallpaper) -> Unit = {},
    onWallpaperFavoriteClick: (Wallpaper) -> Unit = {},
    favorites: ImmutableList<Favorite> = persistentListOf(),
    viewedList: ImmutableList<Viewed> = persistentListOf(),
    viewedWallpapersLook: ViewedWallpapersLook = ViewedWallpapersLook.DIM_WITH_LABEL,
) {
    BoxWithConstraints(modifier = modifier) {
        LazyVerticalStaggeredGrid(
            columns = when (gridColType) {
                GridColType.ADAPTIVE -> StaggeredGridCells.Adaptive(maxWidth * gridColMinWidthPct / 100)
                GridColType.FIXED -> StaggeredGridCells.Fixed(gridColCount)
            },
            state = gridState,
            contentPadding = contentPadding,
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (wallpapers.itemCount == 0 && wallpapers.loadState.refresh is LoadState.Loading) {
                items(count = 6, itemContent = PlaceholderWallpaperItemContent)
            }
            items(count = wallpapers.itemCount, key = wallpapers.itemKey { it.source.name + it.id }) { index ->
                val wallpaper = wallpapers[index]
                if (wallpaper == null) {
                    PlaceholderWallpaperCard()
                    return@items
                }
                WallpaperCard(
                    wallpaper = wallpaper,
                    blur = wallpaper.purity == Purity.SKETCHY && blurSketchy || wallpaper.purity == Purity.NSFW && blurNsfw,
                    selected = showSelection && selectedWallpaper?.id == wallpaper.id && selectedWallpaper.source == wallpaper.source,
                    fixedSize = gridType == GridType.FIXED_SIZE,
                    roundedCorners = roundedCorners,
                    isFavorite = favorites.any { it.sourceId == wallpaper.id && it.source == wallpaper.source },
                    viewedLook = viewedWallpapersLook.takeIf { viewedList.any { it.sourceId == wallpaper.id && it.source == wallpaper.source } },
                    onClick = { onWallpaperClick(wallpaper) },
                    onFavoriteClick = { onWallpaperFavoriteClick(wallpaper) },
                )
            }
        }
    }
}

@Composable
private fun WallpaperCard(
    wallpaper: Wallpaper,
    blur: Boolean,
    selected: Boolean,
    fixedSize: Boolean,
    roundedCorners: Boolean,
    isFavorite: Boolean,
    viewedLook: ViewedWallpapersLook?,
    onClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    val shape = if (roundedCorners) MaterialTheme.shapes.medium else RectangleShape
    val ratio = if (fixedSize || wallpaper.resolution.height == 0) 9f / 16 else wallpaper.resolution.width.toFloat() / wallpaper.resolution.height
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio)
            .clip(shape)
            .then(if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape) else Modifier)
            .clickable(onClick = onClick),
    ) {
        AsyncImage(
            model = wallpaper.thumbData,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .then(if (blur) Modifier.blur(16.dp) else Modifier),
        )
        if (viewedLook == ViewedWallpapersLook.DIM || viewedLook == ViewedWallpapersLook.DIM_WITH_LABEL || viewedLook == ViewedWallpapersLook.DIM_WITH_ICON) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
        when (viewedLook) {
            ViewedWallpapersLook.DIM_WITH_LABEL, ViewedWallpapersLook.LABEL -> Text(
                text = stringResource(R.string.viewed),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
            )
            ViewedWallpapersLook.DIM_WITH_ICON, ViewedWallpapersLook.ICON -> Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = stringResource(R.string.viewed),
                tint = Color.White,
                modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
            )
            else -> {}
        }
        if (isFavorite) {
            IconButton(onClick = onFavoriteClick, modifier = Modifier.align(Alignment.BottomEnd)) {
                Icon(
                    imageVector = Icons.Default.Favorite,
                    contentDescription = stringResource(R.string.favorites),
                    tint = Color.White,
                )
            }
        }
    }
}

@Composable
fun PlaceholderWallpaperCard(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(9f / 16)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceVariant),
    )
}
