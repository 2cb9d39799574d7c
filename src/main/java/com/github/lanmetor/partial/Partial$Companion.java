package com.github.lanmetor.partial;

import kotlinx.serialization.KSerializer;

import okio.Okio;

public final class Partial$Companion {
    public static final Partial$Companion $$INSTANCE = new Partial$Companion();

    /**
     * Rejects a null serializer before wrapping it in a PartialSerializer.
     */
    public final <T0> KSerializer serializer(KSerializer serializer) {
        Okio.checkNotNullParameter("typeSerial0", serializer);
        return new PartialSerializer(serializer);
    }
}
