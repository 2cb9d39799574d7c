/*
 * Holds an int field that is set to zero during class initialization, right after Compose's
 * AutoSaver is read.
 */
package com.raltelin.wallflow.model;

import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;

public abstract class SearchQueryKt {
    public static final int initialized;

    static {
        SaverKt$Saver$1 autoSaver = SaverKt.AutoSaver;
        initialized = 0;
    }
}
