package com.raltelin.wallflow.utils;

public final class DownloadStatus$Cancelled extends DownloadStatus {
    /**
     * Shared instance, but equals accepts any Cancelled, and the fixed hash keeps that consistent.
     */
    public static final DownloadStatus$Cancelled INSTANCE = new DownloadStatus$Cancelled();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof DownloadStatus$Cancelled) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return 1826645607;
    }

    @Override
    public final String toString() {
        return "Cancelled";
    }
}
