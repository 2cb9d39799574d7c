/*
 * Defines reusable composable lambdas, stored as values, that can be passed directly into slot
 * parameters of the folders sheet, plus a preview that renders the sheet inside a Surface.
 */
package com.raltelin.wallflow.ui.screens.local

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.local.LocalDirectory

/**
 * The RowScope receiver lets this lambda be passed straight to any slot whose content lambda runs
 * in a RowScope.
 */
internal val addLabel: @Composable (RowScope.() -> Unit) = @Composable {
  Text(text = stringResource(id = R.string.add))
}

internal val dirsLabel: @Composable (() -> Unit) = @Composable {
  Text(
    text = stringResource(R.string.dirs),
    style = MaterialTheme.typography.labelLarge,
  )
}

/**
 * The AnimatedVisibilityScope receiver matches AnimatedVisibility content, and the null
 * contentDescription leaves the icon out of accessibility announcements.
 */
internal val checkIcon: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
  Icon(
    imageVector = Icons.Default.Check,
    contentDescription = null,
    modifier = Modifier.size(16.dp),
  )
}

// Preview content: the folders sheet with a single sample directory
internal val manageFoldersSheetPreviewContent: @Composable (() -> Unit) = @Composable {
  // Arguments are positional: modifier, content padding, then the directory list shown by the
  // sheet.
  ManageFoldersSheetContent(
    Modifier.fillMaxSize(),
    PaddingValues(bottom = 44.dp),
    listOf(LocalDirectory(Uri.EMPTY, "/test/test1/test2")),
  )
}

/**
 * Wrapping in Surface gives the preview the theme's background and content colors.
 */
internal val manageFoldersSheetPreviewSurface: @Composable (() -> Unit) = @Composable {
  Surface(content = manageFoldersSheetPreviewContent)
}
