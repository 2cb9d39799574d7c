/*
 * Serves as Feed's default onFABClick, so the Manage button does nothing unless the caller
 * supplies a handler.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Zero-argument action that does nothing; the object is one shared instance.
 */
object FeedOnFABClick : () -> Unit {
    override fun invoke() {}
}
