/*
 * A tag callback that ignores the tag it is given; it serves as a do-nothing default handler.
 */
package com.raltelin.wallflow.ui.favorites

import com.raltelin.wallflow.model.Tag

object FavoritesScreenContentTag11 : (Tag) -> Unit {
    override fun invoke(it: Tag) {
        // No-op default handler.
    }
}
