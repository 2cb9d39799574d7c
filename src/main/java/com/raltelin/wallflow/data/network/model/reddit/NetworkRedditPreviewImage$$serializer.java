/*
 * Converts a Reddit preview image between its encoded form and NetworkRedditPreviewImage, using
 * three elements: the source image, the list of resolutions and the id. The descriptor fixes their
 * indices as 0, 1 and 2, and every method here uses those indices. The list serializer is not
 * built in this class but read from NetworkRedditPreviewImage.$childSerializers[1], so the model
 * and its serializer share one instance. Decoding collects the fields in input order along with a
 * seen-bits mask. It leaves the check for missing fields to the model's constructor.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkRedditPreviewImage$$serializer implements GeneratedSerializer {
    public static final NetworkRedditPreviewImage$$serializer INSTANCE = new NetworkRedditPreviewImage$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.reddit.NetworkRedditPreviewImage", INSTANCE, 3);
        // None of the three elements is marked optional, so each one has to appear in the input.
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("resolutions", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 takes the shared list serializer, whose elements are NetworkRedditImage, the
        // same type as source at index 0.
        return new KSerializer[]{NetworkRedditImage.Companion.serializer(), NetworkRedditPreviewImage.$childSerializers[1], StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bits 1, 2 and 4 record source, resolutions and id. For example, input holding only
        // source and id ends the loop with seen = 5.
        int seen = 0;
        NetworkRedditImage source = null;
        List resolutions = null;
        String id = null;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    source = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, NetworkRedditImage.Companion.serializer(), source);
                    seen |= 1;
                    break;
                case 1:
                    // The cast restores the List type that the untyped serializer array loses.
                    resolutions = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, NetworkRedditPreviewImage.$childSerializers[1], resolutions);
                    seen |= 2;
                    break;
                case 2:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                default:
                    // An index outside 0 to 2 means the decoder reported an element the descriptor
                    // does not declare.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Any mask other than 7 makes the constructor throw a missing-field exception.
        return new NetworkRedditPreviewImage(seen, source, resolutions, id);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkRedditPreviewImage value = (NetworkRedditPreviewImage) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Elements are written in index order, and each one is always written because none has a
        // default.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, NetworkRedditImage.Companion.serializer(), value.source);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, NetworkRedditPreviewImage.$childSerializers[1], value.resolutions);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.id);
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
