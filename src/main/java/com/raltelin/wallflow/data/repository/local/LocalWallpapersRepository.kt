/*
 * Abstracts access to images in folders granted through tree URIs, so callers can page them, list
 * their document URIs or load one by URI.
 */
package com.raltelin.wallflow.data.repository.local

import android.content.Context
import android.net.Uri
import androidx.paging.PagingData
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalWallpaper
import com.raltelin.wallflow.ui.screens.local.LocalSort
import kotlinx.coroutines.flow.Flow

/**
 * Every method takes a Context because the documents are read through its content resolver.
 */
interface LocalWallpapersRepository {
    /** The images directly inside the folders [uris] (tree URIs), sorted by [sort]. */
    fun wallpapersPager(context: Context, uris: Collection<Uri>, sort: LocalSort = LocalSort.NAME_ASC): Flow<PagingData<Wallpaper>>

    /** The document URIs of the images directly inside the folders [uris] (tree URIs). */
    suspend fun wallpaperUris(context: Context, uris: Collection<Uri>): List<Uri>

    /** The image at the document URI [uri], or null when it cannot be read. */
    suspend fun wallpaper(context: Context, uri: String): LocalWallpaper?
}
