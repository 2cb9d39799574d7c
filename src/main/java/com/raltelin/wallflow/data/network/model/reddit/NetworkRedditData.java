/*
 * Immutable model holding the after value and the list of children, built by
 * NetworkRedditData$$serializer. The constructor takes that serializer's presence mask, rejects
 * input without children, and sets after to null whenever it was absent. equals, hashCode and
 * toString all cover both fields.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkRedditData {
    public static final NetworkRedditData$Companion Companion = new NetworkRedditData$Companion();
    /**
     * The index order matches the serializer's descriptor; slot 0 stays null because after uses a
     * nullable string serializer created inside the serializer class.
     */
    public static final KSerializer[] $childSerializers = {null, BuiltinSerializersKt.ListSerializer(NetworkRedditDataChild$$serializer.INSTANCE)};
    public final String after;
    public final List<NetworkRedditDataChild> children;

    // seen is the bit mask of fields present in the decoded input
    public NetworkRedditData(int seen, String after, List children) {
        // Bit 2 marks children; with seen = 1 the masked value is 0, not 2, so a missing-field
        // exception is thrown.
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, NetworkRedditData$$serializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.after = null;
        } else {
            this.after = after;
        }
        this.children = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRedditData)) {
            return false;
        }
        NetworkRedditData networkRedditData = (NetworkRedditData) obj;
        return Intrinsics.areEqual(this.after, networkRedditData.after) && Intrinsics.areEqual(this.children, networkRedditData.children);
    }

    @Override
    public final int hashCode() {
        String after = this.after;
        // Combines the hash of after (0 when null) times 31 with the hash of children.
        return this.children.hashCode() + ((after == null ? 0 : after.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "NetworkRedditData(after=" + this.after + ", children=" + this.children + ")";
    }
}
