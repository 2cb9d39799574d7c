/*
 * Immutable value holder for the wallpaper screen's navigation arguments: a wallpaper id and an
 * optional thumbnail URL. Equality, hashing and the text form all cover both fields, so two
 * instances with the same id and URL are interchangeable as argument values.
 */
package com.raltelin.wallflow.ui.destinations;

import okio.Utf8;

public final class WallpaperScreenDestination$NavArgs {
    public final String thumbUrl;
    public final String wallpaperId;

    /**
     * wallpaperId is not checked here, but hashCode dereferences it, so it must not be null;
     * thumbUrl may be null.
     */
    public WallpaperScreenDestination$NavArgs(String wallpaperId, String thumbUrl) {
        this.wallpaperId = wallpaperId;
        this.thumbUrl = thumbUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperScreenDestination$NavArgs)) {
            return false;
        }
        WallpaperScreenDestination$NavArgs other = (WallpaperScreenDestination$NavArgs) obj;
        if (!Utf8.areEqual(this.wallpaperId, other.wallpaperId)) {
            return false;
        }
        if (!Utf8.areEqual(this.thumbUrl, other.thumbUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination: with a null thumbUrl the hash is just
        // wallpaperId.hashCode() * 31.
        int hashCode = this.wallpaperId.hashCode() * 31;
        String str = this.thumbUrl;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "NavArgs(wallpaperId=" + this.wallpaperId + ", thumbUrl=" + this.thumbUrl + ")";
    }
}
