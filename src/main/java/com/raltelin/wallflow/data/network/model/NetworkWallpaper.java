/*
 * Holds one wallpaper record as received over the network, with the same 20 fields the serializer
 * handles. The constructor is the entry point the serializer uses. It takes a bit mask of which
 * elements were read, rejects input missing any required field, and forces uploader and tags to
 * null when their bits are clear. Equality, hashing and toString cover all 20 fields.
 */
package com.raltelin.wallflow.data.network.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NetworkWallpaper
{
    public static final NetworkWallpaper$Companion Companion = new NetworkWallpaper$Companion();
    /**
     * Indexed by serial element. Only slot 16 (colors, a list of strings) and slot 19 (tags, a
     * list of NetworkTag) need a composed serializer, and the serializer reads no other slot.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), null, null, BuiltinSerializersKt.ListSerializer(NetworkTag$$serializer.INSTANCE)};
    public final String category;
    /**
     * Raw List; deserialization fills it with strings.
     */
    public final List colors;
    public final int dimension_x;
    public final int dimension_y;
    public final int favorites;
    public final String file_type;
    public final long file_size;
    public final float ratio;
    public final String id;
    public final String source;
    public final String path;
    public final String purity;
    public final NetworkThumbs thumbs;
    public final String resolution;
    public final String url;
    public final String short_url;
    /**
     * Null when the uploader element was absent or explicitly null.
     */
    public final NetworkUploader uploader;
    public final int views;
    public final Instant created_at;
    /**
     * Null when the tags element was absent or explicitly null.
     */
    public final List tags;

    /**
     * Bit i of seenFields is set when serial element i was read. The deserializer passes all 20 values,
     * and unread ones arrive as null or zero.
     */
    public NetworkWallpaper(final int seenFields, final String id, final String url, final String short_url, final NetworkUploader uploader, final int views, final int favorites, final String source, final String purity, final String category, final int dimension_x, final int dimension_y, final String resolution, final float ratio, final long file_size, final String file_type, final Instant created_at, final List colors, final String path, final NetworkThumbs thumbs, final List tags) {
        // every field except uploader (bit 3) and tags (bit 19) is required
        if (524279 != (seenFields & 524279)) {
            // Worked case: input without path leaves bit 17 (0x20000) clear, so the masked value
            // differs from 524279 and this call throws. Both masks are passed so the exception can
            // name the missing element. The call always throws, so the following throw is never
            // reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 524279, NetworkWallpaper$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.url = url;
        this.short_url = short_url;
        // Takes null when bit 3 is clear instead of using the argument, so a missing optional
        // element always ends up null.
        if ((seenFields & 8) == 0) {
            this.uploader = null;
        }
        else {
            this.uploader = uploader;
        }
        this.views = views;
        this.favorites = favorites;
        this.source = source;
        this.purity = purity;
        this.category = category;
        this.dimension_x = dimension_x;
        this.dimension_y = dimension_y;
        this.resolution = resolution;
        this.ratio = ratio;
        this.file_size = file_size;
        this.file_type = file_type;
        this.created_at = created_at;
        this.colors = colors;
        this.path = path;
        this.thumbs = thumbs;
        if ((seenFields & 524288) == 0) {
            this.tags = null;
        }
        else {
            this.tags = tags;
        }
    }

    /**
     * Folds each field into a running value in serial-element order, multiplying by 31 between
     * steps. A null uploader or null tags contributes 0. The long file_size contributes its high
     * and low 32 bits combined with XOR.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = (url.hashCode() + result) * 31;
        result = (short_url.hashCode() + result) * 31;
        result = (((result + (uploader == null ? 0 : uploader.hashCode())) * 31 + views) * 31 + favorites) * 31;
        result = (source.hashCode() + result) * 31;
        result = (purity.hashCode() + result) * 31;
        result = (((category.hashCode() + result) * 31 + dimension_x) * 31 + dimension_y) * 31;
        result = (resolution.hashCode() + result) * 31;
        // Float.hashCode pairs with the Float.compare in equals, so NaN matches NaN, while 0.0f
        // and -0.0f differ in both methods.
        result = (Float.hashCode(ratio) + result) * 31;
        result = (file_type.hashCode() + (result + (int) (file_size ^ (file_size >>> 32))) * 31) * 31;
        result = (created_at.hashCode() + result) * 31;
        result = (colors.hashCode() + result) * 31;
        result = (path.hashCode() + result) * 31;
        result = (thumbs.hashCode() + result) * 31;
        return result + (tags != null ? tags.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NetworkWallpaper) {
            NetworkWallpaper netWallpaper = (NetworkWallpaper)obj;

            // Intrinsics.areEqual compares with null handling, which the nullable uploader and
            // tags need, while primitive fields use == and ratio uses Float.compare.
            if (Intrinsics.areEqual(this.id, netWallpaper.id) && Intrinsics.areEqual(url, netWallpaper.url) && Intrinsics.areEqual(short_url, netWallpaper.short_url) && Intrinsics.areEqual(uploader, netWallpaper.uploader) && views == netWallpaper.views && favorites == netWallpaper.favorites && Intrinsics.areEqual(source, netWallpaper.source) && Intrinsics.areEqual(purity, netWallpaper.purity) && Intrinsics.areEqual(category, netWallpaper.category) && dimension_x == netWallpaper.dimension_x && dimension_y == netWallpaper.dimension_y && Intrinsics.areEqual(resolution, netWallpaper.resolution) && Float.compare(ratio, netWallpaper.ratio) == 0 && file_size == netWallpaper.file_size && Intrinsics.areEqual(file_type, netWallpaper.file_type) && Intrinsics.areEqual(created_at, netWallpaper.created_at) && Intrinsics.areEqual(colors, netWallpaper.colors) && Intrinsics.areEqual(path, netWallpaper.path) && Intrinsics.areEqual(thumbs, netWallpaper.thumbs) && Intrinsics.areEqual(tags, netWallpaper.tags)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Prints every field in serial order, with nested objects and lists shown through their own
     * toString.
     */
    @Override
    public final String toString() {
        return "NetworkWallpaper(id=" + id + ", url=" + url + ", short_url=" + short_url + ", uploader=" + uploader + ", views=" + views + ", favorites=" + favorites + ", source=" + source + ", purity=" + purity + ", category=" + category + ", dimension_x=" + dimension_x + ", dimension_y=" + dimension_y + ", resolution=" + resolution + ", ratio=" + ratio + ", file_size=" + file_size + ", file_type=" + file_type + ", created_at=" + created_at + ", colors=" + colors + ", path=" + path + ", thumbs=" + thumbs +
                        ", tags=" + tags + ")";
    }
}
