/*
 * Returns the single shared NetworkRedditGalleryDataItem serializer through serializer() for
 * callers of the companion.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlinx.serialization.KSerializer;

public final class NetworkRedditGalleryDataItem$Companion {
    public final KSerializer serializer() {
        return NetworkRedditGalleryDataItem$$serializer.INSTANCE;
    }
}
