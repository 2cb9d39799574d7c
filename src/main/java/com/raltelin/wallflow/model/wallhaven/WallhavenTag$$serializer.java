/*
 * Converts WallhavenTag to and from any kotlinx.serialization format. One descriptor names the
 * seven fields in order. childSerializers gives the serializer for each position, borrowing the
 * list and Purity serializers from WallhavenTag's shared array. deserialize reads fields in
 * whatever order the format yields and records each in a bit of a seen mask. It then hands that
 * mask to the WallhavenTag constructor that throws when any field is missing. serialize always
 * writes all seven fields in index order.
 */
package com.raltelin.wallflow.model.wallhaven;

import com.raltelin.wallflow.model.Purity;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds no state of its own, so a single instance serves every call.
 */
public final class WallhavenTag$$serializer implements GeneratedSerializer {
    /**
     * The instance that WallhavenTag's companion serializer() returns.
     */
    public static final WallhavenTag$$serializer INSTANCE = new WallhavenTag$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Seven elements, and each index below must match the order of these addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.model.wallhaven.WallhavenTag", INSTANCE, 7);
        // The false marks an element as required, so every element must appear in the input.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("alias", false);
        // Serial names are the camel-case property names, for example categoryId.
        pluginGeneratedSerialDescriptor.addElement("categoryId", false);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("purity", false);
        pluginGeneratedSerialDescriptor.addElement("createdAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor: position 2 is a list of strings, 5 the Purity enum,
        // and 6 an Instant as ISO-8601 text.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, WallhavenTag.$childSerializers[2], LongSerializer.INSTANCE, StringSerializer.INSTANCE, WallhavenTag.$childSerializers[5], InstantIso8601Serializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // The structure must be closed with endStructure once the loop ends.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Each element read sets bit 1 shl index, so all seven together give 127.
        int seen = 0;
        // Primitives start at zero and objects at null. A field the input lacks keeps that value
        // only until the constructor's mask check throws.
        long id = 0L;
        String name = null;
        List alias = null;
        long categoryId = 0L;
        String category = null;
        Purity purity = null;
        Instant createdAt = null;
        boolean decoding = true;
        while (decoding) {
            // The decoder returns indices in input order, not descriptor order, so the loop runs
            // until DECODE_DONE.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The value read so far is passed as the previous value; it is null on the
                    // first read.
                    alias = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, WallhavenTag.$childSerializers[2], alias);
                    seen |= 4;
                    break;
                case 3:
                    categoryId = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    category = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    // Purity is read by the enum serializer taken from WallhavenTag.
                    purity = (Purity) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, WallhavenTag.$childSerializers[5], purity);
                    seen |= 32;
                    break;
                case 6:
                    // Instant is read from ISO-8601 text.
                    createdAt = compositeDecoder.decodeSerializableElement(serialDescriptor, 6, InstantIso8601Serializer.INSTANCE, createdAt);
                    seen |= 64;
                    break;
                // An index outside 0..6 ends decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input without alias leaves seen at 127 - 4 = 123, and the constructor throws a
        // missing-field error for alias.
        return new WallhavenTag(seen, id, name, alias, categoryId, category, purity, createdAt);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // An object that is not a WallhavenTag throws ClassCastException before anything is
        // written.
        WallhavenTag value = (WallhavenTag) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // All seven elements are written in index order, and none is skipped because none is
        // optional.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.name);
        // alias goes through the list serializer from the shared array.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, WallhavenTag.$childSerializers[2], value.alias);
        compositeEncoder.encodeLongElement(serialDescriptor, 3, value.categoryId);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.category);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 5, WallhavenTag.$childSerializers[5], value.purity);
        // createdAt is written as ISO-8601 text.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 6, InstantIso8601Serializer.INSTANCE, value.createdAt);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * WallhavenTag has no type parameters, so there are no serializers to give.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
