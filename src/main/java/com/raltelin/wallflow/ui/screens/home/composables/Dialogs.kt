/*
 * Provides dialogs for choosing which online sources are enabled and for entering Reddit
 * subreddits. Each dialog keeps its edits in remembered local state keyed on its input, so new
 * input from the caller resets them. The result is reported only through onSaveClick; dismissing
 * discards the edits.
 */
package com.raltelin.wallflow.ui.screens.home.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.OnlineSource
import kotlinx.collections.immutable.ImmutableMap

/** A switch per given source; Save hands back the edited map. */
@Composable
fun ManageSourcesDialog(
    sources: ImmutableMap<OnlineSource, Boolean>,
    modifier: Modifier = Modifier,
    onSaveClick: (Map<OnlineSource, Boolean>) -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // A plain map copy. Each toggle replaces it with a new map, which triggers recomposition.
    var edited by remember(sources) { mutableStateOf(sources.toMap()) }
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        title = DialogsLambdas.manageSourcesTitle,
        text = {
            Column {
                // Only sources present as keys get a row, in the map's iteration order.
                edited.forEach { (source, enabled) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().toggleable(enabled, role = Role.Switch) { edited = edited + (source to it) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A weight of 1f pushes the switch to the end of the row.
                        Text(stringResource(if (source == OnlineSource.WALLHAVEN) R.string.wallhaven else R.string.reddit), Modifier.weight(1f))
                        // onCheckedChange is null because the whole row is toggleable. The switch
                        // only displays the state, and the row handles clicks and accessibility.
                        Switch(checked = enabled, onCheckedChange = null)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSaveClick(edited) }, content = DialogsLambdas.manageSourcesSaveLabel) },
        dismissButton = { TextButton(onClick = onDismissRequest, content = DialogsLambdas.manageSourcesCancelLabel) },
    )
}

/** Asks for the subreddits to browse (separated by commas, spaces or "+"); Save needs at least one. */
@Composable
fun RedditInitDialog(
    subreddits: Set<String>,
    modifier: Modifier = Modifier,
    onSaveClick: (Set<String>) -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // Prefilled as comma-separated text; for example, {"a", "b"} gives "a, b".
    var text by remember(subreddits) { mutableStateOf(subreddits.joinToString(", ")) }
    // Recomputed from the text on every recomposition. It splits on commas, spaces and plus signs,
    // trims each part, drops a leading "r/", removes empty parts and removes duplicates. For
    // example, "r/a, b+b" splits to ["r/a", "", "b", "b"] and yields {a, b}.
    val entered = text.split(',', ' ', '+').map { it.trim().removePrefix("r/") }.filter { it.isNotEmpty() }.toSet()
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        icon = DialogsLambdas.redditIcon,
        title = DialogsLambdas.configureRedditTitle,
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text(stringResource(R.string.subreddits)) },
                singleLine = true,
            )
        },
        confirmButton = { TextButton(onClick = { onSaveClick(entered) }, enabled = entered.isNotEmpty(), content = DialogsLambdas.redditInitSaveLabel) },
        dismissButton = { TextButton(onClick = onDismissRequest, content = DialogsLambdas.redditInitCancelLabel) },
    )
}
