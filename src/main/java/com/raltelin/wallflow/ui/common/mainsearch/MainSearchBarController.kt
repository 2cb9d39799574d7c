package com.raltelin.wallflow.ui.common.mainsearch

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

data class MainSearchBarState(
    val shouldDisplay: Boolean = true,
)

class MainSearchBarController {
    private val _state = mutableStateOf(MainSearchBarState())
    val state: State<MainSearchBarState> = _state

    fun update(transform: (MainSearchBarState) -> MainSearchBarState) {
        _state.value = transform(_state.value)
    }
}

val LocalMainSearchBarController = staticCompositionLocalOf { MainSearchBarController() }
