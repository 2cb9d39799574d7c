package com.raltelin.wallflow.ui.common.mainsearch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.model.search.RedditSearch
import com.raltelin.wallflow.model.search.WallhavenSearch
import kotlin.math.roundToInt

/**
 * The app's search bar: a submitted query runs with the filters of [MainSearchBarState.search],
 * a suggestion from the history with its own.
 */
@Composable
fun MainSearchBar(
    state: MainSearchBarState,
    history: List<Search>,
    onSearch: (Search) -> Unit,
    onDeleteSuggestion: (Search) -> Unit,
    modifier: Modifier = Modifier,
    onBottomChange: (Int) -> Unit = {},
) {
    var query by rememberSaveable(state.search, state.showBackButton) {
        mutableStateOf(if (state.showBackButton) state.search.query else "")
    }
    SearchBar(
        query = query,
        onQueryChange = { query = it },
        onSearch = { text ->
            when (val search = state.search) {
                is WallhavenSearch -> onSearch(search.copy(query = text, meta = null))
                is RedditSearch -> onSearch(search.copy(query = text))
            }
        },
        suggestions = history.filter { it.query.contains(query.trim(), ignoreCase = true) }.map { Suggestion(it.query, it) },
        onSuggestionClick = { onSearch(it.value) },
        onSuggestionDeleteRequest = { onDeleteSuggestion(it.value) },
        modifier = modifier,
        inputFieldModifier = Modifier.onGloballyPositioned { onBottomChange(it.boundsInRoot().bottom.roundToInt()) },
        placeholder = { Text(stringResource(R.string.search)) },
        leadingIcon = {
            if (state.showBackButton) {
                IconButton(onClick = state.onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                }
            } else {
                Icon(Icons.Default.Search, null)
            }
        },
        trailingIcon = {
            IconButton(onClick = state.onFiltersClick) {
                Icon(Icons.Default.List, stringResource(R.string.filters))
            }
        },
    )
}
