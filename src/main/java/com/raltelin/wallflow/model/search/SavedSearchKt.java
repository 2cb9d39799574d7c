package com.raltelin.wallflow.model.search;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SavedSearchKt {
    public static final Saver<SavedSearch, Object> SavedSearchSaver;

    static {
        Function2<SaverScope, SavedSearch, Object> save = SearchKt.savedSearchSave;
        Function1<Object, SavedSearch> restore = SearchKt.savedSearchRestore;
        // Pairs the search save and restore functions. restore has to accept whatever save
        // produced.
        SavedSearchSaver = SaverKt.Saver(save, restore);
    }
}
