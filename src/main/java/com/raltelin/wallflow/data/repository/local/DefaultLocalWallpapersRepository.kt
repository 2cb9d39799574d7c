/*
 * Reads images from user-picked folders through the Storage Access Framework, using
 * DocumentFileCompat to list each folder's direct children. The pager creates a paging source per
 * generation. That source lists and sorts the files on its first load, keeps the list, and slices
 * it by offset, so image sizes are read only for the files in the requested slice. The URI-only
 * and single-file lookups share the same listing and size helpers.
 */
package com.raltelin.wallflow.data.repository.local

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.unit.IntSize
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lazygeniouz.dfc.file.DocumentFileCompat
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalWallpaper
import com.raltelin.wallflow.ui.screens.local.LocalSort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DefaultLocalWallpapersRepository(
    private val ioDispatcher: CoroutineDispatcher,
) : LocalWallpapersRepository {
    /**
     * No dispatcher switch is needed here because the paging source's load moves onto ioDispatcher
     * itself.
     */
    override fun wallpapersPager(context: Context, uris: Collection<Uri>, sort: LocalSort): Flow<PagingData<Wallpaper>> = Pager(
        config = PagingConfig(pageSize = 30),
        pagingSourceFactory = { LocalWallpapersPagingSource(context, uris, sort) },
    ).flow

    override suspend fun wallpaperUris(context: Context, uris: Collection<Uri>): List<Uri> = withContext(ioDispatcher) {
        images(context, uris).map { it.uri }
    }

    override suspend fun wallpaper(context: Context, uri: String): LocalWallpaper? = withContext(ioDispatcher) {
        // If the document cannot be resolved, the whole lookup returns null.
        DocumentFileCompat.fromSingleUri(context, Uri.parse(uri))?.let { toWallpaper(context, it) }
    }

    /** Lists the folders once, sorted, then reads each page's image sizes; keys are list offsets. */
    private inner class LocalWallpapersPagingSource(
        private val context: Context,
        private val uris: Collection<Uri>,
        private val sort: LocalSort,
    ) : PagingSource<Int, Wallpaper>() {
        /**
         * Holds the sorted listing from this source's first load. Later loads reuse it, so files
         * added or removed meanwhile only show up once a new paging source is created.
         */
        private var files: List<DocumentFileCompat>? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Wallpaper> = withContext(ioDispatcher) {
            try {
                val all = files ?: images(context, uris)
                    .let { list ->
                        when (sort) {
                            LocalSort.NAME_ASC -> list.sortedBy { it.name.lowercase() }
                            LocalSort.NAME_DESC -> list.sortedByDescending { it.name.lowercase() }
                            LocalSort.LAST_MODIFIED_ASC -> list.sortedBy { it.lastModified }
                            LocalSort.LAST_MODIFIED_DESC -> list.sortedByDescending { it.lastModified }
                        }
                    }
                    .also { files = it }
                // Keys are list offsets. For example, with loadSize 30 and 70 files, the load at
                // key 60 covers offsets 60 until 70, with prevKey 30 and nextKey null.
                val start = params.key ?: 0
                val end = minOf(start + params.loadSize, all.size)
                LoadResult.Page(
                    data = all.subList(start, end).map { toWallpaper(context, it) },
                    prevKey = if (start == 0) null else maxOf(0, start - params.loadSize),
                    nextKey = if (end == all.size) null else end,
                )
            } catch (e: Exception) {
                // Any failure while listing, sorting or reading sizes becomes an error page
                // instead of crashing the pager.
                LoadResult.Error(e)
            }
        }

        /**
         * Returning null makes every refresh restart from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Wallpaper>): Int? = null
    }

    /**
     * Lists only the direct children of each folder, not subfolders. Files with no MIME type or a
     * non-image one are skipped.
     */
    private fun images(context: Context, uris: Collection<Uri>) = uris
        .flatMap { DocumentFileCompat.fromTreeUri(context, it)?.listFiles().orEmpty() }
        .filter { it.isFile() && it.getType()?.startsWith("image/") == true }

    private fun toWallpaper(context: Context, file: DocumentFileCompat): LocalWallpaper {
        // Decoding bounds only fills outWidth and outHeight without allocating pixels. If the
        // stream cannot be opened, those fields keep their defaults.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(file.uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return LocalWallpaper(file.uri, file.name, file.length, file.getType(), IntSize(options.outWidth, options.outHeight))
    }
}
