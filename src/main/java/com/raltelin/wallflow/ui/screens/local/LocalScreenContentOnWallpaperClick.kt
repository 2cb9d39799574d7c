/*
 * Provides a single no-op handler that takes a Wallpaper and never reads it.
 */
package com.raltelin.wallflow.ui.screens.local

import com.raltelin.wallflow.model.Wallpaper

/**
 * Wallpaper callback with an empty body; one object instance is reused everywhere.
 */
object LocalScreenContentOnWallpaperClick : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {}
}
