/*
 * Holds the three thumbnail strings large, original and small as immutable fields, with value
 * equality, hashing and toString over all three. It is built only through the mask-checking
 * constructor that NetworkThumbs$$serializer calls.
 */
package com.raltelin.wallflow.data.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NetworkThumbs {
    public static final NetworkThumbs$Companion Companion = new NetworkThumbs$Companion();
    public final String large;
    public final String original;
    public final String small;

    public NetworkThumbs(int seenFields, String large, String original, String small) {
        // 7 is bits 0 to 2. A mask of 3, for instance, lacks small's bit 4 and throws before any
        // field is set.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, NetworkThumbs$$serializer.descriptor);
            throw null;
        }
        this.large = large;
        this.original = original;
        this.small = small;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkThumbs)) {
            return false;
        }
        NetworkThumbs other = (NetworkThumbs) obj;
        return Intrinsics.areEqual(this.large, other.large) && Intrinsics.areEqual(this.original, other.original) && Intrinsics.areEqual(this.small, other.small);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold in the order equals compares the fields, so equal
        // thumbs hash alike.
        return (this.large.hashCode() * 31 + this.original.hashCode()) * 31 + this.small.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkThumbs(large=" + this.large + ", original=" + this.original + ", small=" + this.small + ")";
    }
}
