package com.raltelin.wallflow.ui.screens.wallpaper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raltelin.wallflow.model.Source

@Composable
fun WallpaperScreen(
    navController: NavController,
    source: Source,
    wallpaperId: String,
    thumbData: String?,
    modifier: Modifier = Modifier,
    viewModel: WallpaperViewModel = hiltViewModel(),
) {
    Box(modifier = modifier.fillMaxSize())
}
