package com.github.lanmetor.partial;

import kotlinx.serialization.Serializable;

/**
 * A type that represents a value that can be either present ([Partial$Value]) or absent ([Partial$Missing]).
 * [Partial$Value] contains a value, while [Partial$Missing] denotes the absence of a value.
 *
 * Note: A present value may be null.
 */
@Serializable(with = PartialSerializer.class)
public interface Partial<T> {

    /**
     * Static entry point for building a PartialSerializer around a value serializer.
     */
    Partial$Companion Companion = Partial$Companion.$$INSTANCE;
}
