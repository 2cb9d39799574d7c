/*
 * Provides one reusable action object whose invocation has no effect.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Zero-argument action with an empty body, kept as a singleton object.
 */
object LocalScreenContentOnFullWallpaperInfoClick : () -> Unit {
    override fun invoke() {}
}
