/*
 * Returns the single shared NetworkRedditGalleryData serializer through serializer() for callers
 * of the companion.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlinx.serialization.KSerializer;

public final class NetworkRedditGalleryData$Companion {
    public final KSerializer serializer() {
        return NetworkRedditGalleryData$$serializer.INSTANCE;
    }
}
