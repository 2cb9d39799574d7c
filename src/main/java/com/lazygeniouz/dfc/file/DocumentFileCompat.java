/*
 * Abstract base for a document entry addressed by a Uri, holding its size, modification time, name
 * and MIME type, while subclasses supply the listing of child entries.
 */
package com.lazygeniouz.dfc.file;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import kotlin.SynchronizedLazyImpl;

import okio.Okio;
import okio.internal.ResourceFileSystem$roots$2;

public abstract class DocumentFileCompat {
    public final String documentMimeType;
    public final SynchronizedLazyImpl fileController$delegate;
    public final Context context;
    public final String name;
    public final Uri uri;
    public final long length;
    public final long lastModified;
    
    public DocumentFileCompat(long length, long lastModified, Context context, Uri uri, String name, String documentMimeType) {
        Okio.checkNotNullParameter("context", context);
        Okio.checkNotNullParameter("uri", uri);
        this.context = context;
        this.name = name;
        this.length = length;
        this.lastModified = lastModified;
        this.documentMimeType = documentMimeType;
        // Wrapped in a SynchronizedLazyImpl, so the initializer runs at most once, on first
        // access, even with concurrent callers.
        this.fileController$delegate = new SynchronizedLazyImpl(new ResourceFileSystem$roots$2(5, this));
        this.uri = uri;
    }

    public abstract List listFiles();
}
