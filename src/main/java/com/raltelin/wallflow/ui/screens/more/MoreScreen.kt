/*
 * Shows the More tab: a top bar and three list entries that navigate to settings, backup and
 * restore, and open-source libraries. On first composition it resets the system bars, shows the
 * bottom bar and hides the main search bar. This puts the shared controllers into the state this
 * screen needs, whatever the previous screen left behind.
 */
package com.raltelin.wallflow.ui.screens.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.raltelin.wallflow.R
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.TopBar
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.screens.destinations.BackupRestoreScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.OSLibrariesScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.SettingsScreenDestination

@Composable
fun MoreScreen(
    navController: NavController,
) {
    val systemController = LocalSystemController.current
    val bottomBarController = LocalBottomBarController.current
    val searchBarController = LocalMainSearchBarController.current
    // Keyed on Unit, so the effect runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // reset the system bars, show the bottom bar, hide the search bar
        systemController.resetBarsState()
        bottomBarController.update { it.copy(shouldDisplay = true) }
        searchBarController.update { it.copy(shouldDisplay = false) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            navController = navController,
            title = { Text(stringResource(R.string.more)) },
        )
        // Each triple is a label resource, an icon and a route, unpacked in that order by the
        // destructuring in forEach, so adding an entry takes one more triple. The icon has a null
        // description; the headline text carries the label.
        listOf(
            Triple(R.string.settings, Icons.Default.Settings, SettingsScreenDestination.INSTANCE.route),
            Triple(R.string.backup_and_restore, Icons.Default.Refresh, BackupRestoreScreenDestination.INSTANCE.route),
            Triple(R.string.open_source_libraries, Icons.Default.Info, OSLibrariesScreenDestination.INSTANCE.route),
        ).forEach { (label, icon, route) ->
            ListItem(
                modifier = Modifier.clickable { navController.navigate(route) },
                headlineContent = { Text(stringResource(label)) },
                leadingContent = { Icon(imageVector = icon, contentDescription = null) },
            )
        }
    }
}
