/*
 * Turns one request to change the wallpaper into a stream of states for ChangeWallpaperActivity.
 * The flow reads preferences once and stops with hasSources false when no source is set. Otherwise
 * it queues the change and maps WorkManager's reports for that unique work into three statuses,
 * reusing the theme it read at the start.
 */
package com.raltelin.wallflow.activities.changewallpaper

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.workers.AutoWallpaperWorker
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * Null until the preferences are read. With sources, enqueues the one-time change and follows it.
 */
@HiltViewModel
class ChangeWallpaperViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
) : AndroidViewModel(application) {
    /**
     * Eager sharing starts this flow as soon as the view model exists, so the work is queued once
     * per view model and not again when the UI recomposes.
     */
    val uiState: StateFlow<ChangeWallpaperActivityUiState?> = flow {
        // first() takes a single snapshot, so later preference changes such as a new theme do not
        // reach this state.
        val prefs = appPreferencesRepository.appPreferencesFlow.first()
        if (!AutoWallpaperWorker.hasSources(prefs.autoWallpaperPreferences)) {
            emit(ChangeWallpaperActivityUiState(prefs.theme, false, null))
            return@flow
        }
        val workManager = WorkManager.getInstance(application)
        // Suspends until the enqueue result is ready, and only then starts observing the work's
        // info.
        AutoWallpaperWorker.changeNow(application).await()
        emitAll(
            workManager.getWorkInfosForUniqueWorkFlow(AutoWallpaperWorker.CHANGE_NOW_WORK_NAME).mapNotNull { infos ->
                val state = infos.lastOrNull()?.state ?: return@mapNotNull null
                // ENQUEUED, BLOCKED and RUNNING all count as running, so the dialog stays until a
                // final state arrives.
                val status = when (state) {
                    WorkInfo.State.SUCCEEDED -> Status.SUCCEEDED
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> Status.FAILED
                    else -> Status.RUNNING
                }
                ChangeWallpaperActivityUiState(prefs.theme, true, status)
            },
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
