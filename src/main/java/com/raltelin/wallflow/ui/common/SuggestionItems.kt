/*
 * Builds the search bar's suggestion rows in a lazy list, each a SearchBar.SuggestionItem wired to
 * the caller's callbacks. A row click closes the bar through both localActive and onActiveChange
 * before onSuggestionClick runs, while the delete and insert icons only pass their suggestion on
 * and leave the bar open.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.raltelin.wallflow.ui.common.mainsearch.SearchBar
import com.raltelin.wallflow.ui.common.mainsearch.Suggestion

// One search bar suggestion row per entry in items
internal fun LazyListScope.suggestionItems(
    items: List<Suggestion>,
    onActiveChange: (Boolean) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
    localActive: MutableState<Boolean>,
    onSuggestionDeleteRequest: (Suggestion) -> Unit,
    onSuggestionInsert: (Suggestion) -> Unit,
) {
    // No key is passed, so rows are tracked by position, and an empty list adds no rows.
    items(items) { suggestion ->
        SearchBar.SuggestionItem(
            suggestion = suggestion,
            onClick = {
                // close the search bar before searching the suggestion
                localActive.value = false
                onActiveChange(false)
                onSuggestionClick(suggestion)
            },
            onDeleteIconClick = { onSuggestionDeleteRequest(suggestion) },
            onInsertIconClick = { onSuggestionInsert(suggestion) },
        )
    }
}
