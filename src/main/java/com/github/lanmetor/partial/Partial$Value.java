package com.github.lanmetor.partial;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a present value.
 *
 * @param value the stored value, which may be `null`.
 */
public final class Partial$Value implements Partial {
    public final Object value;

    public Partial$Value(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Non-Value objects become null here and compare unequal; Value(null) equals Value(null).
        Partial$Value value1 = (Partial$Value) (obj instanceof Partial$Value ? obj : null);
        if (value1 == null) return false;
        return Intrinsics.areEqual(value1.value, value);
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0 like Missing, though the two never compare equal.
        Object obj = value;
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
