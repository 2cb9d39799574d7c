/*
 * Defines a file-private lambda that takes no arguments and does nothing.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

private val EmptyAction = {}
