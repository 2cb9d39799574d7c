package com.raltelin.wallflow.ui.screens.settings.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

@Composable
fun LayoutSettingsScreen(
    navController: NavController,
    viewModel: LayoutSettingsViewModel = hiltViewModel(),
) {
    Box(modifier = Modifier.fillMaxSize())
}
