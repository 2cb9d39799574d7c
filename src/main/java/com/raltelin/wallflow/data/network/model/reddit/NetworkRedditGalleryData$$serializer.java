/*
 * Converts NetworkRedditGalleryData to and from any kotlinx.serialization format through one
 * shared, stateless INSTANCE. The descriptor declares a single required element, items, at index
 * 0. Decoding loops over element indices, records presence in a bit mask, and leaves the
 * missing-field check to the NetworkRedditGalleryData constructor. Encoding writes items
 * unconditionally.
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

public final class NetworkRedditGalleryData$$serializer implements GeneratedSerializer {
    public static final NetworkRedditGalleryData$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new NetworkRedditGalleryData$$serializer();
        // The 1 is the element count, matching the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.reddit.NetworkRedditGalleryData", INSTANCE, 1);
        // false makes items required; if it is absent, the constructor throws a missing-field
        // exception.
        pluginGeneratedSerialDescriptor.addElement("items", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the list serializer stored on NetworkRedditGalleryData, so the same instance
        // handles each item.
        return new KSerializer[]{NetworkRedditGalleryData.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = NetworkRedditGalleryData.$childSerializers;
        // Its answer is not used; elements are read one index at a time until DECODE_DONE.
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        // Only bit 1 is used, and it is set once items is read; an empty object leaves seen = 0.
        int seen = 0;
        List items = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 fails the whole decode.
                    throw new UnknownFieldException(index);
                }
                // The previous list is passed in, so a repeated items key is decoded again and the
                // returned list is kept.
                items = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], items);
                seen |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // With seen = 0 the constructor throws instead of building an object with null items.
        return new NetworkRedditGalleryData(seen, items);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkRedditGalleryData networkRedditGalleryData = (NetworkRedditGalleryData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkRedditGalleryData, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, NetworkRedditGalleryData.$childSerializers[0], networkRedditGalleryData.items);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
