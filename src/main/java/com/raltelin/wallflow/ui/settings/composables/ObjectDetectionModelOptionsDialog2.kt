package com.raltelin.wallflow.ui.settings.composables

/**
 * Takes no arguments and does nothing when invoked.
 */
object ObjectDetectionModelOptionsDialog2 : () -> Unit {
    override fun invoke() {
    }
}
