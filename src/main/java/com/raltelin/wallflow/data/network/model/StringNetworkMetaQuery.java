/*
 * Wraps one string as a NetworkMetaQuery; its serializer writes it as that bare string. Equality,
 * hashing and the text form all depend on value alone.
 */
package com.raltelin.wallflow.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class StringNetworkMetaQuery implements NetworkMetaQuery
{
    public static final StringNetworkMetaQuery$Companion Companion = new StringNetworkMetaQuery$Companion();
    public final String value;

    public StringNetworkMetaQuery(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // Two queries are equal exactly when their strings are equal, which keeps equals
        // consistent with hashCode.
        return this == o ? true : ((o instanceof StringNetworkMetaQuery) ? Intrinsics.areEqual(value, ((StringNetworkMetaQuery)o).value) : false);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringNetworkMetaQuery(value=" + value + ")";
    }
}
