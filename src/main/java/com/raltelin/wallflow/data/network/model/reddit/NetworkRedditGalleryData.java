/*
 * Immutable model wrapping one required list of gallery items, built by
 * NetworkRedditGalleryData$$serializer. Its constructor takes that serializer's presence mask and
 * throws when items was absent. Equality, hash and text form depend only on items.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkRedditGalleryData {
    public static final NetworkRedditGalleryData$Companion Companion = new NetworkRedditGalleryData$Companion();
    /**
     * Holds the list serializer for items; the serializer class reads slot 0 for both decoding and
     * encoding.
     */
    public static final KSerializer[] $childSerializers = {BuiltinSerializersKt.ListSerializer(NetworkRedditGalleryDataItem$$serializer.INSTANCE)};
    public final List<NetworkRedditGalleryDataItem> items;

    // seen is the bit mask of fields present in the decoded input
    public NetworkRedditGalleryData(int seen, List items) {
        // Bit 1 marks items; seen = 0 gives 0 != 1, so a missing-field exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, NetworkRedditGalleryData$$serializer.descriptor);
            throw null;
        }
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRedditGalleryData)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((NetworkRedditGalleryData) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkRedditGalleryData(items=" + this.items + ")";
    }
}
