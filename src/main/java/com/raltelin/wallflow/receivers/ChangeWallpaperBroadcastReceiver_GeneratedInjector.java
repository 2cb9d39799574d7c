package com.raltelin.wallflow.receivers;

/**
 * Empty marker type, like the activity injectors.
 */
public interface ChangeWallpaperBroadcastReceiver_GeneratedInjector {
}
