package com.raltelin.wallflow.ui.screens.crop

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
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

@Composable
private fun SetToLabel() {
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
