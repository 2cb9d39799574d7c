/*
 * Serves as Feed's default onWallpaperFavoriteClick, so the favorite action changes nothing unless
 * the caller supplies a handler.
 */
package com.raltelin.wallflow.ui.screens.local

import com.raltelin.wallflow.model.Wallpaper

/**
 * Another do-nothing wallpaper callback, kept as a single shared object instance.
 */
object FeedOnWallpaperFavoriteClick : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {}
}
