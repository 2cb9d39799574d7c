/*
 * Default share-image handler for FavoritesScreenContent; FavoritesScreen passes the viewer's
 * shareImage.
 */
package com.raltelin.wallflow.ui.screens.favorites

/**
 * Stateless singleton taking no arguments: calling it has no effect.
 */
object FavoritesScreenContentOnFullWallpaperShareImageClick : (() -> Unit) {
    override fun invoke() {
    }
}
