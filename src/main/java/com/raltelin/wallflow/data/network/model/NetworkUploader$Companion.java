/*
 * Returns the one shared serializer instance used for every NetworkUploader value.
 */
package com.raltelin.wallflow.data.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkUploader$Companion {
    public final KSerializer serializer() {
        return NetworkUploader$$serializer.INSTANCE;
    }
}
