/*
 * Returns the one shared serializer instance used for every NetworkRedditPreviewImage value.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlinx.serialization.KSerializer;

public final class NetworkRedditPreviewImage$Companion {
    public final KSerializer serializer() {
        return NetworkRedditPreviewImage$$serializer.INSTANCE;
    }
}
