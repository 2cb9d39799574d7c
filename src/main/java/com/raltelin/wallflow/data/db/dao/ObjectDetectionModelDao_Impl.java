package com.raltelin.wallflow.data.db.dao;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;

/**
 * Holds a deletion adapter and an upsertion pair, made of an insertion adapter and an update
 * adapter. All of them are bound to the same database.
 */
public final class ObjectDetectionModelDao_Impl implements ObjectDetectionModelDao {
    public final RoomDatabase __db;

    public final EntityUpdateAdapter __deletionAdapterOfObjectDetectionModelEntity;

    public final ConflatedEventBus __upsertionAdapterOfObjectDetectionModelEntity;

    public ObjectDetectionModelDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__deletionAdapterOfObjectDetectionModelEntity = new EntityUpdateAdapter(appDatabase_Impl, 1);
        new DeleteAllStatement(appDatabase_Impl, 2);
        this.__upsertionAdapterOfObjectDetectionModelEntity = new ConflatedEventBus(new EntityInsertionAdapter2(appDatabase_Impl, 1), new EntityUpdateAdapter(appDatabase_Impl, 2));
    }
}
