/*
 * Holds the set-wallpaper screen's state: the decoded image, the model's detections each with a
 * cut-out thumbnail, and the wallpaper targets. load decodes the image first and then runs
 * detection. It publishes each result into uiState as soon as it is ready, so the cropper can open
 * before detection finishes. setWallpaper later reads the targets from that same state.
 */
package com.raltelin.wallflow.activities.setwallpaper

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raltelin.wallflow.data.preferences.WallpaperTarget
import com.raltelin.wallflow.model.DetectionWithBitmap
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both the home and lock screens are targeted until the user changes the choice.
 */
data class SetWallpaperUiState(
    val bitmap: Bitmap? = null,
    val detections: List<DetectionWithBitmap> = emptyList(),
    val targets: Set<WallpaperTarget> = setOf(WallpaperTarget.HOME, WallpaperTarget.LOCK),
)

/** Built from the activity's intent extras: [WallpaperViewerViewModel.EXTRA_URI] is the image. */
class SetWallpaperViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * Read once at construction, and it throws when the extras carry no URI, so the activity must
     * be started with one.
     */
    private val uri: Uri = savedStateHandle[WallpaperViewerViewModel.EXTRA_URI]!!
    private val _uiState = MutableStateFlow(SetWallpaperUiState())
    val uiState = _uiState.asStateFlow()
    private var loadJob: Job? = null

    /** Decodes the image once, then runs the selected object-detection model, if any, on it. */
    fun load(objectDetector: ObjectDetector, modelFile: suspend () -> File?, ioDispatcher: CoroutineDispatcher) {
        // Any later call returns here, whether or not the first job has finished, so the decode
        // and detection happen at most once.
        if (loadJob != null) return
        loadJob = viewModelScope.launch {
            val bitmap = withContext(ioDispatcher) {
                getApplication<Application>().contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
            }
            _uiState.update { it.copy(bitmap = bitmap) }
            // Without a usable model file the detections stay empty, and only the bitmap is
            // published.
            val file = modelFile() ?: return@launch
            val detections = withContext(ioDispatcher) {
                // a file the detector cannot read as a model finds nothing
                runCatching { objectDetector.detect(file, bitmap) }.getOrDefault(emptyList()).map {
                    val box = it.box
                    // Cuts each box out of the full image. The float values are truncated, so a
                    // box at left 10.7 with width 50.9 becomes x 10 and width 50.
                    val cropped = Bitmap.createBitmap(
                        bitmap, box.left.toInt(), box.top.toInt(), box.width.toInt(), box.height.toInt(),
                    )
                    DetectionWithBitmap(it, cropped)
                }
            }
            _uiState.update { it.copy(detections = detections) }
        }
    }

    fun setTargets(targets: Set<WallpaperTarget>) = _uiState.update { it.copy(targets = targets) }

    suspend fun setWallpaper(bitmap: Bitmap, ioDispatcher: CoroutineDispatcher) = withContext(ioDispatcher) {
        // For example, HOME and LOCK map to FLAG_SYSTEM and FLAG_LOCK, which are ORed into one
        // value that covers both screens.
        val which = _uiState.value.targets
            .map { if (it == WallpaperTarget.HOME) WallpaperManager.FLAG_SYSTEM else WallpaperManager.FLAG_LOCK }
            .reduce(Int::or)
        // null sets no visible crop hint, and true allows the new wallpaper to be backed up.
        WallpaperManager.getInstance(getApplication()).setBitmap(bitmap, null, true, which)
    }
}
