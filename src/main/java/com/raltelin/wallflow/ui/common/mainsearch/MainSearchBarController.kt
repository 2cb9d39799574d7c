package com.raltelin.wallflow.ui.common.mainsearch

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import com.raltelin.wallflow.model.SearchMeta
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.ui.screens.destinations.HomeScreenDestination

/** Set by the screen that shows the bar: [search] is the open search (with [showBackButton]) or the one a new query starts from. */
data class MainSearchBarState(
    val shouldDisplay: Boolean = true,
    val search: Search = WallhavenSearch(),
    val showBackButton: Boolean = false,
    val onSearch: (Search) -> Unit = {},
    val onBackClick: () -> Unit = {},
    val onFiltersClick: () -> Unit = {},
    /** Where the collapsed bar ends (px from the top); content below it starts there. */
    val bottom: Int = 0,
)

class MainSearchBarController {
    private val _state = mutableStateOf(MainSearchBarState())
    val state: State<MainSearchBarState> = _state

    fun update(transform: (MainSearchBarState) -> MainSearchBarState) {
        _state.value = transform(_state.value)
    }
}

val LocalMainSearchBarController = staticCompositionLocalOf { MainSearchBarController() }

/**
 * Opens home's search for [query] under the header [meta] from another screen: the bar hands it to
 * home, as a query typed in it would be, and home comes back to the front.
 */
fun MainSearchBarController.searchOnHome(navController: NavController, query: String, meta: SearchMeta) {
    val search = state.value.search as? WallhavenSearch ?: WallhavenSearch()
    state.value.onSearch(search.copy(query = query, meta = meta))
    navController.popBackStack(HomeScreenDestination.INSTANCE.route, false)
}
