/*
 * Default onDismissRequest of ObjectDetectionModelOptionsDialog; with it, cancel and taps outside
 * do nothing.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

/**
 * Takes no arguments and does nothing when invoked.
 */
object ObjectDetectionModelOptionsDialogOnDismissRequest : () -> Unit {
    override fun invoke() {
    }
}
