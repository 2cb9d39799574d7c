/*
 * Provides one shared uploader-click callback whose invocation does nothing, usable wherever a
 * (WallhavenUploader) -> Unit handler is required.
 */
package com.raltelin.wallflow.ui.screens.favorites

import com.raltelin.wallflow.model.wallhaven.WallhavenUploader

/**
 * Stateless singleton: calling it with any uploader has no effect.
 */
object FavoritesScreenContentOnFullWallpaperUploaderClick : ((WallhavenUploader) -> Unit) {
    override fun invoke(uploader: WallhavenUploader) {
    }
}
