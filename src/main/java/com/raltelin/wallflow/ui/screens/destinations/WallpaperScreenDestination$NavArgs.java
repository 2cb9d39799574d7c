/*
 * Holds the wallpaper screen's three navigation arguments as an immutable value, with equality,
 * hashing and text form built over all three fields so instances compare by content. Only
 * thumbData may be null.
 */
package com.raltelin.wallflow.ui.screens.destinations;

import com.raltelin.wallflow.model.Source;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperScreenDestination$NavArgs {
    public final Source source;
    public final String thumbData;
    public final String wallpaperId;

    public WallpaperScreenDestination$NavArgs(Source source, String wallpaperId, String thumbData) {
        this.source = source;
        this.wallpaperId = wallpaperId;
        this.thumbData = thumbData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperScreenDestination$NavArgs)) {
            return false;
        }
        WallpaperScreenDestination$NavArgs other = (WallpaperScreenDestination$NavArgs) obj;
        return this.source == other.source && Intrinsics.areEqual(this.wallpaperId, other.wallpaperId) && Intrinsics.areEqual(this.thumbData, other.thumbData);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order source, wallpaperId, thumbData with factor 31. For
        // example, a source hash of 1, an id hash of 2 and no thumbData give (2 + 1*31)*31 + 0 =
        // 1023. Only thumbData is null-checked, so source and wallpaperId must be non-null here.
        int result = (this.wallpaperId.hashCode() + this.source.hashCode() * 31) * 31;
        String thumbData = this.thumbData;
        return result + (thumbData == null ? 0 : thumbData.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavArgs(source=");
        sb.append(this.source);
        sb.append(", wallpaperId=");
        sb.append(this.wallpaperId);
        sb.append(", thumbData=");
        return sb.append(this.thumbData).append(")").toString();
    }
}
