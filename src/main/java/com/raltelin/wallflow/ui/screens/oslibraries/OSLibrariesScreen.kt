/*
 * Builds the open-source libraries screen from the metadata that the AboutLibraries library loads
 * from the app's resources. A single saveable id marks the expanded library, so at most one
 * library shows its licence texts at a time, and the choice survives recreation. Licence texts are
 * emitted as separate lazy items after the library's row rather than inside it.
 */
package com.raltelin.wallflow.ui.screens.oslibraries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.util.withContext
import com.raltelin.wallflow.R
import com.raltelin.wallflow.ui.common.TopBar
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController

/**
 * Lists the libraries of res/raw/aboutlibraries.json; tapping one shows its licences below it.
 */
@Composable
fun OSLibrariesScreen(
    navController: NavController,
) {
    val context = LocalContext.current
    // remember keeps the parsed list across recompositions, so the metadata is not read and parsed
    // again on every recomposition.
    val libraries = remember { Libs.Builder().withContext(context).build().libraries }
    // Holds a library's uniqueId, or null when none is expanded. rememberSaveable can store it in
    // saved instance state because it is a String.
    var expandedId by rememberSaveable { mutableStateOf<String?>(null) }
    val bottomBarController = LocalBottomBarController.current
    // Hides the bottom bar once, when the screen enters composition.
    LaunchedEffect(Unit) {
        bottomBarController.update { it.copy(shouldDisplay = false) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            navController = navController,
            showBackButton = true,
            title = { Text(stringResource(R.string.open_source_libraries)) },
        )
        LazyColumn {
            libraries.forEach { library ->
                item(key = library.uniqueId) {
                    ListItem(
                        modifier = Modifier.clickable {
                            // Tapping the expanded library collapses it; tapping another library
                            // moves the expansion there. For example, with expandedId = A, tapping
                            // B sets it to B.
                            expandedId = if (expandedId == library.uniqueId) null else library.uniqueId
                        },
                        headlineContent = { Text(library.name) },
                        supportingContent = { Text(library.licenses.joinToString { it.name }) },
                        trailingContent = { library.artifactVersion?.let { Text(it) } },
                    )
                }
                // Licence items are added in the same forEach step, directly after the row, so
                // they appear under the tapped library. They have no key.
                if (expandedId == library.uniqueId) licenseItems(library)
            }
        }
    }
}

/**
 * associate keeps the last content for a repeated licence name, so two licences with the same name
 * produce one entry. mapNotNull then drops names whose content is null. For example, [MIT→text,
 * Apache→null] yields a single MIT item.
 */
private fun LazyListScope.licenseItems(library: Library) {
    // one item per licence name; a licence without content is left out
    val licenseMap = library.licenses.associate { license -> license.name to license.licenseContent }
    val licensePairs = licenseMap.mapNotNull { (name, content) ->
        if (content != null) Pair(name, content) else null
    }
    for (entry in licensePairs.toMap().entries) {
        item { LicenseItem(entry) }
    }
}

@Composable
private fun LicenseItem(entry: Map.Entry<String, String>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = entry.key, style = MaterialTheme.typography.titleSmall)
        Text(text = entry.value, style = MaterialTheme.typography.bodySmall)
    }
}
