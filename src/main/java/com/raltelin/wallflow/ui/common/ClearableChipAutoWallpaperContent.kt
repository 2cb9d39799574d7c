/*
 * Wraps a fixed set of arguments in an object that can be passed wherever a composable lambda is
 * expected, and calling it hands every captured value to AutoWallpaperSourceOptionsDialogContent.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * All eleven values are read-only and set at construction, so each invocation renders with the
 * same inputs until a new instance is made.
 */
class ClearableChipAutoWallpaperContent(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val showClearIcon: Boolean,
    private val label: kotlinx.collections.immutable.ImmutableList<*>,
    private val leadingIcon: kotlinx.collections.immutable.ImmutableSet<*>,
    private val isError: Boolean,
    private val colors: kotlinx.collections.immutable.ImmutableList<*>,
    private val errorColors: (kotlinx.collections.immutable.ImmutableList<*>) -> Unit,
    private val border: (kotlinx.collections.immutable.ImmutableSet<*>) -> Unit,
    private val errorBorder: (kotlinx.collections.immutable.ImmutableSet<*>) -> Unit,
    private val onClear: (kotlinx.collections.immutable.ImmutableList<*>) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position in constructor order, so reordering either list rebinds
        // values to different parameters of the callee.
        AutoWallpaperSourceOptionsDialogContent(
            modifier,
            selected,
            showClearIcon,
            label,
            leadingIcon,
            isError,
            colors,
            errorColors,
            border,
            errorBorder,
            onClear,
        )
    }
}
