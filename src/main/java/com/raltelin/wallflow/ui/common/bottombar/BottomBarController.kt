package com.raltelin.wallflow.ui.common.bottombar

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.IntSize

data class BottomBarState(
    val shouldDisplay: Boolean = true,
    val size: IntSize = IntSize.Zero,
)

class BottomBarController {
    private val _state = mutableStateOf(BottomBarState())
    val state: State<BottomBarState> = _state

    fun update(transform: (BottomBarState) -> BottomBarState) {
        _state.value = transform(_state.value)
    }
}

val LocalBottomBarController = staticCompositionLocalOf { BottomBarController() }
