/*
 * Defines a file-private Theme callback that ignores its argument and does nothing.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import com.raltelin.wallflow.data.preferences.Theme

private val ThemeSelectedAction: (Theme) -> Unit = {}
