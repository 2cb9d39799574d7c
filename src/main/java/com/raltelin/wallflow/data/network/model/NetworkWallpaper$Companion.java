/*
 * Returns the shared NetworkWallpaper serializer instance to callers that reach it through the
 * companion.
 */
package com.raltelin.wallflow.data.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkWallpaper$Companion {
    public final KSerializer serializer() {
        return NetworkWallpaper$$serializer.INSTANCE;
    }
}
