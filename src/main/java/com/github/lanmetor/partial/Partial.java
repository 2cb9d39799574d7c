package com.github.lanmetor.partial;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A type that represents a value that can be either present ([Value]) or absent ([Missing]).
 * [Value] contains a value, while [Missing] denotes the absence of a value.
 *
 * Note: A present value may be null.
 */
@Serializable(with = PartialSerializer.class)
public interface Partial<T> {

    /**
     * Static entry point for building a PartialSerializer around a value serializer.
     */
    Partial$Companion Companion = Partial$Companion.$$INSTANCE;

    /**
     * Represents the absence of a value.
     */
    final class Missing implements Partial {
        /**
         * All instances are equal and hash to 0, the same hash as a Value holding null.
         */
        public static final Missing INSTANCE = new Missing();

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Missing;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "<Missing>";
        }
    }

    /**
     * Represents a present value.
     *
     * @param value the stored value, which may be `null`.
     */
    final class Value implements Partial {
        public final Object value;

        public Value(Object value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            // Non-Value objects become null here and compare unequal; Value(null) equals Value(null).
            Value other = (Value) (obj instanceof Value ? obj : null);
            if (other == null) return false;
            return Intrinsics.areEqual(other.value, value);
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
}
