/*
 * Binds one theme to a click callback as a no-argument function object.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import com.raltelin.wallflow.data.preferences.Theme

class ThemeOptionClick(
    private val onOptionClick: (Theme) -> Unit,
    private val theme: Theme,
) : () -> Unit {
    /**
     * Passes the stored theme on each call.
     */
    override fun invoke() { onOptionClick(theme) }
}
