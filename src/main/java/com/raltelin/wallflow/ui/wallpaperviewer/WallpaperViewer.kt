/*
 * Draws a wallpaper full screen over black. One Box stacks the image layer, a loading or retry
 * indicator, an animated action bar and an info sheet. Only zoom and pan are kept locally. Action
 * visibility, download status, favorite state and the open info sheet all come in as parameters,
 * and every user action goes out through a callback, so a caller such as WallpaperScreen decides
 * what changes. WallpaperInfo fills the sheet: for Wallhaven it shows uploader, counts, size and
 * tags; for other kinds it shows only the resolution, plus a file path for local images.
 */
package com.raltelin.wallflow.ui.wallpaperviewer

import android.text.format.Formatter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalWallpaper
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader
import com.raltelin.wallflow.model.wallhaven.WallhavenWallpaper
import com.raltelin.wallflow.model.reddit.RedditWallpaper
import com.raltelin.wallflow.ui.common.permissions.rememberPermissionsRequest
import com.raltelin.wallflow.utils.DownloadStatus
import com.raltelin.wallflow.utils.StoragePermissions
import com.raltelin.wallflow.utils.getRealPath

/**
 * A wallpaper in full: [thumbData] shows until the full image of [wallpaper] has loaded; pinch
 * zooms and pans (reported by [onTransform]), a tap calls [onTap]. The action row (when
 * [actionsVisible]) offers info, share link (Wallhaven), share image, download (asks for
 * [StoragePermissions.getPermissions] first, then [onDownloadPermissionsGranted]), apply, favorite
 * and, with [showFullScreenAction], full screen. [showInfo] opens the info sheet. Without a
 * wallpaper and not [isLoading], a retry button calls [onRetry].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WallpaperViewer(
    modifier: Modifier = Modifier,
    thumbData: String? = null,
    wallpaper: Wallpaper? = null,
    actionsVisible: Boolean = true,
    downloadStatus: DownloadStatus? = null,
    isLoading: Boolean = false,
    showInfo: Boolean = false,
    isFavorite: Boolean = false,
    enabled: Boolean = true,
    showFullScreenAction: Boolean = false,
    onTransform: () -> Unit = {},
    onTap: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onInfoDismiss: () -> Unit = {},
    onShareLinkClick: () -> Unit = {},
    onShareImageClick: () -> Unit = {},
    onApplyWallpaperClick: () -> Unit = {},
    onFullScreenClick: () -> Unit = {},
    onDownloadPermissionsGranted: () -> Unit = {},
    onRetry: () -> Unit = {},
    onTagClick: (WallhavenTag) -> Unit = {},
    onUploaderClick: (WallhavenUploader) -> Unit = {},
    onFavoriteClick: () -> Unit = {},
) {
    // scale and offset are remembered with wallpaper as the key, so switching to another wallpaper
    // resets the view to 1x with no pan.
    var scale by remember(wallpaper) { mutableFloatStateOf(1f) }
    var offset by remember(wallpaper) { mutableStateOf(Offset.Zero) }
    // Each gesture step multiplies the scale and clamps it to 1..5: at 4x, a pinch of 1.5 gives 6,
    // which is stored as 5. When the scale is back to exactly 1, the offset snaps to zero, so an
    // unzoomed image cannot be dragged off centre. Otherwise the pan is added to the offset.
    // Rotation is ignored.
    val transformState = rememberTransformableState { zoom, pan, _ ->
        scale = (scale * zoom).coerceIn(1f, 5f)
        offset = if (scale == 1f) Offset.Zero else offset + pan
        // onTransform fires on every step of a pinch or drag, not once per gesture.
        onTransform()
    }
    // The download action below calls this request instead of calling onDownloadPermissionsGranted
    // itself, which puts the permission request in front of the callback.
    val requestDownload = rememberPermissionsRequest(StoragePermissions.getPermissions(), onDownloadPermissionsGranted)

    // Children draw in order, so the indicator, retry button, action bar and sheet sit over the
    // image.
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // pointerInput is keyed on onTap, so a new callback restarts tap detection. The
        // graphicsLayer applies scale and offset to both images together, which keeps the
        // thumbnail and the full image aligned while zoomed.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(onTap) { detectTapGestures(onTap = { onTap() }) }
                .transformable(transformState)
                .graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y),
        ) {
            // The thumbnail stays underneath, so it shows through until the full image on top of
            // it has loaded.
            AsyncImage(model = thumbData, contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())
            // Only Wallhaven and Reddit wallpapers get a full-size image layer here. Any other
            // kind, including local ones, shows only thumbData.
            if (wallpaper is WallhavenWallpaper || wallpaper is RedditWallpaper) {
                AsyncImage(model = (wallpaper as? WallhavenWallpaper)?.data ?: (wallpaper as RedditWallpaper).data, contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())
            }
        }
        // The progress bar takes precedence: while isLoading is true, no retry button shows, even
        // when there is no wallpaper yet.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().statusBarsPadding())
        } else if (wallpaper == null) {
            // Retry appears only once loading has finished without a wallpaper, which is the state
            // the view model leaves after a failed load.
            TextButton(onClick = onRetry, modifier = Modifier.align(Alignment.Center)) { Text(stringResource(R.string.retry)) }
        }
        // The bar stays hidden while there is no wallpaper, whatever actionsVisible says, and it
        // animates in and out when either value changes.
        AnimatedVisibility(
            visible = actionsVisible && wallpaper != null,
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
        ) {
            // A half-transparent black strip keeps the white icons readable over bright images.
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)).padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                Action(Icons.Default.Info, R.string.info, enabled, onInfoClick)
                // Share link appears only for the two kinds that shareLink can turn into a URL.
                if (wallpaper is WallhavenWallpaper || wallpaper is RedditWallpaper) {
                    Action(Icons.Default.Share, R.string.share_link, enabled, onShareLinkClick)
                }
                Action(Icons.Default.Send, R.string.share_image, enabled, onShareImageClick)
                // Local wallpapers get no download slot at all.
                if (wallpaper !is LocalWallpaper) {
                    // The slot shows a spinner while the download is pending or running, and a
                    // disabled done icon after success. For null, Failed or Cancelled it shows the
                    // download button, so a download that failed can be started again.
                    when (downloadStatus) {
                        is DownloadStatus.Pending, is DownloadStatus.Running ->
                            CircularProgressIndicator(modifier = Modifier.padding(12.dp).size(24.dp), color = Color.White)
                        is DownloadStatus.Success -> Action(Icons.Default.Done, R.string.downloaded, false) {}
                        else -> Action(Icons.Default.KeyboardArrowDown, R.string.download, enabled, requestDownload)
                    }
                }
                Action(Icons.Default.Check, R.string.apply_wallpaper, enabled, onApplyWallpaperClick)
                // The icon and its content description both follow isFavorite, so the description
                // names what a tap will do.
                Action(
                    if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    if (isFavorite) R.string.remove_from_favorites else R.string.add_to_favorites,
                    enabled,
                    onFavoriteClick,
                )
                if (showFullScreenAction) {
                    Action(Icons.Default.KeyboardArrowUp, R.string.full_screen, enabled, onFullScreenClick)
                }
            }
        }
        // The sheet opens only when a wallpaper is present. Dismissing it calls onInfoDismiss, and
        // the sheet closes only when the caller sets showInfo back to false.
        if (showInfo && wallpaper != null) {
            ModalBottomSheet(onDismissRequest = onInfoDismiss) {
                WallpaperInfo(wallpaper, onTagClick, onUploaderClick)
            }
        }
    }
}

/**
 * The label string doubles as the icon's content description for accessibility. enabled = false
 * greys the button out and ignores clicks.
 */
