/*
 * Provides three bottom sheets for the home search: one edits the filters, one asks for a name to
 * save the search under, and one lists saved searches and confirms deletions. None of them keeps
 * the search itself. Edits, saves, picks and deletions all leave through callbacks, and each sheet
 * stays on screen for as long as the caller keeps composing it. The only local state is the name
 * being typed and the saved search that is waiting for delete confirmation. Both are held in
 * rememberSaveable, so they survive recreation.
 */
package com.raltelin.wallflow.ui.screens.home.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.search.SavedSearch
import com.raltelin.wallflow.model.search.SavedSearchKt
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.model.search.RedditSearch
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.ui.common.FiltersTitle
import com.raltelin.wallflow.ui.common.searchedit.EditWallhavenSearchContent
import kotlinx.collections.immutable.ImmutableList

/** The filters of [search] (the open main search when [showBackButton], else the home search). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersBottomSheet(
    search: Search,
    showBackButton: Boolean,
    showNSFW: Boolean,
    onChange: (Search) -> Unit,
    onSaveClick: () -> Unit,
    onSavedSearchesClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // ModalBottomSheet calls onDismissRequest when the user swipes it down or taps the scrim, but
    // it does not hide itself. The caller has to stop composing it.
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
            FiltersTitle(showBackButton = showBackButton, tag = "filters_title")
            // The header always gets WALLHAVEN as its source, whatever the subtype of search is.
            // Its save and saved-searches clicks pass straight through to the caller.
            FiltersBottomSheetHeader(
                source = OnlineSource.WALLHAVEN,
                onSaveClick = onSaveClick,
                onSavedSearchesClick = onSavedSearchesClick,
            )
            // A WallhavenSearch gets the full editor, and a RedditSearch shows only the title and
            // header. The editor reports each change through onChange and this sheet keeps no
            // copy, so an edit only appears once the caller passes the updated search back in.
            when (search) {
                is WallhavenSearch -> EditWallhavenSearchContent(search = search, onChange = onChange, showNSFW = showNSFW)
                is RedditSearch -> {}
            }
        }
    }
}

/** Asks for the name to save the search under; a sheet like the filters one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SaveSearchAsDialog(
    initialName: String,
    onSaveClick: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // initialName is read only on the first composition. A later initialName does not overwrite
    // what the user has typed, and the typed text survives rotation and process recreation.
    var name by rememberSaveable { mutableStateOf(initialName) }
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
            Text(stringResource(R.string.save_as), style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text(stringResource(R.string.name)) }, singleLine = true)
            Row {
                TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) }
                // The name is trimmed before it is saved, so "  Nature " becomes "Nature". The
                // button is disabled while the name is blank, so onSaveClick never receives an
                // empty string.
                TextButton(onClick = { onSaveClick(name.trim()) }, enabled = name.isNotBlank()) { Text(stringResource(R.string.save)) }
            }
        }
    }
}

/** Lists the saved searches (a sheet, like the save-as one); a click applies one, the delete icon asks first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedSearchesDialog(
    savedSearches: ImmutableList<SavedSearch>,
    onSavedSearchClick: (SavedSearch) -> Unit,
    onDeleteClick: (SavedSearch) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Null means no confirmation is showing. The custom saver lets rememberSaveable store the
    // pending SavedSearch, so a half-finished delete reappears after recreation.
    var toDelete by rememberSaveable(stateSaver = SavedSearchKt.SavedSearchSaver) { mutableStateOf<SavedSearch?>(null) }
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Text(stringResource(R.string.saved_searches), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
        // The empty message sits above the LazyColumn, which is still composed but has no items.
        if (savedSearches.isEmpty()) Text(stringResource(R.string.no_saved_searches_found), modifier = Modifier.padding(16.dp))
        LazyColumn {
            // Keying by id ties each row to its saved search when the list changes. Two entries
            // with the same id make the lazy list throw.
            items(savedSearches, key = { it.id }) {
                // The icon button consumes its own clicks, so pressing delete only sets toDelete
                // and does not also apply the search through the row's click.
                ListItem(
                    headlineContent = { Text(it.name) },
                    modifier = Modifier.clickable { onSavedSearchClick(it) },
                    supportingContent = { Text(it.search.query) },
                    trailingContent = {
                        IconButton(onClick = { toDelete = it }) { Icon(Icons.Default.Delete, stringResource(R.string.delete)) }
                    },
                )
            }
        }
    }
    // The dialog is composed after the sheet, in its own window on top of it. Every way out sets
    // toDelete back to null. Confirming calls onDeleteClick first, and the row only disappears
    // when the caller passes in a shorter savedSearches.
    toDelete?.let { savedSearch ->
        AlertDialog(
            onDismissRequest = { toDelete = null },
            text = { Text(stringResource(R.string.delete_saved_search, savedSearch.name)) },
            confirmButton = {
                TextButton(onClick = {
                    onDeleteClick(savedSearch)
                    toDelete = null
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton(onClick = { toDelete = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
