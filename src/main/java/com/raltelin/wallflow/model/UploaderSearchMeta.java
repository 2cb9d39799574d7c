/*
 * Wraps one WallhavenUploader as a SearchMeta variant, with equality, hashing and text form all
 * taken from that uploader. The mask constructor serves decoding, while the other constructor
 * serves direct creation in code and rejects null.
 */
package com.raltelin.wallflow.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader;

import kotlinx.serialization.Serializable;

@Serializable
public final class UploaderSearchMeta extends SearchMeta {
    public static final UploaderSearchMeta$Companion Companion = new UploaderSearchMeta$Companion();
    public final WallhavenUploader wallhavenUploader;

    // Used by the generated serializer; the uploader field is required.
    public UploaderSearchMeta(int seenFields, WallhavenUploader wallhavenUploader) {
        // The mask is passed on to SearchMeta before the check, because Java requires the
        // superclass constructor call to come first.
        super(seenFields);
        // Bit 1 is the uploader; a mask of 0 fails here and the error reports wallhavenUploader as
        // missing.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, UploaderSearchMeta$$serializer.descriptor);
            // Unreachable; it ends the branch for Java's flow analysis, since the helper never
            // returns normally.
            throw null;
        }
        this.wallhavenUploader = wallhavenUploader;
    }

    public UploaderSearchMeta(WallhavenUploader wallhavenUploader) {
        super();
        // Direct creation skips the mask and fails immediately on a null uploader.
        Intrinsics.checkNotNullParameter(wallhavenUploader, "wallhavenUploader");
        this.wallhavenUploader = wallhavenUploader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploaderSearchMeta)) {
            return false;
        }
        return Intrinsics.areEqual(this.wallhavenUploader, ((UploaderSearchMeta) obj).wallhavenUploader);
    }

    @Override
    public final int hashCode() {
        // Uses the uploader's hash alone, matching equals, which compares only the uploader.
        return this.wallhavenUploader.hashCode();
    }

    @Override
    public final String toString() {
        return "UploaderSearchMeta(wallhavenUploader=" + this.wallhavenUploader + ")";
    }
}
