package com.github.lanmetor.partial;

/**
 * Represents the absence of a value.
 */
public final class Partial$Missing implements Partial {
    /**
     * All instances are equal and hash to 0, the same hash as a Value holding null.
     */
    public static final Partial$Missing INSTANCE = new Partial$Missing();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Partial$Missing;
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
