package com.raltelin.wallflow.ui.screens.backuprestore

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

// Shared composable lambdas used by the backup/restore screen

internal val backupAndRestoreLabel: @Composable () -> Unit = {
  Text(
      text = stringResource(R.string.backup_and_restore),
      maxLines = 1,
  )
}