@Composable
private fun Action(icon: ImageVector, label: Int, enabled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(icon, contentDescription = stringResource(label), tint = Color.White)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WallpaperInfo(
    wallpaper: Wallpaper,
    onTagClick: (WallhavenTag) -> Unit,
    onUploaderClick: (WallhavenUploader) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(bottom = 16.dp).navigationBarsPadding()) {
        if (wallpaper is LocalWallpaper) {
            // For a local image, the folder from getRealPath is joined with the file name: folder
            // Pictures and name a.jpg give Pictures/a.jpg. If no folder is found, the raw content
            // URI string is shown instead.
            val path = getRealPath(context, wallpaper.data)?.let { it + "/" + wallpaper.name } ?: wallpaper.data.toString()
            Text(path, modifier = Modifier.padding(horizontal = 16.dp))
        }
        // The rows below read fields that exist only on WallhavenWallpaper, so every other kind
        // stops after the resolution row.
        if (wallpaper !is WallhavenWallpaper) {
            InfoRow(R.string.resolution, "${wallpaper.resolution.width}x${wallpaper.resolution.height}")
            // return@Column leaves the Column content lambda early and keeps the rows already
            // emitted.
            return@Column
        }
        // The uploader row appears only when the wallpaper has an uploader, and tapping it passes
        // that uploader on.
        wallpaper.uploader?.let { uploader ->
            InfoRow(R.string.uploader, uploader.username, Modifier.clickable { onUploaderClick(uploader) })
        }
        InfoRow(R.string.views, wallpaper.views.toString())
        InfoRow(R.string.favorites, wallpaper.favorites.toString())
        // Width and height are joined with an x: 1920 and 1080 become 1920x1080.
        InfoRow(R.string.resolution, "${wallpaper.resolution.width}x${wallpaper.resolution.height}")
        // formatFileSize turns the raw byte count into a localized size string with a unit instead
        // of a bare number.
        InfoRow(R.string.size, Formatter.formatFileSize(context, wallpaper.fileSize))
        // Tags wrap onto more lines as needed, and a null tag list shows no chips.
        FlowRow(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            wallpaper.tags.orEmpty().forEach { tag ->
                SuggestionChip(onClick = { onTagClick(tag) }, label = { Text("#" + tag.name) })
            }
        }
    }
}

/**
 * InfoRow shows the label small as an overline, with the value as the headline below it.
 */
@Composable
private fun InfoRow(label: Int, value: String, modifier: Modifier = Modifier) {
    ListItem(
        headlineContent = { Text(value) },
        overlineContent = { Text(stringResource(label)) },
        modifier = modifier,
    )
}
