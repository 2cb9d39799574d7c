package com.raltelin.wallflow.ui.screens.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun WallhavenApiKeyDialog(
    modifier: Modifier = Modifier,
    navigator: DestinationsNavigator,
) {
    Box(modifier = modifier)
}
