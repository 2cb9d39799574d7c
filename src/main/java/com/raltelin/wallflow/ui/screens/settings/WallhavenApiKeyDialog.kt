/*
 * Shows an edit dialog for the Wallhaven API key, seeded from the key the view model reads from
 * app preferences. Typing changes only local state. Save hands the text to the view model and
 * leaves the screen once the view model reports the save done. Cancel, or a tap outside, leaves
 * without saving.
 */
package com.raltelin.wallflow.ui.screens.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.raltelin.wallflow.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun WallhavenApiKeyDialog(
    modifier: Modifier = Modifier,
    navigator: DestinationsNavigator,
) {
    val viewModel: WallhavenApiKeyViewModel = hiltViewModel()
    val savedApiKey by viewModel.apiKey.collectAsStateWithLifecycle()
    // Keyed on the saved value, so each new emission replaces the field's text. The view model
    // starts at an empty string and then delivers the stored key, which overwrites anything typed
    // before it arrived.
    var apiKey by remember(savedApiKey) { mutableStateOf(savedApiKey) }

    AlertDialog(
        modifier = modifier,
        onDismissRequest = { navigator.navigateUp() },
        title = { Text(stringResource(R.string.wallhaven_api_key)) },
        text = {
            OutlinedTextField(
                value = apiKey,
                onValueChange = { apiKey = it },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(
                onClick = {
                    viewModel.saveApiKey(apiKey) { navigator.navigateUp() }
                },
            ) {
                Text(stringResource(R.string.save))
            }
        },
        dismissButton = {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.cancel)) }
        },
    )
}
