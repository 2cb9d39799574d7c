/*
 * Converts NetworkRedditGalleryDataItem to and from any kotlinx.serialization format through one
 * shared, stateless INSTANCE. The descriptor declares two required elements: id at index 0, read
 * as a long, and media_id at index 1, read as a string. deserialize fills locals and a presence
 * mask, the constructor rejects input lacking either field, and serialize always writes both in
 * descriptor order.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkRedditGalleryDataItem$$serializer implements GeneratedSerializer {
    public static final NetworkRedditGalleryDataItem$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new NetworkRedditGalleryDataItem$$serializer();
        // The 2 is the element count and must match the two addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.reddit.NetworkRedditGalleryDataItem", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("media_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        // 0 is only a starting value: if id never arrives, bit 1 stays clear and the constructor
        // throws, so 0 is never kept as a decoded id.
        long id = 0;
        String mediaId = null;
        boolean decoding = true;
        // Bit 1 records id and bit 2 records media_id; input with only id yields seen = 1, and
        // input with both yields seen = 3.
        int seen = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                // id is read as a primitive long, so it cannot be null here.
                id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index beyond the two declared elements fails the whole decode.
                    throw new UnknownFieldException(index);
                }
                mediaId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new NetworkRedditGalleryDataItem(seen, id, mediaId);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkRedditGalleryDataItem networkRedditGalleryDataItem = (NetworkRedditGalleryDataItem) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkRedditGalleryDataItem, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Both fields are written on every call, since neither is optional.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, networkRedditGalleryDataItem.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, networkRedditGalleryDataItem.media_id);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Built fresh from the long and string serializers, since this model keeps no
        // $childSerializers array.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
