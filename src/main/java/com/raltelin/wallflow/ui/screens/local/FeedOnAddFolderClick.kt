/*
 * Serves as Feed's default onAddFolderClick, so the add button does nothing when no handler is
 * passed.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * No-op zero-argument action, shared as a single object across all callers.
 */
object FeedOnAddFolderClick : () -> Unit {
    override fun invoke() {}
}
