/*
 * Provides a second shared no-op (Wallpaper) -> Unit object, separate from the wallpaper-click
 * one, for favorite-click handlers.
 */
package com.raltelin.wallflow.ui.screens.favorites

import com.raltelin.wallflow.model.Wallpaper

/**
 * Stateless singleton: calling it with any wallpaper has no effect.
 */
object FavoritesScreenContentOnWallpaperFavoriteClick : ((Wallpaper) -> Unit) {
    override fun invoke(wallpaper: Wallpaper) {
    }
}
