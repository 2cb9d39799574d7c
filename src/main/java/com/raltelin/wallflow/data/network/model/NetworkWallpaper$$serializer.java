/*
 * Converts NetworkWallpaper to and from any kotlinx.serialization format, using one 20-element
 * descriptor built once in the static block. Deserialize walks the element indices the decoder
 * reports, fills one local per element and sets the matching bit in a mask. It then hands all
 * locals plus the mask to NetworkWallpaper's constructor, which rejects input missing a required
 * element. Serialize writes the elements in descriptor order and skips the two optional ones when
 * they are null, unless the format asks for defaults. Both directions take the colors and tags
 * list serializers from NetworkWallpaper.$childSerializers, so descriptor indices, locals, mask
 * bits and that array must stay aligned.
 */
package com.raltelin.wallflow.data.network.model;

import com.raltelin.wallflow.data.network.model.util.InstantSerializer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class NetworkWallpaper$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance; the descriptor is built around it, and the companion's serializer()
     * returns it.
     */
    public static final NetworkWallpaper$$serializer INSTANCE = new NetworkWallpaper$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The order of addElement calls fixes each field's index, which deserialize, serialize and
        // the constructor's mask bits all rely on, and the count 20 must match the number of
        // calls. The flag true marks uploader and tags as optional, the only two elements allowed
        // to be absent from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raltelin.wallflow.data.network.model.NetworkWallpaper", INSTANCE, 20);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("short_url", false);
        pluginGeneratedSerialDescriptor.addElement("uploader", true);
        pluginGeneratedSerialDescriptor.addElement("views", false);
        pluginGeneratedSerialDescriptor.addElement("favorites", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("purity", false);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("dimension_x", false);
        pluginGeneratedSerialDescriptor.addElement("dimension_y", false);
        pluginGeneratedSerialDescriptor.addElement("resolution", false);
        pluginGeneratedSerialDescriptor.addElement("ratio", false);
        pluginGeneratedSerialDescriptor.addElement("file_size", false);
        pluginGeneratedSerialDescriptor.addElement("file_type", false);
        pluginGeneratedSerialDescriptor.addElement("created_at", false);
        pluginGeneratedSerialDescriptor.addElement("colors", false);
        pluginGeneratedSerialDescriptor.addElement("path", false);
        pluginGeneratedSerialDescriptor.addElement("thumbs", false);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one serializer per element in descriptor order. Uploader and tags are wrapped as
     * nullable so a null can be read or written. Entries 16 and 19 come from the model's shared
     * array, whose other slots are null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = NetworkWallpaper.$childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(NetworkUploader$$serializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, FloatSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, InstantSerializer.INSTANCE, childSerializers[16], StringSerializer.INSTANCE, NetworkThumbs$$serializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializers[19])};
    }

    /**
     * Builds a NetworkWallpaper from whatever element indices the decoder yields, in any order. A
     * repeated index overwrites the earlier value, and an index outside 0..19 raises
     * UnknownFieldException.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = NetworkWallpaper$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = NetworkWallpaper.$childSerializers;

        compositeDecoder.decodeSequentially();
        // Bit i records that element i was read. For example, reading only id and url gives 1 | 2
        // = 3. The constructor compares this mask with its required mask.
        int seenMask = 0;
        // Unread elements keep these null or zero placeholders. They survive into the object only
        // for the optional elements, because a missing required element fails the constructor's
        // mask check first.
        String id = null;
        String url = null;
        String short_url = null;
        NetworkUploader uploader = null;
        int views = 0;
        int favorites = 0;
        String source = null;
        String purity = null;
        String category = null;
        int dimension_x = 0;
        int dimension_y = 0;
        String resolution = null;
        float ratio = 0.0f;
        long file_size = 0L;
        String file_type = null;
        Instant created_at = null;
        List colors = null;
        String path = null;
        NetworkThumbs thumbs = null;
        List tags = null;
        int running = 1;

        // Loops until the decoder reports DECODE_DONE, the only case that clears the running flag.
        while(running != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    running = 0;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    short_url = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // The current value is passed as the previous one for this index. A null is
                    // accepted because the element is nullable, and bit 8 is still set, so an
                    // explicit null and an absent key both leave uploader null.
                    uploader = (NetworkUploader)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, NetworkUploader$$serializer.INSTANCE, uploader);
                    seenMask |= 8;
                    break;
                case 4:
                    views = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    favorites = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    source = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    purity = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    category = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    dimension_x = compositeDecoder.decodeIntElement(serialDescriptor, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    dimension_y = compositeDecoder.decodeIntElement(serialDescriptor, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    resolution = compositeDecoder.decodeStringElement(serialDescriptor, 11);
                    seenMask |= 2048;
                    break;
                case 12:
                    ratio = compositeDecoder.decodeFloatElement(serialDescriptor, 12);
                    seenMask |= 4096;
                    break;
                case 13:
                    file_size = compositeDecoder.decodeLongElement(serialDescriptor, 13);
                    seenMask |= 8192;
                    break;
                case 14:
                    file_type = compositeDecoder.decodeStringElement(serialDescriptor, 14);
                    seenMask |= 16384;
                    break;
                case 15:
                    // Timestamps go through the project's InstantSerializer, so the accepted wire
                    // form is whatever that serializer reads.
                    created_at = compositeDecoder.decodeSerializableElement(serialDescriptor, 15, InstantSerializer.INSTANCE, created_at);
                    seenMask |= 32768;
                    break;
                case 16:
                    // childSerializers[16] is the list-of-strings serializer declared on
                    // NetworkWallpaper.
                    colors = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 16, childSerializers[16], colors);
                    seenMask |= 0x10000;
                    break;
                case 17:
                    path = compositeDecoder.decodeStringElement(serialDescriptor, 17);
                    seenMask |= 0x20000;
                    break;
                case 18:
                    thumbs = (NetworkThumbs)compositeDecoder.decodeSerializableElement(serialDescriptor, 18, NetworkThumbs$$serializer.INSTANCE, thumbs);
                    seenMask |= 0x40000;
                    break;
                case 19:
                    // childSerializers[19] decodes a list of NetworkTag. As with uploader, an
                    // explicit null is allowed and still marks the bit.
                    tags = (List)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, childSerializers[19], tags);
                    seenMask |= 0x80000;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // endStructure must follow the loop so the decoder can finish the object before the
        // instance is built.
        compositeDecoder.endStructure(serialDescriptor);

        // The constructor checks seenMask and throws a missing-field exception when any required
        // bit is clear.
        return new NetworkWallpaper(seenMask, id, url, short_url, uploader, views, favorites, source, purity, category, dimension_x, dimension_y, resolution, ratio, file_size, file_type, created_at, colors, path, thumbs, tags);
    }

    /**
     * Writes all 20 elements in index order between beginStructure and endStructure, so output
     * order matches the descriptor.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        NetworkWallpaper value = (NetworkWallpaper)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = NetworkWallpaper$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.url);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.short_url);

        // Uploader is written when it is non-null, or when it is null and the format's
        // shouldEncodeElementDefault returns true for index 3. Otherwise the key is left out,
        // which deserialize and the constructor read back as null.
        boolean encodeUploader = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3);
        NetworkUploader uploader = value.uploader;
        if (encodeUploader || uploader != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, NetworkUploader$$serializer.INSTANCE, uploader);
        }

        compositeEncoder.encodeIntElement(serialDescriptor, 4, value.views);
        compositeEncoder.encodeIntElement(serialDescriptor, 5, value.favorites);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, value.source);
        compositeEncoder.encodeStringElement(serialDescriptor, 7, value.purity);
        compositeEncoder.encodeStringElement(serialDescriptor, 8, value.category);
        compositeEncoder.encodeIntElement(serialDescriptor, 9, value.dimension_x);
        compositeEncoder.encodeIntElement(serialDescriptor, 10, value.dimension_y);
        compositeEncoder.encodeStringElement(serialDescriptor, 11, value.resolution);
        compositeEncoder.encodeFloatElement(serialDescriptor, 12, value.ratio);
        compositeEncoder.encodeLongElement(serialDescriptor, 13, value.file_size);
        compositeEncoder.encodeStringElement(serialDescriptor, 14, value.file_type);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 15, InstantSerializer.INSTANCE, value.created_at);

        // The list serializers are read from the shared array on each call rather than stored in
        // this class.
        KSerializer[] childSerializers = NetworkWallpaper.$childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 16, childSerializers[16], value.colors);
        compositeEncoder.encodeStringElement(serialDescriptor, 17, value.path);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 18, NetworkThumbs$$serializer.INSTANCE, value.thumbs);

        // Same rule as for uploader, applied to tags at index 19.
        boolean encodeTags = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19);
        List tags = value.tags;
        if (encodeTags || tags != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 19, childSerializers[19], tags);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * NetworkWallpaper has no type parameters, so the array is empty.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
