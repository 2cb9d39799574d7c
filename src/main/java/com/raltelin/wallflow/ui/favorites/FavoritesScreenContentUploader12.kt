/*
 * An uploader callback object that discards the uploader passed to it and does nothing.
 */
package com.raltelin.wallflow.ui.favorites

import com.raltelin.wallflow.model.Uploader

object FavoritesScreenContentUploader12 : (Uploader) -> Unit {
    override fun invoke(it: Uploader) {
        // No-op default handler.
    }
}
