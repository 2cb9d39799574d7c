package com.raltelin.wallflow.model.wallhaven;

import kotlinx.serialization.KSerializer;

public final class WallhavenUploader$Companion {
    public final KSerializer serializer() {
        return WallhavenUploader$$serializer.INSTANCE;
    }
}
