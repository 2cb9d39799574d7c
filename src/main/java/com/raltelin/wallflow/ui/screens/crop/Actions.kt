/*
 * Lays out the crop screen's bottom row: Cancel at one end, Set at the other, and the
 * object-detection button between them only when showDetections is true. Every callback defaults
 * to doing nothing, which lets previews call Actions with no arguments.
 */
package com.raltelin.wallflow.ui.screens.crop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

/**
 * maxLines = 1 keeps a long translation from wrapping and growing the button. The RowScope
 * receiver limits these helpers to button content.
 */
@Composable
private fun RowScope.CancelButtonLabel() {
    Text(stringResource(R.string.cancel), maxLines = 1)
}

@Composable
private fun RowScope.SetButtonLabel() {
    Text(stringResource(R.string.set), maxLines = 1)
}

/** Cancel, the detections sheet (when the model found objects) and Set. */
@Composable
fun Actions(
    modifier: Modifier = Modifier,
    showDetections: Boolean = false,
    onCancelClick: () -> Unit = {},
    onDetectionsClick: () -> Unit = {},
    onSetClick: () -> Unit = {},
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        OutlinedButton(onClick = onCancelClick) { CancelButtonLabel() }
        if (showDetections) {
            TextButton(onClick = onDetectionsClick) { Text(stringResource(R.string.object_detection)) }
        }
        Button(onClick = onSetClick) { SetButtonLabel() }
    }
}
