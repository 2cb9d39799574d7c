/*
 * Converts a Reddit listing child between its encoded form and NetworkRedditDataChild, reading and
 * writing the kind string and the data post. The static descriptor lists the two elements in
 * order, and that order fixes the indices that childSerializers, deserialize and serialize all
 * rely on. Decoding gathers the fields in whatever order the input gives them, holding them in
 * locals and a seen-bits mask. It then leaves the completeness check to the NetworkRedditDataChild
 * constructor.
 */
package com.raltelin.wallflow.data.network.model.reddit;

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

public final class NetworkRedditDataChild$$serializer implements GeneratedSerializer {
    /**
     * This must be assigned before the static block runs, because the descriptor is built with
     * INSTANCE. Java runs static initialisers in textual order, so if the two were swapped the
     * descriptor would receive null.
     */
    public static final NetworkRedditDataChild$$serializer INSTANCE = new NetworkRedditDataChild$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.reddit.NetworkRedditDataChild", INSTANCE, 2);
        // Both elements are added as not optional, so neither has a default value and both must be
        // present in the input.
        pluginGeneratedSerialDescriptor.addElement("kind", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, NetworkRedditPost.Companion.serializer()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit 1 marks kind and bit 2 marks data. The mask is what the constructor later checks,
        // and the current data value is passed back in as the previous value when the element is
        // decoded.
        int seen = 0;
        String kind = null;
        NetworkRedditPost data = null;
        boolean decoding = true;
        while (decoding) {
            // Elements arrive in the order the format reports them, not in descriptor order, and
            // DECODE_DONE (-1) ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    kind = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    data = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, NetworkRedditPost.Companion.serializer(), data);
                    seen |= 2;
                    break;
                default:
                    // Any index other than 0 or 1 is rejected here rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If kind or data was never seen, its bit stays unset, and the constructor throws instead
        // of building a half-filled child.
        return new NetworkRedditDataChild(seen, kind, data);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkRedditDataChild value = (NetworkRedditDataChild) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in index order, because neither has a default that
        // could be omitted.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.kind);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, NetworkRedditPost.Companion.serializer(), value.data);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so there are no serializers to supply here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
