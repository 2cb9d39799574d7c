package com.raltelin.wallflow.ui.screens.local

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

// The FAB stays expanded while the first grid item is the first visible one
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun rememberExpandedFab(
    gridState: LazyStaggeredGridState,
): Boolean {
    // Keyed on gridState, so passing a different grid state rebuilds the derived state.
    val expandedFab by remember(gridState) {
        // The index changes on every scroll, but readers are only notified when the Boolean flips.
        derivedStateOf {
            gridState.firstVisibleItemIndex == 0
        }
    }

    return expandedFab
}
