/*
 * Builds the Material 3 TopAppBar behind TopBar, with gradientBg choosing between two looks. One
 * is a transparent container over a black-to-transparent vertical gradient. The other is the
 * theme's surface colour with no extra background. TopBarNavigation fills the navigation slot and
 * shows a back arrow only when showBackButton is set, while the title, actions and insets come
 * straight from the caller.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBarContent(
    modifier: Modifier,
    gradientBg: Boolean,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    windowInsets: WindowInsets,
    showBackButton: Boolean,
    navController: NavController,
) {
    // The caller's modifier is applied first, and the optional gradient background is chained
    // after it with then.
    TopAppBar(
        title = title,
        modifier = modifier
            .then(
                // fades from black at the top to transparent at the bottom
                if (gradientBg) {
                    Modifier.background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Black,
                                Color.Transparent,
                            ),
                        ),
                    )
                } else {
                    // A bare Modifier adds nothing to then, so without a gradient the caller's
                    // modifier passes through as given.
                    Modifier
                },
            ),
        navigationIcon = {
            TopBarNavigation(
                showBackButton = showBackButton,
                navController = navController,
            )
        },
        actions = actions,
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (gradientBg) {
                // A transparent container lets the gradient drawn by the modifier show through, so
                // this check and the modifier's check must stay in step.
                Color.Transparent
            } else {
                MaterialTheme.colorScheme.surface
            },
        ),
    )
}
