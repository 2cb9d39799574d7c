package com.raltelin.wallflow.model;

import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;

public abstract class SavedSearchKt {
    public static final SaverKt$Saver$1 SavedSearchSaver;

    static {
        SearchKt$SearchSaver$1 save = SearchKt$SearchSaver$1.INSTANCE$1;
        SearchKt$SearchSaver$2 restore = SearchKt$SearchSaver$2.INSTANCE$1;
        SaverKt$Saver$1 autoSaver = SaverKt.AutoSaver;
        // Pairs the search save and restore functions. restore has to accept whatever save
        // produced.
        SavedSearchSaver = new SaverKt$Saver$1(save, restore);
    }
}
