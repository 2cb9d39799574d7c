/*
 * Keeping each label as one top-level value, rather than an inline lambda at each call site, gives
 * the backup and restore composables a single stable instance to pass into slots. Each value looks
 * up its string only when composed, so the text follows the current configuration's language.
 */
package com.raltelin.wallflow.ui.screens.backuprestore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import com.raltelin.wallflow.R

// Shared composable lambdas used by the backup/restore dialogs and sections

internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(R.string.cancel))
}

/**
 * The RowScope receiver lets these labels be passed directly as the content slot of Material
 * buttons, which take RowScope content.
 */
internal val backupButtonLabel: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(R.string.backup))
}

internal val dialogCancelLabel: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(R.string.cancel))
}

internal val restoreButtonLabel: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(R.string.restore))
}

/**
 * Same text as backupButtonLabel but without a RowScope receiver, for slots outside a button row.
 */
internal val backupLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.backup))
}

/**
 * Surface supplies the theme's surface background and a matching content color, so the Text inside
 * the screen content picks up a readable default color.
 */
internal val screenContentOnSurface: @Composable () -> Unit = {
  Surface(content = defaultScreenContent)
}

/**
 * Headline of BackupContent's file row. tapToSetSaveLocationLabel below is that row's hint until a
 * file is chosen.
 */
internal val saveAsLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.save_as))
}

internal val tapToSetSaveLocationLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.tap_to_set_save_location))
}

internal val restoreLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.restore))
}

/**
 * Headline and hint for RestoreContent's file row, the only row shown before a summary exists.
 */
internal val backupFileLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.backup_file))
}

internal val tapToChooseBackupFileLabel: @Composable () -> Unit = {
  Text(text = stringResource(R.string.tap_to_choose_backup_file))
}

/**
 * The 0.38 alpha on onSurfaceVariant dims this text to Material's disabled-content emphasis, so
 * the empty state reads as inactive.
 */
internal val noSettingsFoundLabel: @Composable () -> Unit = {
  Text(
      text = stringResource(R.string.no_settings_found),
      color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .38f),
      fontStyle = FontStyle.Italic,
  )
}
