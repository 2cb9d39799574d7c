package com.raltelin.wallflow.utils;

import okio.Okio;

public final class DownloadStatus$Failed extends DownloadStatus {
    /**
     * Stored as Throwable, though the constructor accepts only an Exception.
     */
    public final Throwable e;

    public DownloadStatus$Failed(Exception e) {
        this.e = e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Equal only when the exceptions compare equal; a null exception hashes to 0.
        if (!(obj instanceof DownloadStatus$Failed)) return false;
        DownloadStatus$Failed failed = (DownloadStatus$Failed) obj;
        if (!Okio.areEqual(e, failed.e)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Throwable th = e;
        return th == null ? 0 : th.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(e=" + e + ")";
    }
}
