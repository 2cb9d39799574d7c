package com.raltelin.wallflow.model.wallhaven

import androidx.compose.ui.unit.IntSize
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.Wallpaper
import kotlinx.datetime.Instant

data class WallhavenThumbs(
    val large: String,
    val original: String,
    val small: String,
)

/** [data] is the full image's URL (the API's `path`); [wallhavenSource] is the image's stated origin. */
data class WallhavenWallpaper(
    override val id: String,
    val data: String,
    override val purity: Purity,
    override val resolution: IntSize,
    val url: String,
    val shortUrl: String,
    val uploader: WallhavenUploader?,
    val views: Int,
    val favorites: Int,
    val wallhavenSource: String,
    val category: String,
    val fileSize: Long,
    val mimeType: String,
    val createdAt: Instant,
    val colors: List<String>,
    val thumbs: WallhavenThumbs,
    val tags: List<WallhavenTag>?,
) : Wallpaper() {
    override val source = Source.WALLHAVEN
    override val thumbData = thumbs.original
}
