/*
 * Records a favorited or viewed wallpaper by its id within its source, with the time it happened.
 */
package com.raltelin.wallflow.model

import kotlinx.datetime.Instant

data class Favorite(
    val sourceId: String,
    val source: Source,
    val favoritedOn: Instant,
)

data class Viewed(
    val sourceId: String,
    val source: Source,
    val lastViewedOn: Instant,
)
