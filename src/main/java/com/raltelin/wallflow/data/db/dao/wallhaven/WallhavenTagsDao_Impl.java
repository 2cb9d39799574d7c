package com.raltelin.wallflow.data.db.dao.wallhaven;

import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2;
import com.raltelin.wallflow.data.db.dao.EntityUpdateAdapter;

import okio.Okio;

/**
 * Holds the insertion and update adapters used by the insert callable. All of them share one
 * database.
 */
public final class WallhavenTagsDao_Impl implements WallhavenTagsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfWallhavenTagEntity;
    public final EntityUpdateAdapter __updateAdapterOfWallhavenTagEntity;

    public WallhavenTagsDao_Impl(AppDatabase_Impl database) {
        // A null database throws before any adapter is created.
        Okio.checkNotNullParameter("__db", database);
        this.__db = database;
        this.__insertionAdapterOfWallhavenTagEntity = new EntityInsertionAdapter2(database, 8);
        this.__updateAdapterOfWallhavenTagEntity = new EntityUpdateAdapter(database, 7);
        new DeleteAllStatement(database, 9);
    }
}
