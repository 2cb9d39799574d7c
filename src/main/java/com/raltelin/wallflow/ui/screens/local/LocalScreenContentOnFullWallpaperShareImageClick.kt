/*
 * Provides a single reusable action that does nothing when invoked.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Callback that does nothing when invoked; one shared object serves all.
 */
object LocalScreenContentOnFullWallpaperShareImageClick : () -> Unit {
    override fun invoke() {}
}
