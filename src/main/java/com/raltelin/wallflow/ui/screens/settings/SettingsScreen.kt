/*
 * Renders the settings list with at most one dialog over it. A single nullable SettingsDialog
 * value chooses which dialog is open: section callbacks set it, and option callbacks call the view
 * model and then clear it. The object-detection model dialogs form a chain of list, edit and
 * delete that move between each other instead of closing. They share the model chosen for editing
 * through a separate remembered value. Preferences and lists come from the view model's uiState,
 * collected with lifecycle awareness.
 */
package com.raltelin.wallflow.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.TopBar
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.screens.destinations.LayoutSettingsScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.WallhavenApiKeyDialogDestination
import com.raltelin.wallflow.ui.screens.settings.composables.AutoWallpaperSetToDialog
import com.raltelin.wallflow.ui.screens.settings.composables.AutoWallpaperSourceOptionsDialog
import com.raltelin.wallflow.ui.screens.settings.composables.DeleteObjectDetectionModelDialog
import com.raltelin.wallflow.ui.screens.settings.composables.ObjectDetectionModelEditDialog
import com.raltelin.wallflow.ui.screens.settings.composables.ObjectDetectionModelOptionsDialog
import com.raltelin.wallflow.ui.screens.settings.composables.OptionsDialog
import com.raltelin.wallflow.ui.screens.settings.composables.ThemeOptionsDialog
import com.raltelin.wallflow.ui.screens.settings.composables.autoWallpaperSection
import com.raltelin.wallflow.ui.screens.settings.composables.exifWriteTypeLabel
import com.raltelin.wallflow.ui.screens.settings.composables.generalSection
import com.raltelin.wallflow.ui.screens.settings.composables.objectDetectionSection
import com.raltelin.wallflow.ui.screens.settings.composables.viewedLookLabel
import com.raltelin.wallflow.ui.screens.settings.composables.viewedWallpapersSection
import com.raltelin.wallflow.utils.ExifWriteType

/**
 * Each constant names one dialog. EDIT_MODEL is reached only from MODELS, and DELETE_MODEL only
 * from EDIT_MODEL, never from the list sections.
 */
private enum class SettingsDialog { THEME, EXIF, MODELS, EDIT_MODEL, DELETE_MODEL, VIEWED_LOOK, SOURCES, SET_TO, FREQUENCY }

