/*
 * Companion singleton whose serializer method wraps a non-null element serializer in a new
 * PartialSerializer.
 */
package com.github.lanmetor.partial;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class Partial$Companion {
    public static final Partial$Companion $$INSTANCE = new Partial$Companion();

    public final <T0> KSerializer serializer(KSerializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "typeSerial0");
        return new PartialSerializer(serializer);
    }
}
