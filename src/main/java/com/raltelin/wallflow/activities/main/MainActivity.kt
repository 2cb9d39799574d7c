/*
 * Hosts the main screen in Compose: a navigation host, with a search bar over the top, a bottom
 * bar along the bottom and a snackbar for the first global error. Three controllers are remembered
 * once per composition and shared through composition locals. Screens use them to request system
 * bar, bottom bar and search bar changes, and Content reads their state back to place and show the
 * overlays. The view model supplies theme, search history and errors, and its callbacks update the
 * history and dismiss errors.
 */
package com.raltelin.wallflow.activities.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.repository.GlobalError
import com.raltelin.wallflow.ui.common.LocalSystemController
import com.raltelin.wallflow.ui.common.SystemController
import com.raltelin.wallflow.ui.common.SystemState
import com.raltelin.wallflow.ui.common.bottombar.BottomBar
import com.raltelin.wallflow.ui.common.bottombar.BottomBarController
import com.raltelin.wallflow.ui.common.bottombar.LocalBottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.LocalMainSearchBarController
import com.raltelin.wallflow.ui.common.mainsearch.MainSearchBar
import com.raltelin.wallflow.ui.common.mainsearch.MainSearchBarController
import com.raltelin.wallflow.ui.common.paddingValuesVectorConverter
import com.raltelin.wallflow.ui.screens.NavGraphs
import com.raltelin.wallflow.ui.screens.destinations.WallhavenApiKeyDialogDestination
import com.raltelin.wallflow.ui.theme.WallFlowTheme
import com.raltelin.wallflow.ui.theme.isDarkTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import kotlin.math.roundToInt

