/*
 * Provides a shared no-op callback; invoking it has no effect.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Zero-argument callback that does nothing; one object instance shared by callers.
 */
object LocalScreenContentOnAddFolderClick : () -> Unit {
    override fun invoke() {}
}
