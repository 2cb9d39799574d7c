/*
 * Returns the shared TagSearchMeta serializer singleton from the companion's serializer() call.
 */
package com.raltelin.wallflow.model;

import kotlinx.serialization.KSerializer;

public final class TagSearchMeta$Companion {
    public final KSerializer serializer() {
        return TagSearchMeta$$serializer.INSTANCE;
    }
}
