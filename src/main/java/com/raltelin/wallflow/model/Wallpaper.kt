/*
 * The base type grids take for every kind of wallpaper, so a grid needs only these five values
 * whatever the source.
 */
package com.raltelin.wallflow.model

import androidx.compose.ui.unit.IntSize

/**
 * An item of the wallpaper grids. Not sealed: its kinds live in the source packages
 * (model.wallhaven, model.local, …). [thumbData] is what a grid cell shows (a thumbnail URL).
 */
abstract class Wallpaper {
    abstract val id: String
    abstract val source: Source
    abstract val thumbData: String?
    abstract val purity: Purity
    /**
     * Pixel width and height of the full image.
     */
    abstract val resolution: IntSize
}
