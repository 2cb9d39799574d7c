package com.raltelin.wallflow.data.db.dao;

/**
 * Its members are declared in WallpapersDaoMembers.
 */
public interface WallpapersDao extends WallpapersDaoMembers {
}
