/*
 * Where a wallpaper, favorite or viewed entry comes from, including local files.
 */
package com.raltelin.wallflow.model

/** Stored by name; the DAO converters switch on the ordinal, so this order is fixed. */
enum class Source {
    WALLHAVEN,
    LOCAL,
    REDDIT,
}
