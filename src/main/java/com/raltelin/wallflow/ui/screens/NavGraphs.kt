package com.raltelin.wallflow.ui.screens

import com.raltelin.wallflow.ui.screens.destinations.BackupRestoreScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.FavoritesScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.HomeScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.LayoutSettingsScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.LocalScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.MoreScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.OSLibrariesScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.SettingsScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.WallhavenApiKeyDialogDestination
import com.raltelin.wallflow.ui.screens.destinations.WallpaperScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/**
 * Class generated from the destinations' routes: the one graph of the app, started at home.
 */
data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<DestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = destinations.associateBy { it.route }
}

object NavGraphs {
    val root = NavGraph(
        route = "root",
        startRoute = HomeScreenDestination.INSTANCE,
        destinations = listOf(
            BackupRestoreScreenDestination.INSTANCE,
            FavoritesScreenDestination.INSTANCE,
            HomeScreenDestination.INSTANCE,
            LayoutSettingsScreenDestination.INSTANCE,
            LocalScreenDestination.INSTANCE,
            MoreScreenDestination.INSTANCE,
            OSLibrariesScreenDestination.INSTANCE,
            SettingsScreenDestination.INSTANCE,
            WallhavenApiKeyDialogDestination.INSTANCE,
            WallpaperScreenDestination.INSTANCE,
        ),
    )
}
