/*
 * Empty interface that PopularTagsDao_Impl implements; it declares no methods.
 */
package com.raltelin.wallflow.data.db.dao;

public interface PopularTagsDao {
}
