/*
 * Waits five seconds, then sets the given status state to null.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.clearStatusAfterDelay(status: MutableState<String?>) {
    // If the coroutine is cancelled during this wait, the status keeps its value.
    delay(5000)
    status.value = null
}