class MainActivity : Hilt_MainActivity(0) {
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Assigned during every composition of Content. Reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Content() }
    }

    @Composable
    fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // rememberNavController returns the same controller across recompositions, so reassigning
        // the field keeps it pointing at one instance.
        navController = rememberNavController()
        // Null until the back stack has an entry, and BottomBar receives that null.
        val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
        // Each controller lives as long as this composition. If the activity is recreated, new
        // controllers start from their initial state.
        val systemController = remember { SystemController() }
        val bottomBarController = remember { BottomBarController() }
        val searchBarController = remember { MainSearchBarController() }
        val systemState by systemController.state
        val bottomBarState by bottomBarController.state
        val searchBarState by searchBarController.state
        // The view model's initial state uses Theme.SYSTEM, so the first frames follow that until
        // the preferences arrive.
        val darkTheme = isDarkTheme(uiState.theme)
        // Scrolling content down pushes the bottom bar off screen by up to its height, and
        // scrolling up brings it back.
        val bottomBarOffset = remember { mutableFloatStateOf(0f) }
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                /**
                 * A drag that scrolls content down gives a negative available.y, which raises the
                 * offset. For example, with a 200 px bar at offset 150, available.y of -80 gives
                 * 230, which is clamped to 200.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Read from the controller on every scroll, so the clamp always uses the
                    // latest measured bar height.
                    val barHeight = bottomBarController.state.value.size.height.toFloat()
                    bottomBarOffset.floatValue = (bottomBarOffset.floatValue - available.y).coerceIn(0f, barHeight)
                    // Returning zero consumes nothing, so the scrolling child still receives the
                    // whole delta.
                    return Offset.Zero
                }
            }
        }
        // Keeps the global error above the bottom bar while the bar shows or hides.
        val errorPadding by animateValueAsState(
            targetValue = PaddingValues(
                bottom = if (bottomBarState.shouldDisplay) {
                    // Converts the measured pixel height to dp using the current density.
                    with(LocalDensity.current) { bottomBarState.size.height.toDp() }
                } else {
                    0.dp
                },
            ),
            typeConverter = paddingValuesVectorConverter(LocalLayoutDirection.current),
            label = "errorPadding",
        )

        // Keeps the system bar icons and visibility in step with the controller state and the
        // theme.
        SystemBarsEffect(systemState, darkTheme)

        WallFlowTheme(darkTheme = darkTheme) {
            CompositionLocalProvider(
                LocalSystemController provides systemController,
                LocalBottomBarController provides bottomBarController,
                LocalMainSearchBarController provides searchBarController,
            ) {
                // onSizeChanged stores the whole surface size in the system controller.
                // nestedScroll here sees scrolls from every destination, which is what moves the
                // bottom bar.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged { size -> systemController.update { it.copy(size = size) } }
                        .nestedScroll(nestedScrollConnection),
                ) {
                    Box {
                        // Drawn first, so the search bar, bottom bar and snackbar that follow in
                        // the Box appear above it.
                        DestinationsNavHost(
                            navGraph = NavGraphs.root,
                            navController = navController,
                            engine = rememberNavHostEngine(rootDefaultAnimations = navHostAnimations),
                        )
                        AnimatedVisibility(
                            visible = searchBarState.shouldDisplay,
                            modifier = Modifier.align(Alignment.TopCenter),
                        ) {
                            // onSearch saves the query to history before passing it to the current
                            // state's own onSearch. The reported bottom edge is stored in the
                            // search bar controller.
                            MainSearchBar(
                                state = searchBarState,
                                history = uiState.searchHistory,
                                onSearch = { search ->
                                    viewModel.addSearchToHistory(search)
                                    searchBarState.onSearch(search)
                                },
                                onDeleteSuggestion = { viewModel.deleteSearchFromHistory(it) },
                                modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp),
                                onBottomChange = { bottom -> searchBarController.update { it.copy(bottom = bottom) } },
                            )
                        }
                        // The offset is a remembered value outside this block, so it keeps its
                        // last amount while the bar is hidden and when it reappears.
                        AnimatedVisibility(
                            visible = bottomBarState.shouldDisplay,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .offset { IntOffset(0, bottomBarOffset.floatValue.roundToInt()) },
                        ) {
                            // The size measured here feeds both the scroll clamp and the
                            // snackbar's bottom padding.
                            BottomBar(
                                modifier = Modifier.onSizeChanged { size ->
                                    bottomBarController.update { it.copy(size = size) }
                                },
                                currentRoute = currentRoute,
                                onItemClick = { destination ->
                                    navController.navigate(destination.route) {
                                        // Pops back to the start destination and saves the state
                                        // of the screens it removes. launchSingleTop avoids a
                                        // duplicate top entry, and restoreState brings back that
                                        // destination's saved stack, so switching tabs keeps each
                                        // tab's history.
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                            )
                        }
                        // Only the first error is shown. Dismissing it removes it through the view
                        // model, and the next error, if any, takes its place.
                        uiState.globalErrors.firstOrNull()?.let { error ->
                            GlobalErrorSnackbar(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(errorPadding)
                                    .padding(16.dp),
                                error = error,
                                onActionClick = {
                                    navController.navigate(WallhavenApiKeyDialogDestination.INSTANCE.route)
                                },
                                onDismissClick = { viewModel.dismissGlobalError(error) },
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun SystemBarsEffect(systemState: SystemState, darkTheme: Boolean) {
        val view = LocalView.current
        // Reruns whenever the state or the theme changes, and applies all four bar settings each
        // time.
        LaunchedEffect(systemState, darkTheme) {
            val controller = WindowCompat.getInsetsController(window, view)
            // A null setting means no screen asked for a preference, so the bars use the light
            // appearance whenever the theme is not dark.
            controller.isAppearanceLightStatusBars = systemState.lightStatusBars ?: !darkTheme
            controller.isAppearanceLightNavigationBars = systemState.lightNavigationBars ?: !darkTheme
            val statusBars = WindowInsetsCompat.Type.statusBars()
            val navigationBars = WindowInsetsCompat.Type.navigationBars()
            if (systemState.statusBarVisible) controller.show(statusBars) else controller.hide(statusBars)
            if (systemState.navigationBarVisible) controller.show(navigationBars) else controller.hide(navigationBars)
        }
    }
}

/**
 * The action button opens the API key dialog through onActionClick, and the dismiss button removes
 * the error through onDismissClick.
 */
@Composable
private fun GlobalErrorSnackbar(
    modifier: Modifier = Modifier,
    error: GlobalError,
    onActionClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    when (error) {
        is GlobalError.WallhavenUnauthorised -> Snackbar(
            modifier = modifier,
            action = {
                TextButton(onClick = onActionClick) { Text(stringResource(R.string.set_api_key)) }
            },
            dismissAction = {
                TextButton(onClick = onDismissClick) { Text(stringResource(R.string.dismiss)) }
            },
        ) {
            Text(stringResource(R.string.wallhaven_unauthorised))
        }
    }
}
