/*
 * Converts UploaderSearchMeta to and from any kotlinx.serialization format as a structure with one
 * element, wallhavenUploader, which is delegated to WallhavenUploader's own serializer. The static
 * descriptor places that element at index 0. deserialize reads elements until the decoder signals
 * completion, then builds the meta through its mask constructor; that constructor throws unless
 * bit 1 shows the uploader was seen. serialize writes the single element back in the same slot.
 */
package com.raltelin.wallflow.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader;
import com.raltelin.wallflow.model.wallhaven.WallhavenUploader$$serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UploaderSearchMeta$$serializer implements GeneratedSerializer {
    public static final UploaderSearchMeta$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The singleton is built first because the descriptor below takes it as its serializer; in
        // the other order that argument would be null.
        INSTANCE = new UploaderSearchMeta$$serializer();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.model.UploaderSearchMeta", INSTANCE, 1);
        // The false flag makes the uploader required, which is what the mask check in the
        // constructor enforces.
        pluginGeneratedSerialDescriptor.addElement("wallhavenUploader", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        WallhavenUploader wallhavenUploader = null;
        int seenFields = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else {
                if (index != 0) {
                    // The descriptor has only index 0, so any other index aborts decoding.
                    throw new UnknownFieldException(index);
                }
                // The uploader decoded so far (null at first) is supplied as the previous value;
                // bit 1 records that the element appeared.
                wallhavenUploader = (WallhavenUploader) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, WallhavenUploader$$serializer.INSTANCE, wallhavenUploader);
                seenFields |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If the structure was empty, seenFields is still 0 and the constructor raises a
        // missing-field error naming wallhavenUploader.
        return new UploaderSearchMeta(seenFields, wallhavenUploader);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        UploaderSearchMeta uploaderSearchMeta = (UploaderSearchMeta) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(uploaderSearchMeta, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The uploader is written as a nested structure by WallhavenUploader's serializer at index
        // 0.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, WallhavenUploader$$serializer.INSTANCE, uploaderSearchMeta.wallhavenUploader);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Sole entry, matching element 0.
        return new KSerializer[]{WallhavenUploader$$serializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The class is not generic, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
