/*
 * Converts TagNetworkWallhavenMetaQuery to and from any kotlinx.serialization format as a
 * two-element structure: id as a long, then tag as a string. The static descriptor names the
 * elements in index order, and deserialize, serialize and childSerializers all depend on that same
 * order. deserialize records each element it meets in a bit mask and hands the mask to the class's
 * mask constructor, which rejects the result unless both bits are set.
 */
package com.raltelin.wallflow.data.network.model;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class TagNetworkWallhavenMetaQuery$$serializer implements GeneratedSerializer {
    public static final TagNetworkWallhavenMetaQuery$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is created before the descriptor because the descriptor constructor takes it as
        // its serializer; swapping these two steps would hand it null.
        INSTANCE = new TagNetworkWallhavenMetaQuery$$serializer();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.TagNetworkWallhavenMetaQuery", INSTANCE, 2);
        // The false flag marks each element as not optional, so a missing one is reported by its
        // name here.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("tag", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        // Bit 1 marks id and bit 2 marks tag; elements may arrive in any order, and a repeated
        // element overwrites the earlier value while its bit stays set.
        int seenFields = 0;
        long id = 0;
        String tag = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                // Any index other than 0 or 1 fails at once instead of being skipped.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                tag = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // For input holding only id, seenFields is 1, so the constructor's check (1 & 3 != 3)
        // raises a missing-field error for tag.
        return new TagNetworkWallhavenMetaQuery(seenFields, id, tag);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        TagNetworkWallhavenMetaQuery tagNetworkWallhavenMetaQuery = (TagNetworkWallhavenMetaQuery) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tagNetworkWallhavenMetaQuery, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in descriptor index order, id before tag, since
        // neither is optional.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, tagNetworkWallhavenMetaQuery.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, tagNetworkWallhavenMetaQuery.tag);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Array order must match element indexes: LongSerializer for id at 0, StringSerializer for
        // tag at 1.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Empty because the class has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
