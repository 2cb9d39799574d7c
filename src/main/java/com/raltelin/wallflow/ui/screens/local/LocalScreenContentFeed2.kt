package com.raltelin.wallflow.ui.screens.local

import com.raltelin.wallflow.model.Wallpaper

/**
 * Another do-nothing wallpaper callback, kept as a single shared object instance.
 */
object LocalScreenContentFeed2 : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {}
}
