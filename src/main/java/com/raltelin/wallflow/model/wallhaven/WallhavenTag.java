/*
 * An immutable Wallhaven tag with value equality over all seven fields. The checked constructor
 * for code rejects null objects. The deserialization constructor first checks a mask of the fields
 * read and throws when any is missing. $childSerializers supplies WallhavenTag$$serializer, by
 * position, with the serializers for the list and enum fields.
 */
package com.raltelin.wallflow.model.wallhaven;

import com.raltelin.wallflow.model.Purity;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WallhavenTag {
    public static final WallhavenTag$Companion Companion = new WallhavenTag$Companion();
    /**
     * Indexed by element position, with null where the serializer class uses a fixed serializer.
     * Purity is written by constant name, so SFW appears as "SFW" and not as its purityName.
     */
    public static final KSerializer[] $childSerializers = {null, null, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), null, null, EnumsKt.createSimpleEnumSerializer("com.raltelin.wallflow.model.Purity", Purity.values()), null};
    public final long id;
    public final String name;
    /**
     * Holds the alias strings, typed by the list-of-strings serializer at position 2.
     */
    public final List alias;
    public final long categoryId;
    public final String category;
    public final Purity purity;
    public final Instant createdAt;

    /**
     * Used by the serializer, with seenFields carrying one bit per field read.
     */
    public WallhavenTag(int seenFields, long id, String name, List alias, long categoryId, String category, Purity purity, Instant createdAt) {
        // 127 covers bits 0..6. Example: seenFields 123 gives 123 & 127 = 123, not 127, so
        // decoding throws for the missing alias.
        if (127 != (seenFields & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, WallhavenTag$$serializer.descriptor);
            throw null;
        }
        // Values are stored as decoded, without null checks.
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.categoryId = categoryId;
        this.category = category;
        this.purity = purity;
        this.createdAt = createdAt;
    }

    /**
     * A null name, alias, category, purity or createdAt throws NullPointerException before any
     * field is set.
     */
    public WallhavenTag(long id, String name, List alias, long categoryId, String category, Purity purity, Instant createdAt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(purity, "purity");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.categoryId = categoryId;
        this.category = category;
        this.purity = purity;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallhavenTag)) {
            return false;
        }
        WallhavenTag other = (WallhavenTag) obj;
        // Compares every field in declaration order, with alias compared element by element as a
        // list.
        return this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.alias, other.alias) && this.categoryId == other.categoryId && Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.purity, other.purity) && Intrinsics.areEqual(this.createdAt, other.createdAt);
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash with factor 31 in field order, so tags that are equal by equals
        // hash alike.
        return (((((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.alias.hashCode()) * 31 + Long.hashCode(this.categoryId)) * 31 + this.category.hashCode()) * 31 + this.purity.hashCode()) * 31 + this.createdAt.hashCode();
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order.
        return "WallhavenTag(id=" + this.id + ", name=" + this.name + ", alias=" + this.alias + ", categoryId=" + this.categoryId + ", category=" + this.category + ", purity=" + this.purity + ", createdAt=" + this.createdAt + ")";
    }
}
