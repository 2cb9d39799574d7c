/*
 * Immutable value for the change-wallpaper screen: the theme, whether any sources exist, and an
 * auto-wallpaper status that may be null. Equality, hashing and text form are all computed from
 * these three fields.
 */
package com.raltelin.wallflow.activities.changewallpaper;

import com.raltelin.wallflow.data.preferences.Theme;
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.Status;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeWallpaperActivityUiState {
    public final Status autoWallpaperStatus;
    public final boolean hasSources;
    public final Theme theme;

    /**
     * The defaults are Theme.SYSTEM, no sources and a null status, which stands for no status yet.
     */
    public ChangeWallpaperActivityUiState() {
        this(Theme.SYSTEM, false, null);
    }

    public final int hashCode() {
        // Combines the fields with the multiplier 31 in the order theme, hasSources, status. The
        // booleans map to 1231 and 1237, as Boolean.hashCode does, and a null status adds 0. This
        // keeps hashing consistent with equals.
        return (((this.theme.hashCode() * 31) + (this.hasSources ? 1231 : 1237)) * 31) + (this.autoWallpaperStatus == null ? 0 : this.autoWallpaperStatus.hashCode());
    }

    public ChangeWallpaperActivityUiState(Theme theme, boolean hasSources, Status autoWallpaperStatus) {
        // Only theme is required to be non-null; the status may be null.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.theme = theme;
        this.hasSources = hasSources;
        this.autoWallpaperStatus = autoWallpaperStatus;
    }

    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ChangeWallpaperActivityUiState)) {
            return false;
        }
        // The theme is compared by reference, not with equals.
        if (this.theme != ((ChangeWallpaperActivityUiState) that).theme) {
            return false;
        }
        if (this.hasSources != ((ChangeWallpaperActivityUiState) that).hasSources) {
            return false;
        }
        // areEqual treats two null statuses as equal.
        if (Intrinsics.areEqual(this.autoWallpaperStatus, ((ChangeWallpaperActivityUiState) that).autoWallpaperStatus)) {
            return true;
        }
        return false;
    }

    public final String toString() {
        return "ChangeWallpaperActivityUiState(theme=" + this.theme + ", hasSources=" + this.hasSources + ", autoWallpaperStatus=" + this.autoWallpaperStatus + ")";
    }
}
