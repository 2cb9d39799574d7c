/*
 * Lets NetworkThumbs.Companion.serializer() return the single NetworkThumbs$$serializer instance.
 */
package com.raltelin.wallflow.data.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkThumbs$Companion {
    public final KSerializer serializer() {
        return NetworkThumbs$$serializer.INSTANCE;
    }
}
