package com.raltelin.wallflow.utils;

public final class DownloadStatus$Pending extends DownloadStatus {
    /**
     * Shared instance, but equals accepts any Pending, and the fixed hash keeps that consistent.
     */
    public static final DownloadStatus$Pending INSTANCE = new DownloadStatus$Pending();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof DownloadStatus$Pending) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return 29430829;
    }

    @Override
    public final String toString() {
        return "Pending";
    }
}
