/*
 * Hands callers the shared NetworkRedditPreview serializer through the companion object.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlinx.serialization.KSerializer;

public final class NetworkRedditPreview$Companion {
    public KSerializer serializer() {
        return NetworkRedditPreview$$serializer.INSTANCE;
    }
}
