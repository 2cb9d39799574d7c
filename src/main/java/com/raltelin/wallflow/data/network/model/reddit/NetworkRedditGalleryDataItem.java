/*
 * Immutable model of one gallery entry with a numeric id and a media_id string, built by
 * NetworkRedditGalleryDataItem$$serializer. The constructor demands both fields through the
 * presence mask. equals compares id by value and media_id with a null-aware check, and hashCode
 * mixes both fields.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkRedditGalleryDataItem {
    public static final NetworkRedditGalleryDataItem$Companion Companion = new NetworkRedditGalleryDataItem$Companion();
    public final long id;
    public final String media_id;

    // seen is the bit mask of fields present in the decoded input
    public NetworkRedditGalleryDataItem(int seen, long id, String media_id) {
        // Mask 3 needs both bits; with seen = 1 (id only), 1 & 3 is 1, not 3, so a missing-field
        // exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, NetworkRedditGalleryDataItem$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.media_id = media_id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRedditGalleryDataItem)) {
            return false;
        }
        NetworkRedditGalleryDataItem networkRedditGalleryDataItem = (NetworkRedditGalleryDataItem) obj;
        return this.id == networkRedditGalleryDataItem.id && Intrinsics.areEqual(this.media_id, networkRedditGalleryDataItem.media_id);
    }

    @Override
    public final int hashCode() {
        // Adds the hash of media_id to the hash of id times 31.
        return this.media_id.hashCode() + (Long.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "NetworkRedditGalleryDataItem(id=" + this.id + ", media_id=" + this.media_id + ")";
    }
}
