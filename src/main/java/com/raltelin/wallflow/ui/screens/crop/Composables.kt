/*
 * Provides the crop screen's target chooser, the rows of the object-detection list, and previews
 * wrapped in Surface. TopActions maps each chip to a fixed set of WallpaperTarget values and hands
 * that whole set back through onTargetsChange, so the caller stores it and passes it in again as
 * targets. DetectionsBottomSheetContent lists detections lazily and reports the tapped one to the
 * caller.
 */
package com.raltelin.wallflow.ui.screens.crop

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.preferences.WallpaperTarget
import com.raltelin.wallflow.model.Detection
import com.raltelin.wallflow.model.DetectionWithBitmap

@Composable
private fun TopActionsPreview() {
    // TopActions gets its backdrop and padding from the caller's modifier. Here that is
    // half-transparent black.
    TopActions(
        modifier = Modifier
            .background(color = Color.Black.copy(alpha = 0.5f), shape = RectangleShape)
            .padding(8.dp)
    )
}

@Composable
@Preview
private fun SurfaceTopActionsPreview() {
    // Surface supplies the themed background and content color that a bare composable lacks in a
    // preview.
    Surface {
        TopActionsPreview()
    }
}

/**
 * Horizontal padding only, since Actions spreads its buttons to both edges.
 */
@Composable
private fun ActionsPreview() {
    Actions(
        modifier = Modifier.padding(horizontal = 32.dp)
    )
}

@Composable
@Preview
private fun SurfaceActionsPreview() {
    Surface {
        ActionsPreview()
    }
}

/**
 * Plain label composables that fill the FilterChip label slots in TopActions.
 */
@Composable
private fun HomeScreenLabel() {
    Text(stringResource(R.string.home_screen))
}

@Composable
private fun LockScreenLabel() {
    Text(stringResource(R.string.lock_screen))
}

@Composable
private fun BothLabel() {
    Text(stringResource(R.string.both))
}

@Composable
private fun DetectionsItemPreview() {
    // createBitmap rejects a zero width or height, so 1×1 is the smallest bitmap this preview can
    // build.
    DetectionsItem(
        detectionWithBitmap = DetectionWithBitmap(
            detection = Detection.EMPTY,
            croppedImage = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        )
    )
}

@Composable
@Preview
private fun SurfaceDetectionsItemPreview() {
    Surface {
        DetectionsItemPreview()
    }
}

/** The "set to" choice: home screen, lock screen or both. */
@Composable
fun TopActions(
    modifier: Modifier = Modifier,
    targets: Set<WallpaperTarget> = setOf(WallpaperTarget.HOME, WallpaperTarget.LOCK),
    onTargetsChange: (Set<WallpaperTarget>) -> Unit = {},
) {
    // Each option is a whole set rather than a single flag, so choosing Both sends {HOME, LOCK} in
    // one change rather than two.
    val options = listOf<Pair<Set<WallpaperTarget>, @Composable () -> Unit>>(
        setOf(WallpaperTarget.HOME) to { HomeScreenLabel() },
        setOf(WallpaperTarget.LOCK) to { LockScreenLabel() },
        setOf(WallpaperTarget.HOME, WallpaperTarget.LOCK) to { BothLabel() },
    )
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A chip is lit only on exact set equality. With the default {HOME, LOCK}, only Both is
        // lit, not HOME even though it is a subset, and an empty set lights none.
        options.forEach { (option, label) ->
            FilterChip(selected = targets == option, onClick = { onTargetsChange(option) }, label = label)
        }
    }
}

@Composable
fun DetectionsItem(detectionWithBitmap: DetectionWithBitmap, modifier: Modifier = Modifier) {
    val detection = detectionWithBitmap.detection
    // The score becomes a whole percent by truncation: 0.876 gives 87.6 and then 87%, not 88%. The
    // cropped bitmap fits a 56dp square slot and has no content description.
    ListItem(
        modifier = modifier,
        headlineContent = { Text(detection.label) },
        supportingContent = { Text("${(detection.score * 100).toInt()}%") },
        leadingContent = {
            Image(detectionWithBitmap.croppedImage.asImageBitmap(), null, Modifier.size(56.dp))
        },
    )
}

@Composable
fun DetectionsBottomSheetContent(
    modifier: Modifier = Modifier,
    detections: List<DetectionWithBitmap>,
    onDetectionClick: (DetectionWithBitmap) -> Unit,
) {
    LazyColumn(modifier) {
        // The whole item is clickable, and the callback receives the same DetectionWithBitmap that
        // was drawn.
        items(detections) {
            DetectionsItem(it, Modifier.clickable { onDetectionClick(it) })
        }
    }
}
