/*
 * Reads and writes StringNetworkMetaQuery as its bare string, with no wrapping object, through an
 * inline-class descriptor whose single element is value. Deserialize decodes one string and wraps
 * it; serialize unwraps value and writes the string through the inline encoder.
 */
package com.raltelin.wallflow.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class StringNetworkMetaQuery$$serializer implements GeneratedSerializer {
    public static final StringNetworkMetaQuery$$serializer INSTANCE = new StringNetworkMetaQuery$$serializer();
    public static final InlineClassDescriptor descriptor;

    static {
        // InlineClassDescriptor lets formats treat the wrapper as its single element, so a query
        // appears in the data as a plain string.
        InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("com.raltelin.wallflow.data.network.model.StringNetworkMetaQuery", INSTANCE);
        inlineClassDescriptor.addElement("value", false);
        descriptor = inlineClassDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The string is read through the decoder returned for the inline descriptor. The null
        // check after it rejects a null before the wrapper is built.
        String value = decoder.decodeInline(descriptor).decodeString();
        Intrinsics.checkNotNullParameter(value, "value");
        return new StringNetworkMetaQuery(value);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        String value = ((StringNetworkMetaQuery)obj).value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        // Writing goes through the encoder returned for the inline descriptor rather than the
        // outer one, so a format can handle this class specially.
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        if (inlineEncoder != null) {
            inlineEncoder.encodeString(value);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The wrapper has no type parameters, so the array is empty.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
