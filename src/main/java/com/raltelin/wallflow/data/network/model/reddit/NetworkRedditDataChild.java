/*
 * Holds one child of a Reddit listing: its kind string and the post carried in data. Instances
 * come from NetworkRedditDataChild$$serializer, which passes in the mask of fields it saw, and the
 * companion hands out that serializer. Equality, hashing and the text form all use both fields.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NetworkRedditDataChild {
    public static final NetworkRedditDataChild$Companion Companion = new NetworkRedditDataChild$Companion();
    public final String kind;
    public final NetworkRedditPost data;

    public NetworkRedditDataChild(int seenFields, String kind, NetworkRedditPost data) {
        // Both bits must be set, 1 for kind and 2 for data. A mask of 1 means data was missing
        // from the input, and the constructor throws a missing-field exception built from the
        // descriptor.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, NetworkRedditDataChild$$serializer.descriptor);
            throw null;
        }
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRedditDataChild)) {
            return false;
        }
        NetworkRedditDataChild other = (NetworkRedditDataChild) obj;
        return Intrinsics.areEqual(this.kind, other.kind) && Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkRedditDataChild(kind=" + this.kind + ", data=" + this.data + ")";
    }
}
