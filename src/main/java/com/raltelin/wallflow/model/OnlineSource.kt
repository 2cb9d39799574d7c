/*
 * Lists the online services wallpapers are fetched from.
 */
package com.raltelin.wallflow.model

enum class OnlineSource {
    WALLHAVEN,
    REDDIT,
}
