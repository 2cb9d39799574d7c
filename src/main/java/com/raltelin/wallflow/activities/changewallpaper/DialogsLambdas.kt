/*
 * Holds the composable bodies the dialogs use. The no-sources dialog takes its button label and
 * text from here. The progress dialog nests changingWallpaperRow inside changingWallpaperSurface.
 * The last two values wrap whole dialogs with their default, empty dismiss handlers.
 */
package com.raltelin.wallflow.activities.changewallpaper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R

/**
 * Each value is built once when the object initialises, so recompositions reuse the same lambda
 * instances instead of allocating new ones.
 */
internal object DialogsLambdas {
    // no sources dialog
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
        )
    }
    /**
     * Body text for the no-sources dialog; okButtonLabel is its button label, hence the RowScope
     * receiver.
     */
    val noSourcesText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.no_sources_set),
        )
    }

    // changing wallpaper dialog
    val changingWallpaperRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Spinner first, then the label. spacedBy puts 16 dp between them and centres the pair
            // when the row is wider than its content.
            ProgressIndicator()
            // stringResource resolves the text during composition, so it follows the current
            // locale.
            Text(
                text = stringResource(id = R.string.changing_wallpaper),
            )
        }
    }
    /**
     * Borrows the alert dialog's shape, colour and tonal elevation so the progress row looks like
     * a standard dialog.
     */
    val changingWallpaperSurface: @Composable () -> Unit = {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor,
            tonalElevation = AlertDialogDefaults.TonalElevation,
            content = changingWallpaperRow,
        )
    }
    /**
     * Both dialogs here use the default empty onDismissRequest, so dismissing them has no effect.
     */
    val changingWallpaperDialogContent: @Composable () -> Unit = {
        ChangingWallpaperDialog()
    }
    val noSourcesDialogContent: @Composable () -> Unit = {
        NoSourcesDialog()
    }
}
