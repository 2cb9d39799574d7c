package com.raltelin.wallflow.utils;

import java.util.BitSet;
import java.util.Objects;
import java.util.regex.Pattern;

import okio.Okio;

public final class ContentDisposition {

    /**
     * Matches a base64 encoded word: group 1 is the charset name, group 2 the payload with any
     * trailing '=' padding.
     */
    public static final Pattern BASE64_ENCODED_PATTERN =
        Pattern.compile("=\\?([0-9a-zA-Z-_]+)\\?B\\?([+/0-9a-zA-Z]+=*)\\?=");

    /**
     * Q-encoded form; the payload ranges '!' to '>' and '@' to '~' skip '?' and space, so a
     * payload never crosses the closing "?=".
     */
    public static final Pattern QUOTED_PRINTABLE_ENCODED_PATTERN =
        Pattern.compile("=\\?([0-9a-zA-Z-_]+)\\?Q\\?([!->@-~]+)\\?=");

    public static final BitSet PRINTABLE = new BitSet(256);

    static {
        // Printable ASCII, minus the characters that have a meaning in encoded words
        for (int i = 0x21; i < 0x7f; i++) {
            PRINTABLE.set(i);
        }
        PRINTABLE.set('=', false);
        PRINTABLE.set('?', false);
        PRINTABLE.set('_', false);
    }
    /**
     * The class holds no fields, so all instances are equal and share one hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (Okio.areEqual(ContentDisposition.class, obj.getClass())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(null, null, null, null);
    }

    @Override
    public final String toString() {
        return new StringBuilder().toString();
    }

}
