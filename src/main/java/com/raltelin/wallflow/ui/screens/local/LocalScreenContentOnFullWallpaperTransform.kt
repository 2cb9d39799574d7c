/*
 * Provides a shared no-op action; each call returns immediately.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Do-nothing action with no arguments, held as one shared object instance.
 */
object LocalScreenContentOnFullWallpaperTransform : () -> Unit {
    override fun invoke() {}
}
