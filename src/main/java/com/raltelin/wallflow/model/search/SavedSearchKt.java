/*
 * Holds a Compose Saver that pairs SearchKt's save and restore functions, so saveable state can
 * store and rebuild a SavedSearch.
 */
package com.raltelin.wallflow.model.search;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

public abstract class SavedSearchKt {
    public static final Saver<SavedSearch, Object> SavedSearchSaver;

    static {
        SavedSearchSaver = SaverKt.Saver(SearchKt.savedSearchSave, SearchKt.savedSearchRestore);
    }
}
