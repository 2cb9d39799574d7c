package com.raltelin.wallflow.activities.changewallpaper;

/**
 * Marker interface with no members; inject casts the generated component to it for kind 1.
 */
public interface ChangeWallpaperActivity_GeneratedInjector {
}
