/*
 * Serves as Feed's default onWallpaperClick, so a tapped tile is ignored unless the caller passes
 * its own handler.
 */
package com.raltelin.wallflow.ui.screens.local

import com.raltelin.wallflow.model.Wallpaper

/**
 * Wallpaper callback that ignores its argument; one shared instance serves every caller.
 */
object FeedOnWallpaperClick : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {}
}
