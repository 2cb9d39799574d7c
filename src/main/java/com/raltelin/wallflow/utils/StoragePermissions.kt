/*
 * Supplies the runtime permissions needed to save downloads, by API level, and the FileType that
 * picks the shared MediaStore collection a download goes to.
 */
package com.raltelin.wallflow.utils

import android.Manifest
import android.os.Build

object StoragePermissions {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal().
     */
    enum class FileType {
        /**
         * DownloadWorker turns its FILE_TYPE input back into a FileType with valueOf, so renaming
         * an entry makes already queued work fail to parse.
         */
        Image, Video, Audio, Document
    }

    // Saving a download of any FileType to its shared collection needs the
    // write permission only before scoped storage (Android 10).
    fun getPermissions(): List<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyList()
}
