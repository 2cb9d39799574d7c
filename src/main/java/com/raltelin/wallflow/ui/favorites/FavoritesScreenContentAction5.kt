package com.raltelin.wallflow.ui.favorites

/**
 * Does nothing, and one shared instance serves every caller.
 */
object FavoritesScreenContentAction5 : () -> Unit {
    override fun invoke() {
        // No-op default handler.
    }
}
