package com.raltelin.wallflow.ui.screens.backuprestore

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.raltelin.wallflow.model.backup.BackupOptions
import com.raltelin.wallflow.model.backup.RestoreSummary
import com.raltelin.wallflow.ui.theme.WallFlowTheme

@Composable
fun BackupRestoreScreenContent(
    modifier: Modifier = Modifier,
    backupOptions: BackupOptions = BackupOptions(),
    backupFileName: String? = null,
    restoreOptions: BackupOptions = BackupOptions(),
    restoreFileName: String? = null,
    restoreSummary: RestoreSummary? = null,
    onBackupOptionsChange: (BackupOptions) -> Unit = {},
    onSaveAsClick: () -> Unit = {},
    onBackupClick: () -> Unit = {},
    onRestoreOptionsChange: (BackupOptions) -> Unit = {},
    onBackupFileClick: () -> Unit = {},
    onRestoreClick: () -> Unit = {},
) {
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = modifier) {
        TabRow(selectedTabIndex = selectedTab) {
            Tab(selected = selectedTab == 0, onClick = { selectedTab = 0 }, text = backupTabLabel)
            Tab(selected = selectedTab == 1, onClick = { selectedTab = 1 }, text = restoreTabLabel)
        }
        if (selectedTab == 0) {
            BackupContent(backupOptions, backupFileName, onBackupOptionsChange, onSaveAsClick, onBackupClick)
        } else {
            RestoreContent(
                restoreOptions, restoreFileName, restoreSummary, onRestoreOptionsChange, onBackupFileClick,
                onRestoreClick,
            )
        }
    }
}

@Preview
@Composable
private fun BackupRestoreScreenContentPreview() {
    WallFlowTheme(darkTheme = false, content = screenContentOnSurface)
}
