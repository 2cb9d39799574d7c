package com.raltelin.wallflow.ui.screens.backuprestore

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

// Shared composable lambdas used by the backup/restore screen content

internal val backupTabLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.backup))
}

internal val restoreTabLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.restore))
}

/**
 * Renders the screen content with all default arguments. screenContentOnSurface wraps it in a
 * Surface so it gets a themed background.
 */
internal val defaultScreenContent: @Composable () -> Unit = {
  BackupRestoreScreenContent()
}
