/*
 * Holds the same three screen fields, but each is wrapped in a Partial, so any one of them can be
 * Missing on its own. The no-argument constructor leaves all three Missing. Equality and hashing
 * go through Partial's own equals and hashCode for each field.
 */
package com.raltelin.wallflow.activities.changewallpaper;

import com.github.lanmetor.partial.Partial;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeWallpaperActivityUiStatePartial {
    public final Partial autoWallpaperStatus;
    public final Partial hasSources;
    public final Partial theme;

    public final int hashCode() {
        // Written with the status first, but this equals ((theme*31 + hasSources)*31) + status,
        // the same order as the full state's hash.
        return this.autoWallpaperStatus.hashCode() + (((this.theme.hashCode() * 31) + this.hasSources.hashCode()) * 31);
    }

    /**
     * Every field missing.
     */
    public ChangeWallpaperActivityUiStatePartial() {
        // All three fields share the single Missing.INSTANCE, so two default instances compare
        // equal.
        this(Partial.Missing.INSTANCE, Partial.Missing.INSTANCE, Partial.Missing.INSTANCE);
    }

    public ChangeWallpaperActivityUiStatePartial(Partial theme, Partial hasSources, Partial autoWallpaperStatus) {
        // A null is rejected for every field; absence must be written as Partial.Missing, never as
        // null.
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(hasSources, "hasSources");
        Intrinsics.checkNotNullParameter(autoWallpaperStatus, "autoWallpaperStatus");
        this.theme = theme;
        this.hasSources = hasSources;
        this.autoWallpaperStatus = autoWallpaperStatus;
    }

    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ChangeWallpaperActivityUiStatePartial)) {
            return false;
        }
        // Unlike the full state, the theme is compared with areEqual and so relies on Partial's
        // equals rather than on reference identity.
        if (!Intrinsics.areEqual(this.theme, ((ChangeWallpaperActivityUiStatePartial) that).theme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasSources, ((ChangeWallpaperActivityUiStatePartial) that).hasSources)) {
            return false;
        }
        if (Intrinsics.areEqual(this.autoWallpaperStatus, ((ChangeWallpaperActivityUiStatePartial) that).autoWallpaperStatus)) {
            return true;
        }
        return false;
    }

    public final String toString() {
        return "ChangeWallpaperActivityUiStatePartial(theme=" + this.theme + ", hasSources=" + this.hasSources + ", autoWallpaperStatus=" + this.autoWallpaperStatus + ")";
    }
}