@Composable
fun SettingsScreen(
    navController: NavController,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val systemController = LocalSystemController.current
    val bottomBarController = LocalBottomBarController.current
    val searchBarController = LocalMainSearchBarController.current
    // Runs once on entry: it resets the system bars and hides both the bottom bar and the main
    // search bar.
    LaunchedEffect(Unit) {
        systemController.resetBarsState()
        bottomBarController.update { it.copy(shouldDisplay = false) }
        searchBarController.update { it.copy(shouldDisplay = false) }
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, which
    // lets the view model's WhileSubscribed timeout stop its sources.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val prefs = uiState.appPreferences
    val autoPrefs = prefs.autoWallpaperPreferences
    // This uses plain remember, not rememberSaveable, so the open dialog and the model being
    // edited are lost when the activity is recreated.
    var dialog by remember { mutableStateOf<SettingsDialog?>(null) }
    // null means the edit dialog adds a new model; otherwise it edits this one. It is set before
    // switching to EDIT_MODEL, so the dialog sees it in the same recomposition.
    var editModel by remember { mutableStateOf<ObjectDetectionModelEntity?>(null) }
    // One lambda shared by the single-choice dialogs to close after a choice or on dismiss.
    val dismiss = { dialog = null }

    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            navController = navController,
            showBackButton = true,
            title = { Text(stringResource(R.string.settings)) },
        )
        LazyColumn {
            generalSection(
                theme = prefs.theme,
                blurSketchy = prefs.blurSketchy,
                blurNsfw = prefs.blurNsfw,
                exifWriteType = prefs.exifWriteType,
                onThemeClick = { dialog = SettingsDialog.THEME },
                onLayoutClick = { navController.navigate(LayoutSettingsScreenDestination.INSTANCE.route) },
                onWallhavenApiKeyClick = { navController.navigate(WallhavenApiKeyDialogDestination.INSTANCE.route) },
                onBlurSketchyChange = { viewModel.setBlurSketchy(it) },
                onBlurNsfwChange = { viewModel.setBlurNsfw(it) },
                onExifWriteTypeClick = { dialog = SettingsDialog.EXIF },
            )
            // Passes the model whose id equals the selected id, or null when no loaded model
            // matches.
            objectDetectionSection(
                model = uiState.objectDetectionModels.firstOrNull { it.id == prefs.objectDetectionModelId },
                onModelClick = { dialog = SettingsDialog.MODELS },
            )
            viewedWallpapersSection(
                look = prefs.viewedWallpapersLook,
                onLookClick = { dialog = SettingsDialog.VIEWED_LOOK },
                onClearClick = { viewModel.clearViewedWallpapers() },
            )
            // The switch writes a copy of the current auto-wallpaper preferences with only enabled
            // changed. Through the view model, that also schedules or cancels the periodic work.
            autoWallpaperSection(
                preferences = autoPrefs,
                nextRun = uiState.nextRun,
                onEnabledChange = { viewModel.updateAutoWallpaperPreferences(autoPrefs.copy(enabled = it)) },
                onSourcesClick = { dialog = SettingsDialog.SOURCES },
                onSetToClick = { dialog = SettingsDialog.SET_TO },
                onFrequencyClick = { dialog = SettingsDialog.FREQUENCY },
            )
        }
    }

    // Composed after the Column, so an open dialog is placed over the list; when the value is
    // null, no dialog is composed.
    when (dialog) {
        // The write is launched in the view model, so dismiss runs right away without waiting for
        // it to finish.
        SettingsDialog.THEME -> ThemeOptionsDialog(
            theme = prefs.theme,
            onOptionClick = { viewModel.setTheme(it); dismiss() },
            onDismissRequest = dismiss,
        )
        SettingsDialog.EXIF -> OptionsDialog(
            title = { Text(stringResource(R.string.exif_write_type)) },
            options = ExifWriteType.entries,
            selected = prefs.exifWriteType,
            label = { exifWriteTypeLabel(it) },
            onOptionClick = { viewModel.setExifWriteType(it); dismiss() },
            onDismissRequest = dismiss,
        )
        // Add clears editModel so the edit dialog starts empty, while edit stores the chosen
        // model. Both switch to EDIT_MODEL instead of closing.
        SettingsDialog.MODELS -> ObjectDetectionModelOptionsDialog(
            models = uiState.objectDetectionModels,
            selectedModelId = prefs.objectDetectionModelId,
            onOptionClick = { viewModel.selectObjectDetectionModel(it); dismiss() },
            onAddClick = { editModel = null; dialog = SettingsDialog.EDIT_MODEL },
            onEditClick = { editModel = it; dialog = SettingsDialog.EDIT_MODEL },
            onDismissRequest = dismiss,
        )
        // editModel is passed so the view model can tell add from edit and skip the download when
        // the URL is unchanged. The dialog returns to MODELS only when the save callback runs,
        // which happens after a successful download and write. Dismissing goes back to the list
        // rather than closing.
        SettingsDialog.EDIT_MODEL -> ObjectDetectionModelEditDialog(
            model = editModel,
            downloadStatus = uiState.modelDownloadStatus,
            onSaveClick = { name, url -> viewModel.saveObjectDetectionModel(editModel, name, url) { dialog = SettingsDialog.MODELS } },
            onDeleteClick = { dialog = SettingsDialog.DELETE_MODEL },
            onDismissRequest = { dialog = SettingsDialog.MODELS },
        )
        // Shown only while editModel holds a model. Confirming deletes it and returns to the list;
        // dismissing goes back to the edit dialog.
        SettingsDialog.DELETE_MODEL -> editModel?.let { model ->
            DeleteObjectDetectionModelDialog(
                model = model,
                onConfirmClick = { viewModel.deleteObjectDetectionModel(model); dialog = SettingsDialog.MODELS },
                onDismissRequest = { dialog = SettingsDialog.EDIT_MODEL },
            )
        }
        SettingsDialog.VIEWED_LOOK -> OptionsDialog(
            title = { Text(stringResource(R.string.viewed_wallpapers_look)) },
            options = ViewedWallpapersLook.entries,
            selected = prefs.viewedWallpapersLook,
            label = { viewedLookLabel(it) },
            onOptionClick = { viewModel.setViewedWallpapersLook(it); dismiss() },
            onDismissRequest = dismiss,
        )
        SettingsDialog.SOURCES -> AutoWallpaperSourceOptionsDialog(
            preferences = autoPrefs,
            savedSearches = uiState.savedSearches,
            onSaveClick = { viewModel.updateAutoWallpaperPreferences(it); dismiss() },
            onDismissRequest = dismiss,
        )
        // The chosen value replaces the whole stored set of targets.
        SettingsDialog.SET_TO -> AutoWallpaperSetToDialog(
            targets = autoPrefs.targets,
            onOptionClick = { viewModel.updateAutoWallpaperPreferences(autoPrefs.copy(targets = it)); dismiss() },
            onDismissRequest = dismiss,
        )
        // Fixed choices in hours. When auto-wallpaper is enabled, the chosen value becomes the
        // periodic work interval with TimeUnit.HOURS. It is also the format argument of the
        // every-n-hours label.
        SettingsDialog.FREQUENCY -> OptionsDialog(
            title = { Text(stringResource(R.string.frequency)) },
            options = listOf(1L, 3L, 6L, 12L, 24L),
            selected = autoPrefs.frequencyHours,
            label = { stringResource(R.string.every_n_hours, it) },
            onOptionClick = { viewModel.updateAutoWallpaperPreferences(autoPrefs.copy(frequencyHours = it)); dismiss() },
            onDismissRequest = dismiss,
        )
        // No dialog is open.
        null -> {}
    }
}
