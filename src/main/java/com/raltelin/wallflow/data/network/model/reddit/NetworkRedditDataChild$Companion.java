/*
 * Returns the one shared serializer instance used for every NetworkRedditDataChild value.
 */
package com.raltelin.wallflow.data.network.model.reddit;

import kotlinx.serialization.KSerializer;

public final class NetworkRedditDataChild$Companion {
    public final KSerializer serializer() {
        return NetworkRedditDataChild$$serializer.INSTANCE;
    }
}
