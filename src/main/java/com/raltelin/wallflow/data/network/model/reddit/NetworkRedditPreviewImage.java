/*
 * Holds one Reddit preview image: the full-size source, a list of smaller resolutions and an id.
 * The class owns $childSerializers, and its serializer reads slot 1 of that array, the
 * list-of-NetworkRedditImage serializer, both when decoding and when encoding. The companion hands
 * out that serializer. The constructor takes a mask of the fields seen and fails unless all three
 * bits are set, so an instance never lacks a field.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NetworkRedditPreviewImage {
    public static final NetworkRedditPreviewImage$Companion Companion = new NetworkRedditPreviewImage$Companion();
    /**
     * Slots line up with element indices. source and id use serializers named where they are used,
     * so those slots stay null.
     */
    public static final KSerializer[] $childSerializers = {null, BuiltinSerializersKt.ListSerializer(NetworkRedditImage.Companion.serializer()), null};
    public final NetworkRedditImage source;
    public final List resolutions;
    public final String id;

    public NetworkRedditPreviewImage(int seenFields, NetworkRedditImage source, List resolutions, String id) {
        // The value 7 is bits 1, 2 and 4 together. A preview that lacks resolutions arrives as 5
        // and is rejected with the descriptor's field names.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, NetworkRedditPreviewImage$$serializer.descriptor);
            throw null;
        }
        this.source = source;
        this.resolutions = resolutions;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRedditPreviewImage)) {
            return false;
        }
        NetworkRedditPreviewImage other = (NetworkRedditPreviewImage) obj;
        return Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.resolutions, other.resolutions) && Intrinsics.areEqual(this.id, other.id);
    }

    @Override
    public final int hashCode() {
        return (this.source.hashCode() * 31 + this.resolutions.hashCode()) * 31 + this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkRedditPreviewImage(source=" + this.source + ", resolutions=" + this.resolutions + ", id=" + this.id + ")";
    }
}
