/*
 * Provides the sort chips and the folder-management sheet content for the Local screen. Both are
 * stateless: the current sort and the folder list come in as parameters, and every choice goes out
 * through a callback, so a chip only appears selected once the caller passes the new sort back.
 * The sheet is a single lazy list whose first two items are the sort chips and a header row with
 * the add button, followed by one row per folder.
 */
package com.raltelin.wallflow.ui.screens.local

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.local.LocalDirectory

/**
 * label is a string resource id, resolved by stringResource when the chip is composed. Declaration
 * order is the order the chips appear in.
 */
enum class LocalSort(val label: Int) {
    NAME_ASC(R.string.name_asc),
    NAME_DESC(R.string.name_desc),
    LAST_MODIFIED_ASC(R.string.last_modified_asc),
    LAST_MODIFIED_DESC(R.string.last_modified_desc),
}

/** One chip per [LocalSort]; the selected one carries a check. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Sort(
    modifier: Modifier = Modifier,
    sort: LocalSort = LocalSort.NAME_ASC,
    onChange: (LocalSort) -> Unit = {},
) {
    FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // entries follows declaration order. FlowRow wraps the chips onto further lines when they
        // do not fit across.
        LocalSort.entries.forEach {
            // Clicking the chip that is already selected still calls onChange with the same value.
            // The check icon animates in and out as the selection moves.
            FilterChip(
                selected = it == sort,
                onClick = { onChange(it) },
                label = { Text(stringResource(it.label)) },
                leadingIcon = { AnimatedVisibility(visible = it == sort, content = checkIcon) },
            )
        }
    }
}

/** The "Manage" sheet: the sort, then the added folders by path, each removable, and "Add". */
@Composable
fun ManageFoldersSheetContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    folders: List<LocalDirectory> = emptyList(),
    sort: LocalSort = LocalSort.NAME_ASC,
    onSortChange: (LocalSort) -> Unit = {},
    onAddFolderClick: () -> Unit = {},
    onRemoveClick: (LocalDirectory) -> Unit = {},
) {
    LazyColumn(modifier = modifier, contentPadding = contentPadding) {
        // The arguments are positional and follow Sort's parameter order: modifier, sort,
        // onChange.
        item { Sort(Modifier.padding(16.dp, 8.dp), sort, onSortChange) }
        item {
            Row(modifier = Modifier.padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                dirsLabel()
                // A Spacer with weight 1 takes all the leftover width, which pushes the add button
                // to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = onAddFolderClick, content = addLabel)
            }
        }
        // The URI, not the displayed path, is each row's identity. Two folders with the same URI
        // string would make the lazy list throw.
        items(folders, key = { it.uri.toString() }) { folder ->
            ListItem(
                headlineContent = { Text(folder.path) },
                trailingContent = {
                    IconButton(onClick = { onRemoveClick(folder) }) {
                        // The content description makes screen readers announce the button as
                        // remove, which an icon alone would not give them.
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.remove))
                    }
                },
            )
        }
    }
}
