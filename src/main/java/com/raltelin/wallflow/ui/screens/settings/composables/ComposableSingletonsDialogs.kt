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
val lambda_1: @Composable () -> Unit = { Text(stringResource(R.string.theme)) }

val lambda_2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

val lambda_3: @Composable () -> Unit = { Text(stringResource(R.string.object_detection_model)) }

val lambda_4: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }

val lambda_6: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete)) }

val lambda_7: @Composable () -> Unit = { Text(stringResource(R.string.name)) }

val lambda_8: @Composable () -> Unit = { Text(stringResource(R.string.url)) }

val lambda_9: @Composable () -> Unit = { Text(stringResource(R.string.sources)) }

val lambda_10: @Composable () -> Unit = { Text(stringResource(R.string.set_to)) }

val lambda_11: @Composable () -> Unit = { Text(stringResource(R.string.add_a_tflite_model)) }
