package com.raltelin.wallflow.ui.screens.local

/**
 * No-op zero-argument action, shared as a single object across all callers.
 */
object LocalScreenContentFeed4 : () -> Unit {
    override fun invoke() {}
}
