/*
 * Provides two stateless pieces for the filters UI. The first is a leading icon for a sort-order
 * option, which crossfades between a check mark when selected and an ascending or descending sort
 * icon otherwise. The second is the filters panel title, which the caller tags for tests.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.Order

@Composable
internal fun SortOrderLeadingIcon(
    selected: Boolean,
    order: Order,
) {
    // Crossfade keys only on selected, so toggling selection fades between icons, while a change
    // of order alone just redraws the unselected icon without a fade.
    Crossfade(
        targetState = selected,
        label = "leadingIconCrossfade",
    ) {
        // All three icons use 16.dp, so the icon keeps one size while fading between states.
        if (it) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        } else {
            // Any Order value other than DESC or ASC draws nothing when unselected.
            when (order) {
                Order.DESC -> Icon(
                    painter = painterResource(R.drawable.baseline_sort_descending_24),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Order.ASC -> Icon(
                    painter = painterResource(R.drawable.baseline_sort_ascending_24),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                else -> {}
            }
        }
    }
}

@Composable
internal fun FiltersTitle(
    showBackButton: Boolean,
    tag: String,
) {
    // The back button decides the label: shown (a search is open) picks the search filters
    // string, hidden picks the home filters string.
    Text(
        text = if (showBackButton) {
            stringResource(R.string.search_filters)
        } else {
            stringResource(R.string.home_filters)
        },
        modifier = Modifier.testTag(tag),
    )
}
