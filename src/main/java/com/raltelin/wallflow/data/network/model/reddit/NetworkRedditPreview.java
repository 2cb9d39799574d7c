/*
 * Holds the preview part of a network response as a list of preview images, with equality, hashing
 * and text based only on that list. The list serializer in $childSerializers is built once when
 * the class loads and is shared with the serializer class.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkRedditPreview {
    public static final NetworkRedditPreview$Companion Companion;
    public static final KSerializer[] $childSerializers;
    public final List images;

    static {
        Companion = new NetworkRedditPreview$Companion();
        // Position 0 pairs with element 0, "images", in the descriptor.
        $childSerializers = new KSerializer[]{BuiltinSerializersKt.ListSerializer(NetworkRedditPreviewImage$$serializer.INSTANCE)};
    }

    // seenFields is the bitmask of decoded fields; bit 0 is "images"
    public NetworkRedditPreview(int seenFields, List images) {
        // With seenFields 1 the list is stored. With seenFields 0 the else branch reports "images"
        // as missing.
        if (1 == (seenFields & 1)) {
            this.images = images;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, NetworkRedditPreview$$serializer.descriptor);
            // The helper above throws, so this line is never reached. It only gives that path an
            // ending that leaves the final field unassigned.
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRedditPreview)) {
            return false;
        }
        NetworkRedditPreview other = (NetworkRedditPreview) obj;
        // areEqual also covers null lists, so two previews with equal lists are equal.
        return Intrinsics.areEqual(this.images, other.images);
    }

    public int hashCode() {
        return this.images.hashCode();
    }

    public String toString() {
        return "NetworkRedditPreview(images=" + this.images + ")";
    }
}
