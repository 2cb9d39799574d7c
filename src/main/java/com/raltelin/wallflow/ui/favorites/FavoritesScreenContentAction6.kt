package com.raltelin.wallflow.ui.favorites

/**
 * Does nothing, and one shared instance serves every caller.
 */
object FavoritesScreenContentAction6 : () -> Unit {
    override fun invoke() {
        // No-op default handler.
    }
}
