package com.raltelin.wallflow.utils;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatus$Success extends DownloadStatus {
    /**
     * May be null; two successes are equal when their paths match, and a null path hashes to 0.
     */
    public final String filePath;

    public DownloadStatus$Success(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final String toString() {
        return "Success(filePath=" + filePath + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DownloadStatus$Success)) return false;
        DownloadStatus$Success success = (DownloadStatus$Success) obj;
        if (!Intrinsics.areEqual(filePath, success.filePath)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String str = filePath;
        return str == null ? 0 : str.hashCode();
    }
}
