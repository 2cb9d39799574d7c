/*
 * Supplies a shared no-op callback; calling it changes nothing.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Empty action that takes nothing; reused as a single object instance.
 */
object LocalScreenContentOnFullWallpaperInfoDismiss : () -> Unit {
    override fun invoke() {}
}
