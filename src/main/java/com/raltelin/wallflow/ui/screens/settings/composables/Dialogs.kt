/*
 * Builds the settings screen's dialogs: choosing a theme, choosing an object detection model,
 * adding, editing and deleting a model, picking auto-wallpaper sources and picking the wallpaper
 * target. Single-choice dialogs share OptionRow and the generic OptionsDialog. None of these
 * dialogs closes itself; every close goes through the caller's onDismissRequest or an option
 * callback. The model edit dialog owns its name, URL and saving state and passes the same
 * MutableState objects to the content, text and button composables, which read and write them. The
 * sources dialog edits a private copy of the preferences until Save.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.model.search.SavedSearch
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.preferences.WallpaperTarget
import com.raltelin.wallflow.utils.DownloadStatus

@Composable
fun ThemeOptionsDialog(
    theme: Theme,
    onOptionClick: (Theme) -> Unit = ThemeOptionsDialogOnOptionClick,
    onDismissRequest: () -> Unit = ThemeOptionsDialogOnDismissRequest,
) {
    // The only button shows the cancel text and just dismisses. Choosing a theme reports the pick
    // through onOptionClick and leaves closing to the caller.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = themeTitle,
        text = { ThemeOptionsContent(theme = theme, onOptionClick = onOptionClick) },
        confirmButton = { TextButton(onClick = onDismissRequest, content = cancelText) },
    )
}

@Composable
fun ThemeOptionsContent(
    theme: Theme,
    onOptionClick: (Theme) -> Unit = ThemeOptionsContentOnOptionClick,
) {
    Column {
        // Rows follow the declaration order of Theme, and the row whose constant equals theme is
        // the one marked.
        Theme.entries.forEach {
            OptionRow(selected = it == theme, onClick = ThemeOptionClick(onOptionClick, it)) { Text(themeLabel(it)) }
        }
    }
}

/**
 * Maps each theme to its string resource. The when has no else, so a new Theme constant won't
 * compile until it gets a label here. The general section also uses this as supporting text.
 */
@Composable
fun themeLabel(theme: Theme) = stringResource(
    when (theme) {
        Theme.SYSTEM -> R.string.theme_system
        Theme.LIGHT -> R.string.theme_light
        Theme.DARK -> R.string.theme_dark
    },
)

/** A radio row: [label] beside a radio button, the whole row selectable. */
@Composable
fun OptionRow(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit) {
    // The RadioButton gets a null onClick, so it only draws. The selectable modifier takes taps
    // anywhere on the row and gives the row radio semantics for accessibility.
    ListItem(
        modifier = Modifier.selectable(selected = selected, onClick = onClick),
        headlineContent = label,
        leadingContent = { RadioButton(selected = selected, onClick = null) },
    )
}

/** A dialog that offers [options] as radio rows; picking one calls [onOptionClick]. */
@Composable
fun <T> OptionsDialog(
    title: @Composable () -> Unit,
    options: List<T>,
    selected: T,
    label: @Composable (T) -> String,
    onOptionClick: (T) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // A row is marked when its option equals selected by ==, so options such as sets compare by
    // content. If nothing matches, no row is marked.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title,
        text = {
            Column {
                options.forEach { OptionRow(selected = it == selected, onClick = { onOptionClick(it) }) { Text(label(it)) } }
            }
        },
        confirmButton = { TextButton(onClick = onDismissRequest, content = cancelText) },
    )
}

@Composable
fun ObjectDetectionModelOptionsDialog(
    models: List<ObjectDetectionModelEntity>,
    selectedModelId: Long,
    onOptionClick: (ObjectDetectionModelEntity) -> Unit = ObjectDetectionModelOptionsDialogOnOptionClick,
    onAddClick: () -> Unit = ObjectDetectionModelOptionsDialogOnAddClick,
    onEditClick: (ObjectDetectionModelEntity?) -> Unit = ObjectDetectionModelOptionsDialogOnEditClick,
    onDismissRequest: () -> Unit = ObjectDetectionModelOptionsDialogOnDismissRequest,
) {
    // Wraps ObjectDetectionModelOptionsContent. The content calls onEditClick only with a non-null
    // model, which this nullable-accepting handler still takes.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = objectDetectionModelTitle,
        text = {
            ObjectDetectionModelOptionsContent(
                models = models,
                selectedModelId = selectedModelId,
                onOptionClick = onOptionClick,
                onEditClick = onEditClick,
                onAddClick = onAddClick,
            )
        },
        confirmButton = { TextButton(onClick = onDismissRequest, content = cancelText) },
    )
}

