/*
 * Holds the composable lambdas the settings dialogs use for titles, button contents and field
 * labels. Each one reads its string resource whenever it runs, so the text still follows the
 * current configuration.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

/**
 * Each top-level value is built once, when this file's class is loaded, and then shared by every
 * use, so its lambda is not rebuilt on recomposition.
 */
val themeTitle: @Composable () -> Unit = { Text(stringResource(R.string.theme)) }

/**
 * The RowScope receiver matches TextButton's content parameter, so this value and the other
 * RowScope values can be passed directly as content.
 */
val cancelText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

val objectDetectionModelTitle: @Composable () -> Unit = { Text(stringResource(R.string.object_detection_model)) }

val saveText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }

val deleteText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete)) }

val nameLabel: @Composable () -> Unit = { Text(stringResource(R.string.name)) }

val urlLabel: @Composable () -> Unit = { Text(stringResource(R.string.url)) }

val sourcesTitle: @Composable () -> Unit = { Text(stringResource(R.string.sources)) }

val setToTitle: @Composable () -> Unit = { Text(stringResource(R.string.set_to)) }

/**
 * A plain composable with no receiver, so it is called inside a TextButton's content rather than
 * passed as that content.
 */
val addModelText: @Composable () -> Unit = { Text(stringResource(R.string.add_a_tflite_model)) }
