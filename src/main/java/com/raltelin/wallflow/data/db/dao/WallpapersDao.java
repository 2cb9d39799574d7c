package com.raltelin.wallflow.data.db.dao;

/**
 * Declares no members, so callers need an implementing class for queries.
 */
public interface WallpapersDao {
}