@Composable
fun ObjectDetectionModelOptionsContent(
    models: List<ObjectDetectionModelEntity>,
    selectedModelId: Long,
    onOptionClick: (ObjectDetectionModelEntity) -> Unit = ObjectDetectionModelOptionsContentOnOptionClick,
    onEditClick: (ObjectDetectionModelEntity) -> Unit = ObjectDetectionModelOptionsContentOnEditClick,
    onAddClick: () -> Unit = ObjectDetectionModelOptionsContentOnAddClick,
) {
    Column {
        // Each model is one row, and its radio row takes the width left after the edit button. The
        // row whose id equals selectedModelId is marked, so an id that matches no model marks
        // none.
        models.forEach {
            Row {
                Column(Modifier.weight(1f)) {
                    OptionRow(selected = it.id == selectedModelId, onClick = ObjectDetectionModelOptionClick(onOptionClick, it)) {
                        ObjectDetectionModelName(it)
                    }
                }
                TextButton(onClick = { onEditClick(it) }) { Text(stringResource(R.string.edit_model)) }
            }
        }
        // The add button follows the rows, so with an empty list it is the only control shown.
        TextButton(onClick = onAddClick) { addModelText() }
    }
}

/** The add (null [model]) or edit dialog of a model; its fields live as long as the dialog. */
@Composable
fun ObjectDetectionModelEditDialog(
    model: ObjectDetectionModelEntity?,
    downloadStatus: DownloadStatus?,
    onSaveClick: (String, String) -> Unit,
    onDeleteClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // remember has no key, so the fields take the model's name and URL once, when the dialog
    // enters composition; an add dialog starts both empty. A different model passed in later
    // leaves the fields unchanged.
    val nameState = remember { mutableStateOf(model?.name ?: "") }
    val urlState = remember { mutableStateOf(model?.url ?: "") }
    // Save sets this flag, which disables the fields and the Save and Delete buttons. Only the
    // failed-download effect below sets it back.
    val saving = remember { mutableStateOf(false) }
    // a failed download lets the fields be edited again
    LaunchedEffect(downloadStatus) { if (downloadStatus is DownloadStatus.Failed) saving.value = false }
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            // A null downloadStatus is passed on as Pending, so the progress bar stays hidden
            // until a Running status arrives.
            ObjectDetectionModelEditDialogContent(
                model = model,
                onDismissRequest = onDismissRequest,
                saving = saving,
                onSaveClick = onSaveClick,
                onDeleteClick = onDeleteClick,
                downloadStatus = downloadStatus ?: DownloadStatus.Pending.INSTANCE,
                nameState = nameState,
                urlState = urlState,
            )
        }
    }
}

@Composable
fun UnpaddedAlertDialogContent(
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    buttons: @Composable () -> Unit,
) {
    // Title and buttons get 24 dp side padding here but text gets none, so the text decides its
    // own margins; the model edit text pads itself 24 dp on every side.
    Column(Modifier.padding(vertical = 24.dp)) {
        Column(Modifier.padding(horizontal = 24.dp)) { title() }
        text()
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.End) { buttons() }
    }
}

@Composable
fun ObjectDetectionModelEditDialogText(
    modifier: Modifier,
    downloadStatus: DownloadStatus,
    nameState: MutableState<String>,
    urlState: MutableState<String>,
    saving: MutableState<Boolean>,
) {
    // Both fields are disabled while saving, so the values sent by Save can't change during the
    // download.
    Column(modifier.padding(24.dp)) {
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            label = nameLabel,
            enabled = !saving.value,
            singleLine = true,
        )
        OutlinedTextField(
            value = urlState.value,
            onValueChange = { urlState.value = it },
            label = urlLabel,
            enabled = !saving.value,
            singleLine = true,
        )
        // The bar shows only while a save is in flight and the download reports Running. The
        // lambda reads the progress at draw time, and LinearProgressIndicator expects a value from
        // 0 to 1.
        if (saving.value && downloadStatus is DownloadStatus.Running) {
            LinearProgressIndicator(progress = { downloadStatus.progress }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
        }
    }
}

