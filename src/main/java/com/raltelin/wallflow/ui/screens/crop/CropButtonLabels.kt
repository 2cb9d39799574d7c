package com.raltelin.wallflow.ui.screens.crop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

@Composable
private fun RowScope.CancelButtonLabel() {
    Text(stringResource(R.string.cancel), maxLines = 1)
}

@Composable
private fun RowScope.SetButtonLabel() {
    Text(stringResource(R.string.set), maxLines = 1)
}
