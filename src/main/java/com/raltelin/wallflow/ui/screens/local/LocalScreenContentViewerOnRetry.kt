/*
 * Provides a no-op retry action for the local screen's wallpaper viewer.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Action that does nothing, passed where the viewer requires a callback with no work to do.
 */
internal object LocalScreenContentViewerOnRetry : () -> Unit {
    override fun invoke() {}
}