@Composable
fun ObjectDetectionModelEditDialogButtons(
    model: ObjectDetectionModelEntity?,
    onDeleteClick: () -> Unit,
    onDismissRequest: () -> Unit,
    saving: MutableState<Boolean>,
    onSaveClick: (String, String) -> Unit,
    nameState: MutableState<String>,
    urlState: MutableState<String>,
) {
    // Delete appears only when editing an existing model and is disabled while saving. Cancel
    // stays enabled throughout.
    if (model != null) {
        TextButton(onClick = onDeleteClick, enabled = !saving.value, content = deleteText)
    }
    TextButton(onClick = onDismissRequest, content = cancelText)
    // Save sets saving before calling onSaveClick, which disables the button so a second tap can't
    // send the same values again. For example, name "x" with URL " " keeps it disabled, because a
    // blank URL fails isNotBlank. The values are passed untrimmed.
    TextButton(
        onClick = {
            saving.value = true
            onSaveClick(nameState.value, urlState.value)
        },
        enabled = !saving.value && nameState.value.isNotBlank() && urlState.value.isNotBlank(),
        content = saveText,
    )
}

@Composable
fun DeleteObjectDetectionModelDialog(
    model: ObjectDetectionModelEntity,
    onConfirmClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // There is no text body: the title, built from the model's name, asks for confirmation. Delete
    // calls onConfirmClick and doesn't close the dialog by itself.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { DeleteObjectDetectionModelDialogTitle(model) },
        confirmButton = { TextButton(onClick = onConfirmClick, content = deleteText) },
        dismissButton = { TextButton(onClick = onDismissRequest, content = cancelText) },
    )
}

/** Picks the auto-wallpaper sources; the edits stay in the dialog until saved. */
@Composable
fun AutoWallpaperSourceOptionsDialog(
    preferences: AutoWallpaperPreferences,
    savedSearches: List<SavedSearch>,
    onSaveClick: (AutoWallpaperPreferences) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The copy is taken once and edited locally; Cancel drops it and Save sends it. A new
    // preferences value from the caller while the dialog is open doesn't reset it.
    val state = remember { mutableStateOf(preferences) }
    val prefs = state.value
    // Save sends the current copy as it is, even with every source off. Neither button closes the
    // dialog by itself.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = sourcesTitle,
        text = {
            Column {
                CheckRow(stringResource(R.string.saved_searches), prefs.savedSearchEnabled) {
                    state.value = prefs.copy(savedSearchEnabled = it)
                }
                // Unchecking saved searches hides the per-search rows but keeps their ids in
                // savedSearchIds, so checking it again restores the earlier picks.
                if (prefs.savedSearchEnabled) {
                    savedSearches.forEach { search ->
                        CheckRow(search.name, search.id in prefs.savedSearchIds, Modifier.padding(start = 24.dp)) {
                            // Checking adds the search's id and unchecking removes it. For
                            // example, with ids 1 and 3 picked, unchecking search 3 leaves only 1.
                            state.value = prefs.copy(
                                savedSearchIds = if (it) prefs.savedSearchIds + search.id else prefs.savedSearchIds - search.id,
                            )
                        }
                    }
                }
                CheckRow(stringResource(R.string.favorites), prefs.favoritesEnabled) {
                    state.value = prefs.copy(favoritesEnabled = it)
                }
                CheckRow(stringResource(R.string.local), prefs.localEnabled) { state.value = prefs.copy(localEnabled = it) }
            }
        },
        confirmButton = { TextButton(onClick = { onSaveClick(prefs) }, content = saveText) },
        dismissButton = { TextButton(onClick = onDismissRequest, content = cancelText) },
    )
}

@Composable
private fun CheckRow(label: String, checked: Boolean, modifier: Modifier = Modifier, onChange: (Boolean) -> Unit) {
    // As with OptionRow, the checkbox only draws. The toggleable row calls onChange with the
    // opposite of checked.
    ListItem(
        modifier = modifier.toggleable(value = checked, onValueChange = onChange),
        headlineContent = { Text(label) },
        leadingContent = { Checkbox(checked = checked, onCheckedChange = null) },
    )
}

/** Home screen, lock screen or both. */
@Composable
fun AutoWallpaperSetToDialog(
    targets: Set<WallpaperTarget>,
    onOptionClick: (Set<WallpaperTarget>) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Offers three fixed sets, the last holding every WallpaperTarget. Selection compares sets by
    // content, so targets holding both marks the third row, while an empty set marks none.
    OptionsDialog(
        title = setToTitle,
        options = listOf(setOf(WallpaperTarget.HOME), setOf(WallpaperTarget.LOCK), WallpaperTarget.entries.toSet()),
        selected = targets,
        label = { targetsLabel(it) },
        onOptionClick = onOptionClick,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * Checked in order: more than one target means both, otherwise the presence of HOME decides. An
 * empty set falls through to the lock screen label.
 */
@Composable
fun targetsLabel(targets: Set<WallpaperTarget>) = stringResource(
    when {
        targets.size > 1 -> R.string.both
        WallpaperTarget.HOME in targets -> R.string.home_screen
        else -> R.string.lock_screen
    },
)
