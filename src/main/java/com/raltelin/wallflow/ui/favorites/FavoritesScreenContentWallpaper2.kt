/*
 * A do-nothing (Wallpaper) -> Unit singleton, usable wherever a wallpaper handler is required.
 */
package com.raltelin.wallflow.ui.favorites

import com.raltelin.wallflow.model.Wallpaper

object FavoritesScreenContentWallpaper2 : (Wallpaper) -> Unit {
    override fun invoke(it: Wallpaper) {
        // No-op default handler.
    }
}
