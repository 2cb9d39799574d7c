/*
 * Holds one Wallhaven tag as seven immutable public fields, with value equality, hashing and a
 * toString over all of them. The only constructor takes the presence mask that
 * NetworkTag$$serializer builds and refuses to create a tag unless every field was decoded.
 */
package com.raltelin.wallflow.data.network.model;

import com.raltelin.wallflow.data.network.model.util.InstantSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallhaven tag; alias is the comma-separated list the API sends.
 */
@Serializable
public final class NetworkTag {
    public static final NetworkTag$Companion Companion = new NetworkTag$Companion();
    public final long id;
    public final String name;
    public final String alias;
    public final long category_id;
    public final String category;
    public final String purity;
    public final Instant created_at;

    /**
     * 127 is bits 0 to 6, one per field, so seenFields & 127 must equal 127. For example, seen =
     * 63 lacks bit 64, so a tag without created_at throws here.
     */
    public NetworkTag(int seenFields, long id, String name, String alias, long category_id, String category, String purity, Instant created_at) {
        if (127 != (seenFields & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, NetworkTag$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.category_id = category_id;
        this.category = category;
        this.purity = purity;
        this.created_at = created_at;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkTag)) {
            return false;
        }
        NetworkTag other = (NetworkTag) obj;
        // Longs compare with ==, and references go through Intrinsics.areEqual, which also treats
        // two nulls as equal.
        return this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.alias, other.alias) && this.category_id == other.category_id && Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.purity, other.purity) && Intrinsics.areEqual(this.created_at, other.created_at);
    }

    @Override
    public final int hashCode() {
        // Folds all seven fields with the usual multiply-by-31 step in field order, matching the
        // fields that equals compares.
        return (((((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.alias.hashCode()) * 31 + Long.hashCode(this.category_id)) * 31 + this.category.hashCode()) * 31 + this.purity.hashCode()) * 31 + this.created_at.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkTag(id=" + this.id + ", name=" + this.name + ", alias=" + this.alias + ", category_id=" + this.category_id + ", category=" + this.category + ", purity=" + this.purity + ", created_at=" + this.created_at + ")";
    }
}
