/*
 * Converts NetworkUploader to and from a structure of three required fields: username and group as
 * strings, and avatar as a Map. The avatar's serializer is taken from
 * NetworkUploader.$childSerializers[2]. The same entry is used for the descriptor's children, for
 * decoding and for encoding. Decoding records each field found in a bit mask and passes that mask
 * to NetworkUploader's constructor.
 */
package com.raltelin.wallflow.data.network.model;

import java.util.Map;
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

public final class NetworkUploader$$serializer implements GeneratedSerializer {
    public static final NetworkUploader$$serializer INSTANCE = new NetworkUploader$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Three elements: username at 0, group at 1 and avatar at 2; no id element is declared.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.NetworkUploader", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("group", false);
        pluginGeneratedSerialDescriptor.addElement("avatar", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 2 reuses NetworkUploader.$childSerializers[2], so changing avatar's serializer
        // there changes decoding and encoding too, since both read the same slot.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, NetworkUploader.$childSerializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bits 1, 2 and 4 mark username, group and avatar; all three give 7.
        int seen = 0;
        String username = null;
        String group = null;
        // Held as a raw Map; its key and value types come from the serializer in
        // $childSerializers[2].
        Map avatar = null;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    username = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    group = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The decoded value is cast to Map, so that serializer must produce a Map; the
                    // previous avatar is passed as the old value.
                    avatar = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, NetworkUploader.$childSerializers[2], avatar);
                    seen |= 4;
                    break;
                default:
                    // Only indices outside 0 to 2 reach this throw.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input without avatar hands the constructor seen = 1 + 2 = 3.
        return new NetworkUploader(seen, username, group, avatar);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkUploader value = (NetworkUploader) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.username);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.group);
        // avatar is written with the same slot-2 serializer used to read it.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, NetworkUploader.$childSerializers[2], value.avatar);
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
