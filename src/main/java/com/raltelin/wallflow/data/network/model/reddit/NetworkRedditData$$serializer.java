package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkRedditData$$serializer implements GeneratedSerializer {
    public static final NetworkRedditData$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NetworkRedditData$$serializer networkRedditData$$serializer = new NetworkRedditData$$serializer();
        INSTANCE = networkRedditData$$serializer;
        // Element order fixes the indices: 0 is after (optional) and 1 is children (required). The
        // indices are also bits 1 and 2 of seen and the slots of $childSerializers, so reorder all
        // of these together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.reddit.NetworkRedditData", networkRedditData$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("after", true);
        pluginGeneratedSerialDescriptor.addElement("children", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kSerializer = NetworkRedditData.$childSerializers[1];
        // The order must match the descriptor: index 0 is a nullable string and index 1 is the
        // children list.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = NetworkRedditData.$childSerializers;
        compositeDecoderBeginStructure.decodeSequentially();
        String after = null;
        List children = null;
        boolean decoding = true;
        int seen = 0;
        // Fields may arrive in any order. The loop runs until the decoder returns -1, and each
        // field read sets its bit in seen.
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    after = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, after);
                    seen |= 1;
                } else {
                    // Any index beyond the two declared elements is rejected, not skipped.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    children = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], children);
                    seen |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // A missing children field is not caught here; the constructor reports it from seen.
        return new NetworkRedditData(seen, after, children);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkRedditData networkRedditData = (NetworkRedditData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkRedditData, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        boolean shouldEncodeElementDefault = compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        String after = networkRedditData.after;
        // after is optional and only written when not null or when defaults are encoded
        if (shouldEncodeElementDefault || after != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, after);
        }
        // children has no default, so it is written every time, unlike after.
        KSerializer childrenSerializer = NetworkRedditData.$childSerializers[1];
        List children = networkRedditData.children;
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, childrenSerializer, children);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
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
