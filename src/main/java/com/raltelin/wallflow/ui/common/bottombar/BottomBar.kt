package com.raltelin.wallflow.ui.common.bottombar

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R
import com.raltelin.wallflow.ui.screens.destinations.FavoritesScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.HomeScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.LocalScreenDestination
import com.raltelin.wallflow.ui.screens.destinations.MoreScreenDestination

enum class BottomBarDestination(
    val route: String,
    @StringRes val label: Int,
    val icon: @Composable () -> Painter,
) {
    Home(HomeScreenDestination.INSTANCE.route, R.string.home, { rememberVectorPainter(Icons.Default.Home) }),
    Favorites(FavoritesScreenDestination.INSTANCE.route, R.string.favorites, { rememberVectorPainter(Icons.Default.Favorite) }),
    Local(LocalScreenDestination.INSTANCE.route, R.string.local, { painterResource(R.drawable.baseline_folder_24) }),
    More(MoreScreenDestination.INSTANCE.route, R.string.more, { rememberVectorPainter(Icons.Default.Menu) }),
}

@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    currentRoute: String?,
    onItemClick: (BottomBarDestination) -> Unit,
) {
    NavigationBar(modifier = modifier) {
        BottomBarDestination.entries.forEach {
            NavigationBarItem(
                selected = it.route == currentRoute,
                onClick = { onItemClick(it) },
                icon = { Icon(painter = it.icon(), contentDescription = null) },
                label = { Text(stringResource(it.label)) },
            )
        }
    }
}
