/*
 * Lays out the model add/edit dialog and supplies the delete confirmation title and the name shown
 * in the model list. The content puts a title, a text block and a button row into
 * UnpaddedAlertDialogContent, where the text block gets no side padding, and only the text block
 * receives the modifier. Nothing here holds state, so every edit goes through the MutableState
 * objects handed in.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.utils.DownloadStatus

// Content of the add/edit model dialog; the states are owned by the caller.
@Composable
fun ObjectDetectionModelEditDialogContent(
    model: ObjectDetectionModelEntity? = null,
    onDismissRequest: () -> Unit,
    saving: MutableState<Boolean>,
    onSaveClick: (String, String) -> Unit,
    onDeleteClick: () -> Unit,
    downloadStatus: DownloadStatus,
    nameState: MutableState<String>,
    urlState: MutableState<String>,
    modifier: Modifier = Modifier,
) {
    // A null model picks the add title and any model picks the edit title. The text and the
    // buttons get the same name, URL and saving state objects.
    UnpaddedAlertDialogContent(
        title = {
            Text(
                text = stringResource(
                    if (model == null) R.string.add_a_tflite_model else R.string.edit_model,
                ),
            )
        },
        text = {
            ObjectDetectionModelEditDialogText(
                modifier,
                downloadStatus,
                nameState,
                urlState,
                saving,
            )
        },
        buttons = {
            ObjectDetectionModelEditDialogButtons(
                model,
                onDeleteClick,
                onDismissRequest,
                saving,
                onSaveClick,
                nameState,
                urlState,
            )
        },
    )
}

/**
 * The model's name fills the placeholder in the delete title string.
 */
@Composable
fun DeleteObjectDetectionModelDialogTitle(model: ObjectDetectionModelEntity) {
    // Formatted on every composition, so a renamed entity shows its new name as soon as it is
    // passed in.
    Text(
        text = stringResource(R.string.delete_model_dialog_title, model.name),
    )
}

/**
 * Shows the stored name as it is, with no fallback for an empty name.
 */
@Composable
fun ObjectDetectionModelName(model: ObjectDetectionModelEntity) {
    // Text wraps by default, so a long name takes more lines in the radio row instead of being cut
    // off.
    Text(text = model.name)
}
