/*
 * Declares an empty interface with no members of its own.
 */
package com.raltelin.wallflow.activities.setwallpaper;

public interface SetWallpaperActivity_GeneratedInjector {
}
