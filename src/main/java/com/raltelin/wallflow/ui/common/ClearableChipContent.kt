/*
 * Bundles the inputs of a ClearableChip into an object usable as a composable lambda, so chip
 * content can be built once and handed to code that only invokes it.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Every property is read-only and captured at construction, so a new instance is the only way to
 * change what the chip shows.
 */
class ClearableChipContent(
    private val modifier: Modifier,
    private val label: @Composable () -> Unit,
    private val selected: Boolean,
    private val showClearIcon: Boolean,
    private val colors: SelectableChipColors,
    private val errorColors: SelectableChipColors,
    private val border: BorderStroke,
    private val errorBorder: BorderStroke,
    private val isError: Boolean,
    private val leadingIcon: @Composable () -> Unit,
    private val onClear: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments bind each value by name, so reordering the constructor parameters does
        // not change which ClearableChip parameter receives it.
        ClearableChip(
            modifier = modifier,
            label = label,
            selected = selected,
            showClearIcon = showClearIcon,
            colors = colors,
            errorColors = errorColors,
            border = border,
            errorBorder = errorBorder,
            isError = isError,
            leadingIcon = leadingIcon,
            onClear = onClear,
        )
    }
}
