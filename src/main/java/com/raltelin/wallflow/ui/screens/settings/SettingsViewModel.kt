/*
 * Backs the settings screen by combining app preferences, detection models, saved searches, the
 * auto-wallpaper work status and a local download status into one state. Setters launch a
 * repository write and return its Job, and new values reach the screen only through the repository
 * flows. Saving a model downloads its file into a private models directory before writing the row,
 * and deleting removes both the row and the file. Auto-wallpaper changes are stored first and then
 * drive the unique periodic work, whose status flows back as nextRun.
 */
package com.raltelin.wallflow.ui.screens.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.model.search.SavedSearch
import com.raltelin.wallflow.data.preferences.AppPreferences
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.utils.DownloadManager
import com.raltelin.wallflow.utils.DownloadStatus
import com.raltelin.wallflow.utils.ExifWriteType
import com.raltelin.wallflow.workers.AutoWallpaperWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

data class SettingsUiState(
    val appPreferences: AppPreferences = AppPreferences(),
    val objectDetectionModels: ImmutableList<ObjectDetectionModelEntity> = persistentListOf(),
    val savedSearches: ImmutableList<SavedSearch> = persistentListOf(),
    val nextRun: NextRun = NextRun.NotScheduled,
    val modelDownloadStatus: DownloadStatus? = null,
)

@HiltViewModel
class SettingsViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val objectDetectionModelRepository: ObjectDetectionModelRepository,
    private val downloadManager: DownloadManager,
    private val savedSearchRepository: SavedSearchRepository,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application) {
    /**
     * getInstance returns the process-wide WorkManager, so the work-info flow below sees this
     * unique work wherever it is enqueued in the app.
     */
    private val workManager = WorkManager.getInstance(application)
    /**
     * Not persisted: it only reports the download started by saveObjectDetectionModel, and it is
     * reset to null after a successful save.
     */
    private val modelDownloadStatus = MutableStateFlow<DownloadStatus?>(null)

    /**
     * nextRun uses the first entry for the unique work that is not finished. isFinished is true
     * for succeeded, failed and cancelled work, so cancelled work reads as not scheduled.
     */
    val uiState: StateFlow<SettingsUiState> = combine(
        appPreferencesRepository.appPreferencesFlow,
        objectDetectionModelRepository.observeAll(),
        savedSearchRepository.observeAll(),
        workManager.getWorkInfosForUniqueWorkFlow(AutoWallpaperWorker.WORK_NAME),
        modelDownloadStatus,
    ) { prefs, models, savedSearches, workInfos, downloadStatus ->
        SettingsUiState(
            appPreferences = prefs,
            objectDetectionModels = models.toImmutableList(),
            savedSearches = savedSearches.toImmutableList(),
            nextRun = workInfos.firstOrNull { !it.state.isFinished }.toNextRun(),
            modelDownloadStatus = downloadStatus,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SettingsUiState())

    /**
     * No unfinished work gives NotScheduled, and RUNNING gives Running. Enqueued or blocked work
     * gives a time built from nextScheduleTimeMillis.
     */
    private fun WorkInfo?.toNextRun() = when (this?.state) {
        null -> NextRun.NotScheduled
        WorkInfo.State.RUNNING -> NextRun.Running
        else -> NextRun.NextRunTime(Instant.fromEpochMilliseconds(nextScheduleTimeMillis))
    }

    /**
     * The returned Job is the launched write. The new theme reaches the screen through
     * appPreferencesFlow, not from this call.
     */
    fun setTheme(theme: Theme) = viewModelScope.launch { appPreferencesRepository.updateTheme(theme) }

    fun setBlurSketchy(blur: Boolean) = viewModelScope.launch { appPreferencesRepository.updateBlurSketchy(blur) }

    fun setBlurNsfw(blur: Boolean) = viewModelScope.launch { appPreferencesRepository.updateBlurNsfw(blur) }

    fun setExifWriteType(type: ExifWriteType) = viewModelScope.launch {
        appPreferencesRepository.updateExifWriteType(type)
    }

    fun setViewedWallpapersLook(look: ViewedWallpapersLook) = viewModelScope.launch {
        appPreferencesRepository.updateViewedWallpapersLook(look)
    }

    /**
     * Deletes every viewed record, so afterwards no wallpaper is marked as viewed.
     */
    fun clearViewedWallpapers() = viewModelScope.launch { viewedRepository.deleteAll() }

    fun selectObjectDetectionModel(model: ObjectDetectionModelEntity) = viewModelScope.launch {
        appPreferencesRepository.updateObjectDetectionModelId(model.id)
    }

    /**
     * Adds a model, or edits [model]: a new URL is downloaded into the app's files first, and the
     * row is written once the download succeeds; then [onSaved] runs.
     */
    fun saveObjectDetectionModel(
        model: ObjectDetectionModelEntity?,
        name: String,
        url: String,
        onSaved: () -> Unit,
    ) = viewModelScope.launch {
        // Starts from the existing file name, which is replaced only when a download happens.
        var fileName = model?.fileName
        // For a new model, model?.url is null and never equals url, which forces a download. An
        // edit keeps the old file when the URL is unchanged.
        if (model?.url != url) {
            val context = getApplication<Application>()
            downloadManager.requestDownload(context, url, directory = File(context.filesDir, MODELS_DIR))
                .collect { modelDownloadStatus.value = it }
            // Only the last status counts. If it is not Success, the coroutine ends here: nothing
            // is written, onSaved never runs, and that status stays in the state.
            val status = modelDownloadStatus.value as? DownloadStatus.Success ?: return@launch
            fileName = File(status.filePath).name
        }
        // A new model gets id 0, while an edit reuses its id. fileName is non-null here because a
        // new model always downloads, and an unchanged edit keeps its old name.
        objectDetectionModelRepository.upsert(
            ObjectDetectionModelEntity(id = model?.id ?: 0, name = name, fileName = fileName!!, url = url),
        )
        // Cleared before onSaved, so the edit dialog starts without an old status the next time it
        // opens.
        modelDownloadStatus.value = null
        onSaved()
    }

    fun deleteObjectDetectionModel(model: ObjectDetectionModelEntity) = viewModelScope.launch {
        objectDetectionModelRepository.delete(model)
        // Deletes the file from the same directory the download was given. File.delete returns
        // false rather than throwing when the file is absent.
        File(File(getApplication<Application>().filesDir, MODELS_DIR), model.fileName).delete()
    }

    /** Stores [prefs] and schedules the periodic work when enabled, else cancels it. */
    fun updateAutoWallpaperPreferences(prefs: AutoWallpaperPreferences) = viewModelScope.launch {
        appPreferencesRepository.updateAutoWallpaperPreferences(prefs)
        if (prefs.enabled) {
            // UPDATE changes an existing work's request under the same unique name instead of
            // adding a second one, so saving a new frequency reschedules the existing work.
            val request = PeriodicWorkRequestBuilder<AutoWallpaperWorker>(prefs.frequencyHours, TimeUnit.HOURS).build()
            workManager.enqueueUniquePeriodicWork(
                AutoWallpaperWorker.WORK_NAME,
                ExistingPeriodicWorkPolicy.UPDATE,
                request,
            )
        } else {
            // Cancelled work counts as finished in the work-info flow, so nextRun becomes
            // NotScheduled.
            workManager.cancelUniqueWork(AutoWallpaperWorker.WORK_NAME)
        }
    }

    private companion object {
        /**
         * Subdirectory of filesDir used by both the download path and the delete path.
         */
        const val MODELS_DIR = "object_detection_models"
    }
}
