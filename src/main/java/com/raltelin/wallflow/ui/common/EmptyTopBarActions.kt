/*
 * A shared top-bar actions slot that emits nothing into its row.
 */
package com.raltelin.wallflow.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val EmptyTopBarActions: @Composable RowScope.() -> Unit = {}
