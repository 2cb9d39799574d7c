package com.raltelin.wallflow.data.db.dao.wallhaven;

import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2;

import okio.Okio;

/**
 * Room access for uploaders. The insertion adapter is built once and reused.
 */
public final class WallhavenUploadersDao_Impl implements WallhavenUploadersDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfWallhavenUploaderEntity;

    public WallhavenUploadersDao_Impl(AppDatabase_Impl database) {
        // A null database throws before the adapter is built.
        Okio.checkNotNullParameter("__db", database);
        this.__db = database;
        this.__insertionAdapterOfWallhavenUploaderEntity = new EntityInsertionAdapter2(database, 9);
        new DeleteAllStatement(database, 10);
    }
}
