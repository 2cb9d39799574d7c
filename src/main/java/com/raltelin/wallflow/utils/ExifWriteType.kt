/*
 * Names the two EXIF tag-writing modes, APPEND and OVERWRITE; the enum holds no logic of its own.
 */
package com.raltelin.wallflow.utils

/** How the wallpaper's tags are written into a downloaded file's EXIF. */
enum class ExifWriteType {
    APPEND,
    OVERWRITE,
}
