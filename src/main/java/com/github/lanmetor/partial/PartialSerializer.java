/*
 * Adapts a KSerializer for the element type so Partial wrappers can be written and read, and
 * reports the element's descriptor as its own. Writing checks the wrapper's variant and emits
 * either the element, an explicit null, or nothing. Reading checks the nullability mark first and
 * wraps whatever it gets.
 */
package com.github.lanmetor.partial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for Partial
 *
 * Serializes the value of a Partial.Value (null included), encodes nothing for Partial.Missing.
 * Always deserializes to a Partial.Value.
 */
public final class PartialSerializer implements KSerializer<Object> {
    public final KSerializer valueSerializer;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A false mark means the input holds an explicit null, which is consumed and wrapped as
        // Value(null), so a null read never becomes Missing.
        boolean decodeNotNullMark = decoder.decodeNotNullMark();
        Object value = null;
        if (!decodeNotNullMark) {
            decoder.decodeNull();
        } else {
            value = decoder.decodeSerializableValue(valueSerializer);
        }
        return new Partial.Value(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return valueSerializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Partial partial = (Partial) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(partial, "value");
        // Any argument that is not a Value, such as Missing, matches neither branch and leaves the
        // encoder untouched.
        if (partial instanceof Partial.Value) {
            Object value = ((Partial.Value) partial).value;
            if (value != null) {
                encoder.encodeSerializableValue(valueSerializer, value);
            } else {
                encoder.encodeNull();
            }
        }
    }

    public PartialSerializer(KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        this.valueSerializer = valueSerializer;
    }
}
