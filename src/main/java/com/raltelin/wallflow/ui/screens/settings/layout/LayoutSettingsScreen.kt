/*
 * Shows the layout preferences as a list of controls and writes every change straight back through
 * LayoutSettingsViewModel. The screen collects the view model's layoutPreferences state. Each
 * control builds a new LayoutPreferences with copy from the current value and passes it to update,
 * which persists it. The stored value then comes back through the collected flow and redraws the
 * control. Choices renders one segmented button per enum entry and marks the one equal to the
 * current value.
 */
package com.raltelin.wallflow.ui.screens.settings.layout

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.preferences.GridColType
import com.raltelin.wallflow.data.preferences.GridType
import com.raltelin.wallflow.ui.common.TopBar
import kotlin.math.roundToInt

@Composable
fun LayoutSettingsScreen(
    navController: NavController,
    viewModel: LayoutSettingsViewModel = hiltViewModel(),
) {
    // prefs is a default LayoutPreferences until the repository emits. After that it tracks each
    // stored value while the screen is at least started.
    val prefs by viewModel.layoutPreferences.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            navController = navController,
            showBackButton = true,
            title = { Text(stringResource(R.string.layout)) },
        )
        LazyColumn {
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.grid_type)) },
                    trailingContent = {
                        Choices(GridType.entries, prefs.gridType, { viewModel.update(prefs.copy(gridType = it)) }) {
                            // The label lambda maps each entry to a string resource, and any
                            // GridType other than STAGGERED gets the fixed-size label.
                            if (it == GridType.STAGGERED) R.string.grid_type_staggered else R.string.grid_type_fixed_size
                        }
                    },
                )
            }
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.grid_col_type)) },
                    trailingContent = {
                        Choices(GridColType.entries, prefs.gridColType, { viewModel.update(prefs.copy(gridColType = it)) }) {
                            // In the same way, every GridColType except ADAPTIVE is labelled as
                            // fixed.
                            if (it == GridColType.ADAPTIVE) R.string.grid_col_type_adaptive else R.string.grid_col_type_fixed
                        }
                    },
                )
            }
            item {
                // This one item swaps its slider by column mode. FIXED edits the column count, and
                // any other mode edits the minimum column width as a percentage.
                if (prefs.gridColType == GridColType.FIXED) {
                    // steps = 3 adds three stops between the ends of 1..5, so the slider snaps to
                    // 1, 2, 3, 4 or 5, and roundToInt only removes float error.
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.grid_col_count, prefs.gridColCount)) },
                        supportingContent = {
                            Slider(
                                value = prefs.gridColCount.toFloat(),
                                onValueChange = { viewModel.update(prefs.copy(gridColCount = it.roundToInt())) },
                                valueRange = 1f..5f,
                                steps = 3,
                            )
                        },
                    )
                } else {
                    // This slider has no steps, so it moves freely over 10..50, and roundToInt
                    // stores the nearest whole percent: 23.6 becomes 24. Each move during a drag
                    // sends another update.
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.grid_col_min_width_pct, prefs.gridColMinWidthPct)) },
                        supportingContent = {
                            Slider(
                                value = prefs.gridColMinWidthPct.toFloat(),
                                onValueChange = { viewModel.update(prefs.copy(gridColMinWidthPct = it.roundToInt())) },
                                valueRange = 10f..50f,
                            )
                        },
                    )
                }
            }
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.rounded_corners)) },
                    trailingContent = {
                        Switch(checked = prefs.roundedCorners, onCheckedChange = { viewModel.update(prefs.copy(roundedCorners = it)) })
                    },
                )
            }
        }
    }
}

/**
 * Choices draws the options in list order. itemShape(i, size) rounds the outer corners of the
 * first and last buttons. A click calls onChange even for the option that is already selected.
 */
@Composable
private fun <T> Choices(options: List<T>, selected: T, onChange: (T) -> Unit, @StringRes label: (T) -> Int) {
    SingleChoiceSegmentedButtonRow {
        options.forEachIndexed { i, option ->
            SegmentedButton(
                selected = option == selected,
                onClick = { onChange(option) },
                shape = SegmentedButtonDefaults.itemShape(i, options.size),
            ) { Text(stringResource(label(option))) }
        }
    }
}
