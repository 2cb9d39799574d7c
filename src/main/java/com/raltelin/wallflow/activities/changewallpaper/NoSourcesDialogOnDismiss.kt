package com.raltelin.wallflow.activities.changewallpaper

/**
 * Default no-op dismiss callback for NoSourcesDialog.
 */
private object NoSourcesDialogOnDismiss : () -> Unit {
    /**
     * Empty body, so dismissing the no-sources dialog does nothing.
     */
    override fun invoke() {}
}
