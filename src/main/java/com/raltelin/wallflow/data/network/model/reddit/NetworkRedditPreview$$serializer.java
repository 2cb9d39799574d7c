/*
 * Converts NetworkRedditPreview to and from a kotlinx.serialization structure whose only element
 * is "images", a list of preview images. The shared descriptor names that element and marks it
 * required. deserialize loops over element indices, keeps the decoded list and sets bit 0 of a
 * mask, and the NetworkRedditPreview constructor checks that mask. Both directions take the list
 * serializer from NetworkRedditPreview.$childSerializers, so that array must be set up before
 * either runs.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NetworkRedditPreview$$serializer implements GeneratedSerializer {
    /**
     * The single shared instance, which the companion's serializer() also returns.
     */
    public static final NetworkRedditPreview$$serializer INSTANCE = new NetworkRedditPreview$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The last argument says the structure has exactly one element.
        descriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.reddit.NetworkRedditPreview", INSTANCE, 1);
        // Passing false marks "images" as not optional, so input without it is rejected when the
        // object is built.
        descriptor.addElement("images", false);
    }

    public KSerializer[] childSerializers() {
        // Reuses the list serializer held by NetworkRedditPreview instead of building a new one.
        return new KSerializer[]{NetworkRedditPreview.$childSerializers[0]};
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = NetworkRedditPreview.$childSerializers;
        // The result is ignored, but the loop below still works for sequential formats because it
        // asks the decoder for each index.
        compositeDecoder.decodeSequentially();
        int keepReading = 1;
        List images = null;
        int seenFields = 0;
        while (keepReading != 0) {
            // The decoder reports which element comes next, or DECODE_DONE at the end of the
            // structure.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                keepReading = 0;
            } else if (index != 0) {
                // Index 0 is the only element the descriptor declares, so any other index fails
                // decoding.
                throw new UnknownFieldException(index);
            } else {
                // The list read so far is passed in, so a duplicate "images" key is decoded with
                // the earlier list available.
                images = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], images);
                // After "images" is read the mask is 1; if the key never appears it stays 0.
                seenFields |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // With a mask of 0 the constructor throws a missing-field exception, so no half-built
        // preview escapes.
        return new NetworkRedditPreview(seenFields, images);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        NetworkRedditPreview preview = (NetworkRedditPreview) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(preview, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // "images" is always written because the element is required.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, NetworkRedditPreview.$childSerializers[0], preview.images);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * The type has no type parameters, so there are no serializers to supply.
     */
    public final KSerializer[] typeParametersSerializers() { return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY; }
}
