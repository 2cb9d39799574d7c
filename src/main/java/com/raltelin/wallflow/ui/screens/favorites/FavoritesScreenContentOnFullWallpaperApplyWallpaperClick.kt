/*
 * Default apply-wallpaper handler for FavoritesScreenContent when a caller passes none.
 */
package com.raltelin.wallflow.ui.screens.favorites

/**
 * Stateless singleton taking no arguments: calling it has no effect.
 */
object FavoritesScreenContentOnFullWallpaperApplyWallpaperClick : (() -> Unit) {
    override fun invoke() {
    }
}
