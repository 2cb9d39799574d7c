/*
 * Converts NetworkRedditData to and from any kotlinx.serialization format through one shared,
 * stateless INSTANCE. The static descriptor fixes the element indices: 0 is the optional after and
 * 1 is the required children. deserialize, serialize and childSerializers all address elements by
 * these indices, so their order must match NetworkRedditData.$childSerializers. Decoding gathers
 * values into locals plus a presence bit mask and passes both to the NetworkRedditData
 * constructor, which enforces the required field.
 */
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
        INSTANCE = new NetworkRedditData$$serializer();
        // The 2 is the element count and must agree with the two addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.reddit.NetworkRedditData", INSTANCE, 2);
        // true marks after as optional, so input lacking it still decodes; children is added with
        // false and is therefore required.
        pluginGeneratedSerialDescriptor.addElement("after", true);
        pluginGeneratedSerialDescriptor.addElement("children", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // after is wrapped in a nullable string serializer, while children reuses the list
        // serializer held by NetworkRedditData, so both directions share one instance.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), NetworkRedditData.$childSerializers[1]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = NetworkRedditData.$childSerializers;
        // Its answer is not used; the loop below reads elements one index at a time until
        // DECODE_DONE.
        compositeDecoder.decodeSequentially();
        String after = null;
        List children = null;
        boolean decoding = true;
        // Bit 1 records after and bit 2 records children; input holding only children ends with
        // seen = 2, and input holding only after ends with seen = 1.
        int seen = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    // The current value is passed back in, so a key met twice is decoded again and
                    // the returned value is kept; the result may be null.
                    after = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, after);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // An index outside the two declared elements fails the whole decode
                        // instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                    children = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], children);
                    seen |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // A missing children key is not caught here; the constructor sees bit 2 unset and throws.
        return new NetworkRedditData(seen, after, children);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkRedditData networkRedditData = (NetworkRedditData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkRedditData, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        boolean encodeAfter = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0);
        String after = networkRedditData.after;
        // after is optional and only written when not null or when defaults are encoded
        if (encodeAfter || after != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, after);
        }
        // children has no default, so it is written on every call.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, NetworkRedditData.$childSerializers[1], networkRedditData.children);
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
