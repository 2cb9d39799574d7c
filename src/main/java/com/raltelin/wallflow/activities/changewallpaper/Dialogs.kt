/*
 * Dialogs for the wallpaper change screen; their content comes from the lambdas held in
 * DialogsLambdas.
 */
package com.raltelin.wallflow.activities.changewallpaper

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun ChangingWallpaperDialog(onDismissRequest: () -> Unit = {}) {
    // With the default empty handler, tapping outside or pressing back does nothing, so the
    // progress dialog stays until it leaves composition.
    Dialog(onDismissRequest = onDismissRequest, content = DialogsLambdas.changingWallpaperSurface)
}

@Composable
fun NoSourcesDialog(onDismissRequest: () -> Unit = {}) {
    // The OK button and dismissing outside the dialog both call the same onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest, content = DialogsLambdas.okButtonLabel) },
        text = DialogsLambdas.noSourcesText,
    )
}

@Composable
fun ProgressIndicator() {
    CircularProgressIndicator()
}
