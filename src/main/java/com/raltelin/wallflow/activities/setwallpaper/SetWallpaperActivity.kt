/*
 * Shows a full-screen cropper for one image and sets the cropped result as the wallpaper. onCreate
 * gives the view model a detector, the model-file lookup and the IO dispatcher. Once the view
 * model publishes the decoded bitmap, a launched effect opens the cropper on it and suspends until
 * the user accepts or cancels. On accept, the cropped bitmap is written to the chosen targets, and
 * either way the activity then finishes. Detections found by the model are offered in a bottom
 * sheet, and picking one moves the crop region onto its box.
 */
package com.raltelin.wallflow.activities.setwallpaper

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.mr0xf00.easycrop.CropResult
import com.mr0xf00.easycrop.CropperPreview
import com.mr0xf00.easycrop.rememberImageCropper
import com.raltelin.wallflow.activities.main.Hilt_MainActivity
import com.raltelin.wallflow.data.preferences.AppPreferences
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.ui.screens.crop.Actions
import com.raltelin.wallflow.ui.screens.crop.DetectionsBottomSheetContent
import com.raltelin.wallflow.ui.screens.crop.TopActions
import com.raltelin.wallflow.ui.theme.WallFlowTheme
import com.raltelin.wallflow.ui.theme.isDarkTheme
import com.raltelin.wallflow.utils.DownloadManager
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import stubs.ObjectDetectorStandIn

class SetWallpaperActivity : Hilt_MainActivity(2) {
    @Inject
    lateinit var appPreferencesRepository: AppPreferencesRepository

    @Inject
    lateinit var objectDetectionModelRepository: ObjectDetectionModelRepository

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * The extras become the contents of the view model's SavedStateHandle, which is where
     * SetWallpaperViewModel reads the image URI.
     */
    private val viewModel: SetWallpaperViewModel by viewModels(extrasProducer = {
        // An empty Bundle is used when the intent has no extras, so the default-args key is always
        // set.
        MutableCreationExtras(defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, intent.extras ?: Bundle())
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // load runs on every creation, including after rotation, but it ignores every call after
        // the first one, so the image is decoded only once per view model.
        super.onCreate(savedInstanceState)
        // TFLite cannot run on these machines; its stand-in takes its place (see stubs/)
        viewModel.load(ObjectDetectorStandIn(), ::selectedModelFile, ioDispatcher)
        setContent { Content() }
    }

    /** The selected object-detection model's file (settings downloads it there), if any. */
    private suspend fun selectedModelFile(): File? {
        // first() takes a single snapshot of the preferences rather than observing them, so a
        // model chosen while this screen is open is not used.
        val id = appPreferencesRepository.appPreferencesFlow.first().objectDetectionModelId
        // When no stored model has this id, there is no file, and load skips detection.
        val model = objectDetectionModelRepository.getById(id) ?: return null
        // A model that is recorded but not yet downloaded also gives null, because the file must
        // already exist on disk.
        return File(filesDir, "object_detection_models/" + model.fileName).takeIf { it.exists() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val prefs by appPreferencesRepository.appPreferencesFlow.collectAsStateWithLifecycle(AppPreferences())
        val cropper = rememberImageCropper()
        val cropState = cropper.cropState
        var showDetections by remember { mutableStateOf(false) }
        // Keyed on the bitmap, so the effect starts when the view model publishes it and restarts
        // only if a different bitmap arrives. While the bitmap is still null, the effect returns
        // at once.
        LaunchedEffect(uiState.bitmap) {
            val bitmap = uiState.bitmap ?: return@LaunchedEffect
            // Suspends until cropState.done is called from the Cancel or Set buttons below.
            val result = cropper.crop(bitmap.asImageBitmap())
            if (result is CropResult.Success) {
                // Suspends until the wallpaper is written, so finish() cannot run before the write
                // completes.
                viewModel.setWallpaper(result.bitmap.asAndroidBitmap(), ioDispatcher)
            }
            // Reached after both accept and cancel, so every way out of the crop closes the
            // activity.
            finish()
        }
        WallFlowTheme(darkTheme = isDarkTheme(prefs.theme)) {
            Surface(color = Color.Black) {
                Box(Modifier.fillMaxSize()) {
                    // cropState stays null until crop has started, so the preview appears only
                    // once the bitmap is loaded.
                    if (cropState != null) {
                        CropperPreview(cropState, Modifier.fillMaxSize().systemBarsPadding().padding(vertical = 72.dp))
                    }
                    TopActions(
                        modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(8.dp),
                        targets = uiState.targets,
                        onTargetsChange = viewModel::setTargets,
                    )
                    // The detections button is shown only when the model found something. With no
                    // model file the list stays empty and the button is hidden.
                    Actions(
                        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        showDetections = uiState.detections.isNotEmpty(),
                        onCancelClick = { cropState?.done(accept = false) },
                        onDetectionsClick = { showDetections = true },
                        onSetClick = { cropState?.done(accept = true) },
                    )
                }
            }
            if (showDetections) {
                // Dismissing the sheet only hides it and leaves the crop region unchanged.
                ModalBottomSheet(onDismissRequest = { showDetections = false }) {
                    DetectionsBottomSheetContent(
                        detections = uiState.detections,
                        onDetectionClick = {
                            cropState?.region = it.detection.box
                            showDetections = false
                        },
                    )
                }
            }
        }
    }
}
