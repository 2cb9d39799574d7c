/*
 * Declares the history DAO type, and every operation comes from AutoWallpaperHistoryDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao;

public interface AutoWallpaperHistoryDao extends AutoWallpaperHistoryDaoMembers {

}
