package com.raltelin.wallflow.utils;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatus$Failed extends DownloadStatus {
    public final Throwable e;

    public DownloadStatus$Failed(Throwable e) {
        this.e = e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Equal only when the exceptions compare equal; a null exception hashes to 0.
        if (!(obj instanceof DownloadStatus$Failed)) return false;
        DownloadStatus$Failed failed = (DownloadStatus$Failed) obj;
        if (!Intrinsics.areEqual(e, failed.e)) return false;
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
