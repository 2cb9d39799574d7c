/*
 * Maps the stored theme choice to dark or light, and wraps content in a MaterialTheme with the
 * matching default Material 3 color scheme.
 */
package com.raltelin.wallflow.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.raltelin.wallflow.data.preferences.Theme

@Composable
fun isDarkTheme(theme: Theme) = when (theme) {
    // SYSTEM reads the device dark-mode setting during composition, so the result updates when
    // that setting changes.
    Theme.SYSTEM -> isSystemInDarkTheme()
    Theme.LIGHT -> false
    Theme.DARK -> true
}

@Composable
fun WallFlowTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}
