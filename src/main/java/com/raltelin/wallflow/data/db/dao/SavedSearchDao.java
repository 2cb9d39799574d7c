/*
 * Empty interface that SavedSearchDao_Impl implements; it declares no methods.
 */
package com.raltelin.wallflow.data.db.dao;

public interface SavedSearchDao {
}
