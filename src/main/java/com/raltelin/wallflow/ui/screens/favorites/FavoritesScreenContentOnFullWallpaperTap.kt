/*
 * Default tap handler; FavoritesScreen passes the viewer view model's onTap instead.
 */
package com.raltelin.wallflow.ui.screens.favorites

/**
 * Stateless singleton taking no arguments: calling it has no effect.
 */
object FavoritesScreenContentOnFullWallpaperTap : (() -> Unit) {
    override fun invoke() {
    }
}
