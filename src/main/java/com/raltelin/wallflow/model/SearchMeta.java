/*
 * Abstract base for a search's header data. It holds no state, so neither constructor sets
 * anything.
 */
package com.raltelin.wallflow.model;

/**
 * Header data of a tag or uploader search. Sealed in spirit: TagSearchMeta and UploaderSearchMeta.
 */
public abstract class SearchMeta {
    public SearchMeta() {
    }

    // Used by the subclasses' deserialization constructors.
    public SearchMeta(int seenFields) {
    }
}
