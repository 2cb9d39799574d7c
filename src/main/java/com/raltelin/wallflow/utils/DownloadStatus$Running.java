package com.raltelin.wallflow.utils;

public final class DownloadStatus$Running extends DownloadStatus {
    public final long downloadedBytes;
    public final long totalBytes;
    public final float progress;

    public DownloadStatus$Running(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        // A zero total gives progress 0 instead of NaN or infinity; 50 of 200 bytes gives 0.25.
        this.progress = totalBytes == 0 ? 0.0F : ((float) downloadedBytes) / ((float) totalBytes);
    }

    /**
     * Progress is left out of equals and hashCode because it is derived from the two byte counts.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DownloadStatus$Running)) return false;
        DownloadStatus$Running running = (DownloadStatus$Running) obj;
        if (downloadedBytes != running.downloadedBytes) return false;
        if (totalBytes != running.totalBytes) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(totalBytes) + Long.hashCode(downloadedBytes) * 31;
    }

    @Override
    public final String toString() {
        return "Running(downloadedBytes=" + downloadedBytes + ", totalBytes=" + totalBytes + ")";
    }
}
