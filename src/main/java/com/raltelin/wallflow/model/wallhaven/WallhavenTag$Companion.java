/*
 * Gives access to the single shared serializer for WallhavenTag.
 */
package com.raltelin.wallflow.model.wallhaven;

import kotlinx.serialization.KSerializer;

public final class WallhavenTag$Companion {
    public final KSerializer serializer() {
        return WallhavenTag$$serializer.INSTANCE;
    }
}
