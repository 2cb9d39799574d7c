/*
 * Renders the backup and restore forms as scrollable columns of checkbox rows, a file row and an
 * action button. Each checkbox reports a change by copying the incoming BackupOptions with one
 * flag flipped and passing the copy to onOptionsChange, so the caller owns the state and feeds it
 * back in. The restore form offers only the parts the RestoreSummary says are present.
 */
package com.raltelin.wallflow.ui.screens.backuprestore

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.backup.BackupOptions
import com.raltelin.wallflow.model.backup.RestoreSummary

/**
 * Full opacity when enabled, otherwise 0.38. OptionItem applies it to the headline so a disabled
 * row's label fades along with its checkbox.
 */
fun getAlpha(enabled: Boolean): Float = if (enabled) 1f else 0.38f

@Composable
private fun OptionItem(
    @StringRes label: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    supportingContent: (@Composable () -> Unit)? = null,
) {
    // The whole row toggles by passing !checked, so tapping the label or the checkbox reports the
    // same new value. With enabled false, both paths are inert.
    ListItem(
        modifier = Modifier.clickable(enabled = enabled) { onCheckedChange(!checked) },
        headlineContent = { Text(stringResource(label), modifier = Modifier.alpha(getAlpha(enabled))) },
        supportingContent = supportingContent,
        leadingContent = { Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled) },
    )
}

@Composable
private fun FileItem(
    label: @Composable () -> Unit,
    fileName: String?,
    hint: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // The supporting line shows the chosen file name when fileName is non-null and the hint
    // otherwise, so one row serves as both prompt and result.
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        headlineContent = label,
        supportingContent = if (fileName != null) ({ Text(fileName) }) else hint,
    )
}

@Composable
internal fun BackupContent(
    options: BackupOptions,
    fileName: String?,
    onOptionsChange: (BackupOptions) -> Unit,
    onSaveAsClick: () -> Unit,
    onBackupClick: () -> Unit,
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        OptionItem(R.string.settings, options.settings, { onOptionsChange(options.copy(settings = it)) })
        OptionItem(R.string.favorites, options.favorites, { onOptionsChange(options.copy(favorites = it)) })
        OptionItem(R.string.saved_searches, options.savedSearches, { onOptionsChange(options.copy(savedSearches = it)) })
        OptionItem(R.string.viewed, options.viewed, { onOptionsChange(options.copy(viewed = it)) })
        FileItem(saveAsLabel, fileName, tapToSetSaveLocationLabel, onSaveAsClick)
        // Backup needs both a destination file and at least one chosen part. Data-class equality
        // with an all-false BackupOptions means that, for example, viewed=true alone enables it.
        Button(
            onClick = onBackupClick,
            modifier = Modifier.padding(16.dp),
            enabled = fileName != null && options != BackupOptions(false, false, false, false),
            content = backupButtonLabel,
        )
    }
}

@Composable
internal fun RestoreContent(
    options: BackupOptions,
    fileName: String?,
    summary: RestoreSummary?,
    onOptionsChange: (BackupOptions) -> Unit,
    onBackupFileClick: () -> Unit,
    onRestoreClick: () -> Unit,
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        FileItem(backupFileLabel, fileName, tapToChooseBackupFileLabel, onBackupFileClick)
        // Until a summary exists, only the file row shows. return@Column leaves the column's
        // content lambda, not RestoreContent.
        if (summary == null) return@Column
        // Each shown check is the user's choice ANDed with what the backup holds, so
        // options.favorites true with summary.favorites null shows false. Settings is a plain
        // flag, while the other parts are nullable.
        val settings = options.settings && summary.settings
        val favorites = options.favorites && summary.favorites != null
        val savedSearches = options.savedSearches && summary.savedSearches != null
        val viewed = options.viewed && summary.viewed != null
        OptionItem(
            R.string.settings, settings, { onOptionsChange(options.copy(settings = it)) }, summary.settings,
            if (summary.settings) null else noSettingsFoundLabel,
        )
        OptionItem(R.string.favorites, favorites, { onOptionsChange(options.copy(favorites = it)) }, summary.favorites != null) {
            FavoritesCountText(summary, favorites, summary.favorites != null)
        }
        OptionItem(
            R.string.saved_searches, savedSearches, { onOptionsChange(options.copy(savedSearches = it)) },
            summary.savedSearches != null,
        ) {
            SavedSearchesCountText(summary, savedSearches, summary.savedSearches != null)
        }
        OptionItem(R.string.viewed, viewed, { onOptionsChange(options.copy(viewed = it)) }, summary.viewed != null) {
            ViewedCountText(summary, viewed, summary.viewed != null)
        }
        // Restore uses the combined values, not options, so it is enabled only when some part is
        // both chosen and present in the backup.
        Button(
            onClick = onRestoreClick,
            modifier = Modifier.padding(16.dp),
            enabled = settings || favorites || savedSearches || viewed,
            content = restoreButtonLabel,
        )
    }
}
