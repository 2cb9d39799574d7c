package com.raltelin.wallflow.ui.common.mainsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.ui.common.suggestionItems

data class Suggestion(
    val headline: String,
    val value: Search,
)

/** A search bar that lists [suggestions] below its field while active. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    suggestions: List<Suggestion>,
    onSuggestionClick: (Suggestion) -> Unit,
    onSuggestionDeleteRequest: (Suggestion) -> Unit,
    modifier: Modifier = Modifier,
    inputFieldModifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    leadingIcon: @Composable () -> Unit = {},
    trailingIcon: @Composable () -> Unit = {},
    onActiveChange: (Boolean) -> Unit = {},
) {
    val view = LocalView.current
    val localActive = rememberSaveable { mutableStateOf(false) }
    val setActive = { active: Boolean ->
        localActive.value = active
        onActiveChange(active)
    }
    DockedSearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = query,
                onQueryChange = onQueryChange,
                onSearch = {
                    setActive(false)
                    onSearch(it)
                },
                expanded = localActive.value,
                // focus that no touch brought (the window's first focus, or a cleared focus moving
                // back, outside touch mode) does not open the bar
                onExpandedChange = { if (!it || view.isInTouchMode) setActive(it) },
                modifier = inputFieldModifier,
                placeholder = placeholder,
                leadingIcon = {
                    if (localActive.value) {
                        IconButton(onClick = { setActive(false) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                        }
                    } else {
                        leadingIcon()
                    }
                },
                trailingIcon = trailingIcon,
            )
        },
        expanded = localActive.value,
        onExpandedChange = setActive,
        modifier = modifier,
    ) {
        LazyColumn {
            suggestionItems(
                items = suggestions,
                onActiveChange = onActiveChange,
                onSuggestionClick = onSuggestionClick,
                localActive = localActive,
                onSuggestionDeleteRequest = onSuggestionDeleteRequest,
                onSuggestionInsert = { onQueryChange(it.headline) },
            )
        }
    }
}

object SearchBar {
    @Composable
    fun SuggestionItem(
        suggestion: Suggestion,
        onClick: () -> Unit,
        onDeleteIconClick: () -> Unit,
        onInsertIconClick: () -> Unit,
    ) {
        ListItem(
            headlineContent = { Text(suggestion.headline) },
            modifier = Modifier.clickable(onClick = onClick),
            trailingContent = {
                Row {
                    IconButton(onClick = onDeleteIconClick) {
                        Icon(Icons.Default.Delete, stringResource(R.string.delete))
                    }
                    IconButton(onClick = onInsertIconClick) {
                        Icon(Icons.Default.Edit, stringResource(R.string.insert))
                    }
                }
            },
        )
    }
}
