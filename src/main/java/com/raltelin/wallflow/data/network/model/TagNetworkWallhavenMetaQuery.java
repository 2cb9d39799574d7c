/*
 * Holds an id and tag pair as an immutable serializable value that is compared, hashed and printed
 * by both fields. Its single constructor builds it from a decoded field mask.
 */
package com.raltelin.wallflow.data.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TagNetworkWallhavenMetaQuery implements NetworkWallhavenMetaQuery {
    public static final TagNetworkWallhavenMetaQuery$Companion Companion = new TagNetworkWallhavenMetaQuery$Companion();
    public final long id;
    public final String tag;

    // Used by the generated serializer; both fields are required.
    public TagNetworkWallhavenMetaQuery(int seenFields, long id, String tag) {
        // seenFields & 3 keeps only the id and tag bits; with mask 2 (tag only), the check fails
        // and the missing id is reported.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, TagNetworkWallhavenMetaQuery$$serializer.descriptor);
            // Unreachable; it tells Java the branch ends, because Java cannot see that the helper
            // never returns.
            throw null;
        }
        this.id = id;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagNetworkWallhavenMetaQuery)) {
            return false;
        }
        TagNetworkWallhavenMetaQuery tagNetworkWallhavenMetaQuery = (TagNetworkWallhavenMetaQuery) obj;
        return this.id == tagNetworkWallhavenMetaQuery.id && Intrinsics.areEqual(this.tag, tagNetworkWallhavenMetaQuery.tag);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * Long.hashCode(id) + tag's hash; for id 1 that is 31 plus the tag's hash.
        return this.tag.hashCode() + (Long.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "TagNetworkWallhavenMetaQuery(id=" + this.id + ", tag=" + this.tag + ")";
    }
}
