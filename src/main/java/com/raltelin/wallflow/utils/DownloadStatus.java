package com.raltelin.wallflow.utils;

public abstract class DownloadStatus {
    /**
     * True only for Success and Failed; Pending, Running and Cancelled return false.
     */
    public final boolean isSuccessOrFail() {
        return this instanceof DownloadStatus$Success || this instanceof DownloadStatus$Failed;
    }
}
