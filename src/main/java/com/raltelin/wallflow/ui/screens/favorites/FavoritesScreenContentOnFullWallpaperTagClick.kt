/*
 * Default tag handler; FavoritesScreen replaces it with a home search by tag id.
 */
package com.raltelin.wallflow.ui.screens.favorites

import com.raltelin.wallflow.model.wallhaven.WallhavenTag

/**
 * Stateless singleton: calling it with any tag has no effect.
 */
object FavoritesScreenContentOnFullWallpaperTagClick : ((WallhavenTag) -> Unit) {
    override fun invoke(tag: WallhavenTag) {
    }
}
