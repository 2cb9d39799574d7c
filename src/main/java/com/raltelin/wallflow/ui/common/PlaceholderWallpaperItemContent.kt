/*
 * Item content for a lazy staggered grid that ignores the index and draws one
 * PlaceholderWallpaperCard in every slot.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

val PlaceholderWallpaperItemContent: @Composable LazyStaggeredGridItemScope.(index: Int) -> Unit = {
    PlaceholderWallpaperCard()
}
