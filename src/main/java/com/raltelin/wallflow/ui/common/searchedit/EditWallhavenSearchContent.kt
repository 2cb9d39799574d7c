package com.raltelin.wallflow.ui.common.searchedit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.Order
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.search.WallhavenCategory
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.model.search.WallhavenSorting
import com.raltelin.wallflow.ui.common.Dropdown
import com.raltelin.wallflow.ui.common.SortOrderLeadingIcon

/** The filters of a Wallhaven search; every change is passed on at once. */
@Composable
fun EditWallhavenSearchContent(
    search: WallhavenSearch,
    onChange: (WallhavenSearch) -> Unit,
    modifier: Modifier = Modifier,
    showNSFW: Boolean = false,
) {
    val filters = search.filters
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Label(R.string.categories)
        ChipRow(WallhavenCategory.entries, { it in filters.categories }, { stringResource(it.labelRes) }) {
            onChange(search.copy(filters = filters.copy(categories = filters.categories.toggle(it))))
        }
        Label(R.string.purity)
        ChipRow(Purity.entries.filter { showNSFW || it != Purity.NSFW }, { it in filters.purity }, { stringResource(it.labelRes) }) {
            onChange(search.copy(filters = filters.copy(purity = filters.purity.toggle(it))))
        }
        Dropdown(
            label = stringResource(R.string.sorting),
            options = WallhavenSorting.entries,
            selected = filters.sorting,
            optionText = { stringResource(it.labelRes) },
            onChange = { onChange(search.copy(filters = filters.copy(sorting = it))) },
        )
        AnimatedVisibility(visible = filters.sorting == WallhavenSorting.TOPLIST) {
            TopRangeFilter(filters.topRange, { onChange(search.copy(filters = filters.copy(topRange = it))) })
        }
        Label(R.string.order)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Order.entries.forEach { order ->
                FilterChip(
                    selected = order == filters.order,
                    onClick = { onChange(search.copy(filters = filters.copy(order = order))) },
                    label = { Text(stringResource(if (order == Order.DESC) R.string.descending else R.string.ascending)) },
                    leadingIcon = { SortOrderLeadingIcon(order == filters.order, order) },
                )
            }
        }
    }
}

@Composable
private fun Label(text: Int) {
    Text(stringResource(text), modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.labelLarge)
}

@Composable
private fun <T> ChipRow(items: List<T>, selected: (T) -> Boolean, text: @Composable (T) -> String, onClick: (T) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach {
            FilterChip(selected = selected(it), onClick = { onClick(it) }, label = { Text(text(it)) })
        }
    }
}

private fun <T> Set<T>.toggle(item: T) = if (item in this) this - item else this + item
