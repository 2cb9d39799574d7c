/*
 * A Reddit image as a grid wallpaper: the image URL, its post's details and, for a gallery, its
 * place in it. Source and thumbnail are derived.
 */
package com.raltelin.wallflow.model.reddit

import androidx.compose.ui.unit.IntSize
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.Wallpaper

/** One image of a post; [id] is the post id, or the media id of a gallery image ([galleryPosition] set). [data] is the image URL. */
data class RedditWallpaper(
    override val id: String,
    val data: String,
    override val purity: Purity,
    override val resolution: IntSize,
    val thumbnailUrl: String,
    val subreddit: String,
    val postId: String,
    val postTitle: String,
    val postUrl: String,
    val author: String,
    val mimeType: String?,
    val galleryPosition: Int?,
) : Wallpaper() {
    override val source = Source.REDDIT
    /**
     * Grid cells load thumbnailUrl, not the full image in data.
     */
    override val thumbData = thumbnailUrl
}
