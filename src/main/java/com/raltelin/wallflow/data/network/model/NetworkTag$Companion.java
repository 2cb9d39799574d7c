/*
 * Lets NetworkTag.Companion.serializer() return the single NetworkTag$$serializer instance.
 */
package com.raltelin.wallflow.data.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkTag$Companion {
    public final KSerializer serializer() {
        return NetworkTag$$serializer.INSTANCE;
    }
}
