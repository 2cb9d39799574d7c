/*
 * Models the states of a download as subclasses: Pending and Cancelled as singletons, Running with
 * byte counts and a derived progress, Success with a file path, and Failed with the causing
 * Throwable. Each subclass defines equality over its own data, so two states compare equal when
 * they are the same kind with equal contents.
 */
package com.raltelin.wallflow.utils;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadStatus {
    /**
     * True only for Success and Failed; Pending, Running and Cancelled all give false, so a
     * cancelled download does not count here.
     */
    public final boolean isSuccessOrFail() {
        return this instanceof Success || this instanceof Failed;
    }

    public static final class Pending extends DownloadStatus {
        public static final Pending INSTANCE = new Pending();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            // Equality is by type alone, so any Pending instance equals another, and the fixed
            // hash keeps hashCode consistent with that.
            if (obj instanceof Pending) return true;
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

    public static final class Running extends DownloadStatus {
        public final long downloadedBytes;
        public final long totalBytes;
        public final float progress;

        public Running(long downloadedBytes, long totalBytes) {
            this.downloadedBytes = downloadedBytes;
            this.totalBytes = totalBytes;
            // A zero total gives 0 rather than NaN or infinity from float division; 512 of 2048
            // bytes gives 0.25.
            this.progress = totalBytes == 0 ? 0.0F : ((float) downloadedBytes) / ((float) totalBytes);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Running)) return false;
            Running running = (Running) obj;
            // Progress is left out because it is derived from the two byte counts compared here.
            if (downloadedBytes != running.downloadedBytes) return false;
            if (totalBytes != running.totalBytes) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Equals 31 times the downloaded hash plus the total hash; for 1 of 2 bytes that is 31
            // + 2 = 33.
            return Long.hashCode(totalBytes) + Long.hashCode(downloadedBytes) * 31;
        }

        @Override
        public final String toString() {
            return "Running(downloadedBytes=" + downloadedBytes + ", totalBytes=" + totalBytes + ")";
        }
    }

    public static final class Success extends DownloadStatus {
        public final String filePath;

        public Success(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public final String toString() {
            return "Success(filePath=" + filePath + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Success)) return false;
            Success success = (Success) obj;
            if (!Intrinsics.areEqual(filePath, success.filePath)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A null path hashes to 0, matching equals, which treats two null paths as equal.
            return filePath == null ? 0 : filePath.hashCode();
        }
    }

    public static final class Failed extends DownloadStatus {
        public final Throwable e;

        public Failed(Throwable e) {
            this.e = e;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Failed)) return false;
            Failed failed = (Failed) obj;
            // Throwable does not override equals, so unless the exception class does, two Failed
            // states match only when they hold the same exception object.
            if (!Intrinsics.areEqual(e, failed.e)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return e == null ? 0 : e.hashCode();
        }

        @Override
        public final String toString() {
            return "Failed(e=" + e + ")";
        }
    }

    public static final class Cancelled extends DownloadStatus {
        public static final Cancelled INSTANCE = new Cancelled();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof Cancelled) return true;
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
}
