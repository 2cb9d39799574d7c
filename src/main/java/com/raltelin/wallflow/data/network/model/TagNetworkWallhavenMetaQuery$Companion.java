/*
 * Exposes the shared TagNetworkWallhavenMetaQuery serializer instance through the companion's
 * serializer() call.
 */
package com.raltelin.wallflow.data.network.model;

import kotlinx.serialization.KSerializer;

public final class TagNetworkWallhavenMetaQuery$Companion {
    public final KSerializer serializer() {
        return TagNetworkWallhavenMetaQuery$$serializer.INSTANCE;
    }
}
