/*
 * Converts NetworkThumbs to and from a structure of three required string fields: large, original
 * and small. Decoding reads the fields in whatever order they arrive and marks each one found in a
 * bit mask. It passes that mask to NetworkThumbs' constructor, which throws unless all three were
 * present. Encoding writes all three in index order, and NetworkThumbs.Companion returns the
 * INSTANCE singleton.
 */
package com.raltelin.wallflow.data.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkThumbs$$serializer implements GeneratedSerializer {
    public static final NetworkThumbs$$serializer INSTANCE = new NetworkThumbs$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Three elements, indices 0 to 2, matching the switch cases and encode calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.NetworkThumbs", INSTANCE, 3);
        // Each element is marked non-optional, so a missing key fails the constructor's mask
        // check.
        pluginGeneratedSerialDescriptor.addElement("large", false);
        pluginGeneratedSerialDescriptor.addElement("original", false);
        pluginGeneratedSerialDescriptor.addElement("small", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer per index, in the same order as the elements.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bits 1, 2 and 4 stand for large, original and small; all three together make 7.
        int seen = 0;
        String large = null;
        String original = null;
        String small = null;
        boolean decoding = true;
        while (decoding) {
            // Keys may come in any order, and a repeated key keeps the later value.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    large = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    original = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    small = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                default:
                    // Only an index outside 0 to 2 lands here; a Json with ignoreUnknownKeys drops
                    // unknown keys before this point.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input with only large and small gives seen = 1 + 4 = 5, so the constructor
        // reports original as missing.
        return new NetworkThumbs(seen, large, original, small);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkThumbs value = (NetworkThumbs) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Every field is written in index order; nothing is skipped.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.large);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.original);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.small);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
