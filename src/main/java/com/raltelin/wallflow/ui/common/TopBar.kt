/*
 * Public entry point for the app bar. It wraps TopBarContent in AnimatedVisibility so the whole
 * bar animates in and out with visible, and passes every other argument through unchanged. The
 * defaults give no back button, an empty title and actions, an opaque background and the standard
 * Material top-bar insets.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    navController: NavController,
    showBackButton: Boolean = false,
    title: @Composable () -> Unit = {},
    visible: Boolean = true,
    gradientBg: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // When visible turns false, the bar runs its exit animation and then leaves composition, so it
    // takes up no space.
    AnimatedVisibility(visible = visible) {
        TopBarContent(
            modifier = modifier,
            gradientBg = gradientBg,
            title = title,
            actions = actions,
            windowInsets = windowInsets,
            showBackButton = showBackButton,
            navController = navController,
        )
    }
}
