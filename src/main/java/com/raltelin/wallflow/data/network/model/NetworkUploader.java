/*
 * Holds a Wallhaven uploader as kotlinx.serialization decodes it: a username, a group and an
 * avatar map. The companion supplies the serializer. $childSerializers gives the map serializer
 * for the third element. The constructor takes a bitmask of the fields the decoder saw and rejects
 * incomplete input before any field is assigned. Equality, hashing and the text form all cover the
 * same three fields in declaration order.
 */
package com.raltelin.wallflow.data.network.model;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Wallhaven uploader; avatar maps a size ("200px", "128px", "32px", "20px") to an image URL.
 */
@Serializable
public final class NetworkUploader {
    public static final NetworkUploader$Companion Companion = new NetworkUploader$Companion();
    /**
     * Slots match element indices 0, 1 and 2, and only avatar needs a serializer built here, for a
     * String-to-String map, so the username and group slots stay null.
     */
    public static final KSerializer[] $childSerializers = {null, null, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final String username;
    public final String group;
    public final Map avatar;

    public NetworkUploader(int seenFields, String username, String group, Map avatar) {
        // Bits 1, 2 and 4 stand for username, group and avatar, and all three must be set. For
        // example, a mask of 5 means group was absent, and the call raises a missing-field error
        // built from the descriptor.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, NetworkUploader$$serializer.descriptor);
            throw null;
        }
        this.username = username;
        this.group = group;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkUploader)) {
            return false;
        }
        NetworkUploader other = (NetworkUploader) obj;
        return Intrinsics.areEqual(this.username, other.username) && Intrinsics.areEqual(this.group, other.group) && Intrinsics.areEqual(this.avatar, other.avatar);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with the factor 31 in the same order that equals compares them, so
        // equal uploaders hash alike.
        return (this.username.hashCode() * 31 + this.group.hashCode()) * 31 + this.avatar.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkUploader(username=" + this.username + ", group=" + this.group + ", avatar=" + this.avatar + ")";
    }
}
