/*
 * Draws nothing until the view model has read the preferences. It then chooses a dialog from the
 * state and closes the task once the change is no longer running.
 */
package com.raltelin.wallflow.activities.changewallpaper

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.raltelin.wallflow.activities.main.Hilt_MainActivity
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.Status
import com.raltelin.wallflow.ui.theme.WallFlowTheme
import com.raltelin.wallflow.ui.theme.isDarkTheme

/** Changes the wallpaper now (from the quick-settings tile) and closes when done. */
class ChangeWallpaperActivity : Hilt_MainActivity(1) {
    private val viewModel: ChangeWallpaperViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Null means the preferences are still loading, so nothing is drawn yet.
            val state = uiState ?: return@setContent
            WallFlowTheme(darkTheme = isDarkTheme(state.theme)) {
                when {
                    // With no sources no work is queued, so this dialog stays until dismissed, and
                    // dismissing it closes the task.
                    !state.hasSources -> NoSourcesDialog(onDismissRequest = ::finishAndRemoveTask)
                    // A null status covers the gap before WorkManager reports the queued work.
                    // SUCCEEDED and FAILED both reach the else branch, which finishes the task
                    // once.
                    state.autoWallpaperStatus == null || state.autoWallpaperStatus == Status.RUNNING -> ChangingWallpaperDialog()
                    else -> LaunchedEffect(Unit) { finishAndRemoveTask() }
                }
            }
        }
    }
}
