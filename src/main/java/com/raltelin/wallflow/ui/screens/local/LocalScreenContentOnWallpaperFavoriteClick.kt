/*
 * Supplies a shared handler that receives a Wallpaper and ignores it entirely.
 */
package com.raltelin.wallflow.ui.screens.local

import com.raltelin.wallflow.model.Wallpaper

/**
 * Accepts a wallpaper and does nothing; shared as a single object.
 */
object LocalScreenContentOnWallpaperFavoriteClick : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {}
}
