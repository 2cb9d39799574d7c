/*
 * Converts NetworkTag to and from a kotlinx.serialization structure of seven required fields. The
 * static descriptor fixes each element's name and index, childSerializers names the serializer for
 * each index, and deserialize and serialize both walk those same indices. Decoding accepts fields
 * in any order and marks each one found as a bit in a mask. It passes the mask to NetworkTag's
 * constructor, which rejects the result unless all seven bits are set. NetworkTag.Companion hands
 * out the INSTANCE singleton.
 */
package com.raltelin.wallflow.data.network.model;

import com.raltelin.wallflow.data.network.model.util.InstantSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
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

public final class NetworkTag$$serializer implements GeneratedSerializer {
    public static final NetworkTag$$serializer INSTANCE = new NetworkTag$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Seven elements, indices 0 to 6. Every switch case and encode call below uses these
        // indices, so adding or reordering a field means changing all of them together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.NetworkTag", INSTANCE, 7);
        // false marks each element as non-optional; the names are the snake_case keys read and
        // written.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("alias", false);
        pluginGeneratedSerialDescriptor.addElement("category_id", false);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("purity", false);
        pluginGeneratedSerialDescriptor.addElement("created_at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must line up with the element indices: Long at 0 and 3, String at 1, 2, 4 and 5,
        // and InstantSerializer at 6.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, InstantSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit i is set once element i is read: id sets 1 and created_at sets 64, and all seven
        // together make 127.
        int seen = 0;
        // These defaults remain only for fields never read, and then the constructor's mask check
        // throws before they are used.
        long id = 0L;
        String name = null;
        String alias = null;
        long category_id = 0L;
        String category = null;
        String purity = null;
        Instant created_at = null;
        boolean decoding = true;
        while (decoding) {
            // Elements arrive in input order, not descriptor order; a key read twice overwrites
            // the earlier value and sets the same bit again.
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
                    alias = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    category_id = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    category = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    purity = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    // created_at is the only field read through a nested serializer,
                    // InstantSerializer, which receives the previous value as its old value.
                    created_at = compositeDecoder.decodeSerializableElement(serialDescriptor, 6, InstantSerializer.INSTANCE, created_at);
                    seen |= 64;
                    break;
                default:
                    // Reached only for an index outside 0 to 6; a Json built with
                    // ignoreUnknownKeys skips unknown keys before they get here.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: an input lacking alias ends with seen = 127 - 4 = 123, so the constructor
        // throws a missing-field error for alias.
        return new NetworkTag(seen, id, name, alias, category_id, category, purity, created_at);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkTag value = (NetworkTag) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Every field is written, in index order, with no optional or default skipping.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.alias);
        compositeEncoder.encodeLongElement(serialDescriptor, 3, value.category_id);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.category);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, value.purity);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 6, InstantSerializer.INSTANCE, value.created_at);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // NetworkTag takes no type parameters, so there are no parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
