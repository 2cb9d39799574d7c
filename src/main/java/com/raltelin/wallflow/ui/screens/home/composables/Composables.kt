/*
 * Provides home-screen building blocks: a row of source chips with a manage button, a scrolling
 * row of popular Wallhaven tags, and the filters sheet's title row. Each is stateless; selection
 * comes in as parameters and clicks go out through callbacks. Fixed content comes from shared
 * lambdas in ComposablesLambdas.
 */
package com.raltelin.wallflow.ui.screens.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SourcesRow(
    sources: ImmutableList<OnlineSource>,
    modifier: Modifier = Modifier,
    selectedSource: OnlineSource = OnlineSource.WALLHAVEN,
    onSourceClick: (OnlineSource) -> Unit = {},
    onManageSourcesClick: () -> Unit = {},
) {
    // Any source other than WALLHAVEN is labelled Reddit. For example, [WALLHAVEN] alone gives no
    // chips and just the manage button.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // the source chips only when there is a choice
        if (sources.size > 1) sources.forEach { source ->
            FilterChip(
                selected = source == selectedSource,
                onClick = { onSourceClick(source) },
                label = { Text(stringResource(if (source == OnlineSource.WALLHAVEN) R.string.wallhaven else R.string.reddit)) },
            )
        }
        TextButton(onClick = onManageSourcesClick) { Text(stringResource(R.string.manage_sources)) }
    }
}

@Composable
fun PopularTagsRow(
    tags: ImmutableList<WallhavenTag>,
    modifier: Modifier = Modifier,
    onTagClick: (WallhavenTag) -> Unit = {},
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is the first lazy item, so it scrolls away with the chips.
        item(content = ComposablesLambdas.popularTagsLabel)
        // Keys are tag ids, so tags must have distinct ids; Compose rejects duplicate keys in one
        // lazy list.
        items(tags, key = { it.id }) { tag ->
            SuggestionChip(
                onClick = { onTagClick(tag) },
                label = { Text("#" + tag.name) },
            )
        }
    }
}

@Composable
fun FiltersBottomSheetHeader(
    source: OnlineSource,
    modifier: Modifier = Modifier,
    onSaveClick: () -> Unit = {},
    onSavedSearchesClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is chosen the same way as in SourcesRow: WALLHAVEN gets its own label, and any
        // other source is shown as Reddit.
        Text(
            text = stringResource(if (source == OnlineSource.WALLHAVEN) R.string.wallhaven else R.string.reddit),
            style = MaterialTheme.typography.titleLarge,
        )
        // The inner Row keeps both buttons together at the end, while SpaceBetween separates them
        // from the title.
        Row {
            TextButton(onClick = onSavedSearchesClick) { Text(stringResource(R.string.saved_searches)) }
            TextButton(onClick = onSaveClick, content = ComposablesLambdas.saveButtonLabel)
        }
    }
}
