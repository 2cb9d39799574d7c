/*
 * Supplies a shared do-nothing handler for dialog option clicks, typed as (Theme) -> Unit.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import com.raltelin.wallflow.data.preferences.Theme

/**
 * Ignores the given theme, so calling it has no effect.
 */
object ThemeOptionsDialogOnOptionClick : (Theme) -> Unit {
    override fun invoke(theme: Theme) {
    }
}
