package com.raltelin.wallflow.ui.settings.composables

/**
 * Takes no arguments and does nothing when invoked.
 */
object ThemeOptionsDialog2 : () -> Unit {
    override fun invoke() {
    }
}
