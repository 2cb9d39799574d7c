/*
 * Pairs an Android Context with the DocumentFileCompat it works on; the constructor rejects a null
 * for either one before storing them.
 */
package com.lazygeniouz.dfc.controller;

import android.content.Context;

import com.lazygeniouz.dfc.file.DocumentFileCompat;

import okio.Okio;

/** @noinspection ClassCanBeRecord*/
public final class DocumentController {

    public final Context context;
    public final DocumentFileCompat fileCompat;

    public DocumentController(Context context, DocumentFileCompat fileCompat) {
        Okio.checkNotNullParameter("context", context);
        Okio.checkNotNullParameter("fileCompat", fileCompat);
        this.context = context;
        this.fileCompat = fileCompat;
    }
}
