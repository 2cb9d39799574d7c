/*
 * Draws the back arrow in the app bar's navigation slot, sliding it in and out as showBackButton
 * changes. Tapping it calls navigateUp on the given NavController.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
internal fun TopBarNavigation(
    showBackButton: Boolean,
    navController: NavController,
) {
    // The default slide offsets bring the arrow in from the left by half its width and move it
    // back out the same way.
    AnimatedVisibility(
        visible = showBackButton,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally(),
    ) {
        IconButton(
            onClick = { navController.navigateUp() },
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
