package com.raltelin.wallflow.ui.screens.local

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

@Composable
fun LocalScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: LocalScreenViewModel = hiltViewModel(),
) {
    Box(modifier = modifier.fillMaxSize())
}
