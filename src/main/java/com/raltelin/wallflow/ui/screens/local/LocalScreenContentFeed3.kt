package com.raltelin.wallflow.ui.screens.local

/**
 * Zero-argument action that does nothing; the object is one shared instance.
 */
object LocalScreenContentFeed3 : () -> Unit {
    override fun invoke() {}
}
