/*
 * Supplies a shared no-op callback that does nothing when called.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Action with an empty body; the object keeps a single shared instance.
 */
object LocalScreenContentOnFullWallpaperFullScreenClick : () -> Unit {
    override fun invoke() {}
}
