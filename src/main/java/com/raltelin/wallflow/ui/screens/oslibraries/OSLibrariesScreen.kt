package com.raltelin.wallflow.ui.screens.oslibraries

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

@Composable
fun OSLibrariesScreen(
    navController: NavController,
) {
    Box(modifier = Modifier.fillMaxSize())
}
