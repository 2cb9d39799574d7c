package com.raltelin.wallflow.ui.common

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.IntSize

/**
 * System bars as the current screen wants them; a null lightness follows the theme. [size] is the
 * measured size of the app's content.
 */
data class SystemState(
    val statusBarVisible: Boolean = true,
    val navigationBarVisible: Boolean = true,
    val lightStatusBars: Boolean? = null,
    val lightNavigationBars: Boolean? = null,
    val size: IntSize = IntSize.Zero,
)

class SystemController {
    private val _state = mutableStateOf(SystemState())
    val state: State<SystemState> = _state

    fun update(transform: (SystemState) -> SystemState) {
        _state.value = transform(_state.value)
    }

    fun resetBarsState() = update { SystemState(size = it.size) }
}

val LocalSystemController = staticCompositionLocalOf { SystemController() }
