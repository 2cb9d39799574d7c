package com.raltelin.wallflow.activities.changewallpaper

/**
 * Default no-op dismiss callback for ChangingWallpaperDialog.
 */
private object ChangingWallpaperDialogOnDismiss : () -> Unit {
    /**
     * Empty body, so dismissing the changing-wallpaper dialog does nothing.
     */
    override fun invoke() {}
}
