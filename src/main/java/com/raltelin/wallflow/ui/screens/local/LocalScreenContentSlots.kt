/*
 * Defines composable content values for the local screen's controls: an add-folder button body
 * made of an icon, a spacer and a label, plus a manage label and a folder-cog icon. They are
 * declared as values rather than functions, so a caller passes the same lambda instance as a slot
 * instead of wrapping a call in a new lambda each time.
 */
package com.raltelin.wallflow.ui.screens.local

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

/**
 * The RowScope receiver matches a button's content slot. The ButtonDefaults sizes keep the icon
 * and its gap consistent with Material buttons.
 */
internal val addDirButtonContent: @Composable (RowScope.() -> Unit) = {
  Icon(
    imageVector = Icons.Default.Add,
    contentDescription = stringResource(R.string.add_dir),
    modifier = Modifier.size(ButtonDefaults.IconSize),
  )
  Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
  Text(
    text = stringResource(R.string.add_dir),
  )
}

private val placeholderA: @Composable (() -> Unit) = {
}

private val placeholderB: @Composable (() -> Unit) = {
}

/**
 * Reads the same manage string that manageIcon uses as its content description, so the text and
 * the icon's announcement match.
 */
internal val manageText: @Composable (() -> Unit) = {
  Text(text = stringResource(R.string.manage))
}

/**
 * Uses the manage label as the content description, so screen readers announce the same word as
 * the text.
 */
internal val manageIcon: @Composable (() -> Unit) = {
  Icon(
    painter = painterResource(R.drawable.baseline_folder_cog_24),
    contentDescription = stringResource(R.string.manage),
  )
}
