/*
 * A local-folder image as a grid wallpaper, plus the folder it comes from. Every Wallpaper field
 * except resolution is derived from the URI or fixed.
 */
package com.raltelin.wallflow.model.local

import android.net.Uri
import androidx.compose.ui.unit.IntSize
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.Wallpaper

/** An image file of a folder the user added; [data] is its document URI, which is also its id. */
data class LocalWallpaper(
    val data: Uri,
    val name: String,
    val fileSize: Long,
    val mimeType: String?,
    override val resolution: IntSize,
) : Wallpaper() {
    /**
     * The id and thumbData are the same string, so a cell loads the file itself as its thumbnail.
     */
    override val id = data.toString()
    override val source = Source.LOCAL
    override val thumbData = data.toString()
    /**
     * Local files always report SFW.
     */
    override val purity = Purity.SFW
}

/** A folder the user added: its tree URI and the path shown for it. */
data class LocalDirectory(
    val uri: Uri,
    val path: String,
)
