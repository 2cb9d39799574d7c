/*
 * Provides one shared action that returns immediately without any effect.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * No-argument no-op, defined once as an object and reused everywhere.
 */
object LocalScreenContentOnFullWallpaperApplyWallpaperClick : () -> Unit {
    override fun invoke() {}
}
