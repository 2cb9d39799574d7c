/*
 * Default onAddClick of ObjectDetectionModelOptionsDialog, as one shared object instance.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

/**
 * Takes no arguments and does nothing when invoked.
 */
object ObjectDetectionModelOptionsDialogOnAddClick : () -> Unit {
    override fun invoke() {
    }
}
