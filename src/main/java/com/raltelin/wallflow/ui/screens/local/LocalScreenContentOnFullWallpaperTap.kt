/*
 * Supplies one shared callback object that has no effect.
 */
package com.raltelin.wallflow.ui.screens.local

/**
 * No-op callback taking no arguments; one instance is shared by all uses.
 */
object LocalScreenContentOnFullWallpaperTap : () -> Unit {
    override fun invoke() {}
}
