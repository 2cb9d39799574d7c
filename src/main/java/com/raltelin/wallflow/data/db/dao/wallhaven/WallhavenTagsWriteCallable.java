/*
 * Writes a batch of WallhavenTagEntity objects through the DAO's Room adapters. It either inserts
 * them and returns their row ids or updates them and returns Unit. Each path opens its own
 * transaction on the DAO's database and marks it successful only after the adapter call returns,
 * so an exception leaves endTransaction to roll everything back.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;
import java.util.List;


/**
 * Writes all tags inside one transaction, so either every tag is written or none is.
 */
public final class WallhavenTagsWriteCallable implements Callable {
    // 0 inserts the tags, any other value updates them
    public final int variant;
    public final WallhavenTagsDao_Impl dao;
    /**
     * The field is typed as a Collection, the form both adapter calls take, though the constructor
     * requires an ArrayList.
     */
    public final Collection tags;

    public WallhavenTagsWriteCallable(WallhavenTagsDao_Impl dao, ArrayList tags, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.tags = tags;
    }

    /**
     * call returns Object from the raw Callable: a List of Long after an insert and Unit.INSTANCE
     * after an update, so callers must cast according to the variant.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int variant = this.variant;
        Collection collection = this.tags;
        WallhavenTagsDao_Impl tagsDao = this.dao;
        switch (variant) {
            case 0:
                RoomDatabase roomDatabase = tagsDao.__db;
                // If the call fails part-way, the transaction is not marked successful, so rows
                // already written roll back.
                roomDatabase.beginTransaction();
                try {
                    // Returns one row id per tag, in collection order.
                    List<Long> ids = tagsDao.__insertionAdapterOfWallhavenTagEntity.insertAndReturnIdsList(collection);
                    roomDatabase.setTransactionSuccessful();
                    // The return still passes through the finally block, so the commit happens
                    // before the ids reach the caller.
                    return ids;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase updateDatabase = tagsDao.__db;
                updateDatabase.beginTransaction();
                try {
                    EntityDeletionOrUpdateAdapter updateAdapter = tagsDao.__updateAdapterOfWallhavenTagEntity;
                    // A null collection throws here, inside the transaction, before the update
                    // adapter binds anything.
                    Intrinsics.checkNotNullParameter(collection, "entities");
                    // One statement is reused for every tag: it is rebound and executed per
                    // entity, and released before the transaction ends.
                    updateAdapter.handleMultiple(collection);
                    updateDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    updateDatabase.endTransaction();
                }
        }
    }
}
