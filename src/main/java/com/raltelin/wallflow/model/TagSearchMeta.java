/*
 * Wraps one WallhavenTag as a SearchMeta variant, taking its value equality, hash and text form
 * from that tag. It offers a mask constructor for decoding and a checked constructor for direct
 * use.
 */
package com.raltelin.wallflow.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.raltelin.wallflow.model.wallhaven.WallhavenTag;

import kotlinx.serialization.Serializable;

@Serializable
public final class TagSearchMeta extends SearchMeta {
    public static final TagSearchMeta$Companion Companion = new TagSearchMeta$Companion();
    public final WallhavenTag wallhavenTag;

    // Used by the generated serializer; the tag field is required.
    public TagSearchMeta(int seenFields, WallhavenTag wallhavenTag) {
        // The mask goes to SearchMeta first, because Java requires the superclass constructor to
        // run before this check.
        super(seenFields);
        // Bit 1 stands for the tag; with mask 0 the check fails and the error names wallhavenTag.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, TagSearchMeta$$serializer.descriptor);
            // Unreachable; it marks the branch as ending, since Java cannot see that the helper
            // always throws.
            throw null;
        }
        this.wallhavenTag = wallhavenTag;
    }

    public TagSearchMeta(WallhavenTag wallhavenTag) {
        super();
        // For direct construction no mask is involved, and a null tag is rejected at once.
        Intrinsics.checkNotNullParameter(wallhavenTag, "wallhavenTag");
        this.wallhavenTag = wallhavenTag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagSearchMeta)) {
            return false;
        }
        return Intrinsics.areEqual(this.wallhavenTag, ((TagSearchMeta) obj).wallhavenTag);
    }

    @Override
    public final int hashCode() {
        // Delegates to the tag, so equal tags give equal metas and equal hashes.
        return this.wallhavenTag.hashCode();
    }

    @Override
    public final String toString() {
        return "TagSearchMeta(wallhavenTag=" + this.wallhavenTag + ")";
    }
}
