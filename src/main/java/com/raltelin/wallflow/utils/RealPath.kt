/*
 * Turns a tree document id of the form volume:relative path into an absolute path, mapping the
 * primary volume to external storage and any other volume to /storage/ plus its id.
 */
package com.raltelin.wallflow.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract

/**
 * The file system path of the folder a tree URI (or a document URI under one) points to, e.g.
 * `primary:Pictures` → `/storage/emulated/0/Pictures`; null when the URI is not a tree one.
 */
fun getRealPath(context: Context, uri: Uri): String? {
    if (!DocumentsContract.isTreeUri(uri)) return null
    // limit = 2 keeps any further colons inside the path part; an id without a colon fails the
    // size check below and gives null.
    val parts = DocumentsContract.getTreeDocumentId(uri).split(":", limit = 2)
    if (parts.size != 2) return null
    // A non-primary volume id is taken as a folder under /storage, e.g. ABCD-1234:DCIM →
    // /storage/ABCD-1234/DCIM, and an empty path part gives the volume root.
    val volume = if (parts[0] == "primary") Environment.getExternalStorageDirectory().path else "/storage/" + parts[0]
    return if (parts[1].isEmpty()) volume else volume + "/" + parts[1]
}
