/*
 * Supplies a single no-op action that ignores every invocation.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * Empty zero-argument action; the object gives one reusable instance for callers.
 */
object LocalScreenContentOnFABClick : () -> Unit {
    override fun invoke() {}
}
