package com.raltelin.wallflow.model.wallhaven;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WallhavenUploader {
    public static final WallhavenUploader$Companion Companion = new WallhavenUploader$Companion();
    public final String username;
    public final String group;
    public final WallhavenAvatar avatar;

    public WallhavenUploader(int seenFields, String username, String group, WallhavenAvatar avatar) {
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, WallhavenUploader$$serializer.descriptor);
            throw null;
        }
        this.username = username;
        this.group = group;
        this.avatar = avatar;
    }

    public WallhavenUploader(String username, String group, WallhavenAvatar avatar) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.username = username;
        this.group = group;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallhavenUploader)) {
            return false;
        }
        WallhavenUploader other = (WallhavenUploader) obj;
        return Intrinsics.areEqual(this.username, other.username) && Intrinsics.areEqual(this.group, other.group) && Intrinsics.areEqual(this.avatar, other.avatar);
    }

    @Override
    public final int hashCode() {
        return (this.username.hashCode() * 31 + this.group.hashCode()) * 31 + this.avatar.hashCode();
    }

    @Override
    public final String toString() {
        return "WallhavenUploader(username=" + this.username + ", group=" + this.group + ", avatar=" + this.avatar + ")";
    }
}
