/*
 * Wraps the Room database with a delete-by-name statement and an upsert adapter, and looks up one
 * saved search by id. getById takes a pooled query, binds the id and runs it through
 * CoroutinesRoom.execute using the shared Callable on selector 2. That Callable reads the first
 * row, releases the query and yields the entity or null.
 */
package com.raltelin.wallflow.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;

import java.util.TreeMap;

import kotlin.coroutines.Continuation;

public final class SavedSearchDao_Impl implements SavedSearchDao {
    public static final int $r8$clinit = 0;
    public final RoomDatabase __db;
    public final TagsDao_Impl$3 __preparedStmtOfDeleteByName;
    public final EntityUpsertionAdapter __upsertionAdapterOfSavedSearchEntity;

    public SavedSearchDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__preparedStmtOfDeleteByName = new TagsDao_Impl$3(appDatabase_Impl, 4);
        // Room's upsertion adapter pairs an insert adapter with an update adapter and falls back
        // to the update when the insert hits a unique-key conflict.
        this.__upsertionAdapterOfSavedSearchEntity = new EntityUpsertionAdapter(new TagsDao_Impl$1(appDatabase_Impl, 4), new TagsDao_Impl$2(appDatabase_Impl, 4));
    }

    /**
     * Suspends until the lookup finishes; for id 7 the query matches the row with id 7, and the
     * result is null if no row has that id.
     */
    public final Object getById(long j, Continuation continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The second argument is the placeholder count, 1 for the single "?".
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM saved_searches WHERE id = ?", 1);
        acquire.bindLong(1, j);
        // false means the query does not need a transaction, and the new CancellationSignal lets
        // coroutine cancellation stop a running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new SavedSearchDao_Impl$getAll$2(this, acquire, 2), continuation);
    }
}
