/*
 * Implements access to the object_detection_models table through Room. Reads bind a
 * RoomSQLiteQuery and pass it to ObjectDetectionModelQueryCallable, whose variant selects the
 * mapping: 0 is a flow of all rows, 1 is by id, 2 is by name and 3 checks whether a name exists.
 * Writes run with Room's transaction flag, either through DaoOperationCallable or through an
 * inline delete that reuses a shared prepared statement. Callables reach the database through the
 * public __db field.
 */
package com.raltelin.wallflow.data.db.dao;

import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;

public final class ObjectDetectionModelDao_Impl implements ObjectDetectionModelDao {
    public final RoomDatabase __db;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfObjectDetectionModelEntity;

    /**
     * Shared prepared delete, variant 2 of DeleteStatement, that deleteByName binds with the name
     * at index 1.
     */
    public final DeleteStatement __preparedStmtOfDeleteByName;

    public final EntityUpsertionAdapter __upsertionAdapterOfObjectDetectionModelEntity;

    public ObjectDetectionModelDao_Impl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__deletionAdapterOfObjectDetectionModelEntity = EntityDeletionOrUpdateAdaptersKt.objectDetectionModelDeletionAdapter(__db);
        this.__preparedStmtOfDeleteByName = new DeleteStatement(__db, 2);
        // Pairs an insertion adapter with an update adapter; the update is used when the insert
        // conflicts.
        this.__upsertionAdapterOfObjectDetectionModelEntity = new EntityUpsertionAdapter(EntityInsertionAdaptersKt.objectDetectionModelInsertionAdapter(__db), EntityDeletionOrUpdateAdaptersKt.objectDetectionModelUpdateAdapter(__db));
    }

    public final Flow observeAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM object_detection_models", 0);
        // The flow re-runs on every change to object_detection_models, so variant 0 keeps the
        // query and releases it only in finalize.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"object_detection_models"},
                new ObjectDetectionModelQueryCallable(this, _statement, 0));
    }

    /**
     * Resolves to the matching entity, or null when no row has that id.
     */
    public final Object getById(long id, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM object_detection_models WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new ObjectDetectionModelQueryCallable(this, _statement, 1), continuation);
    }

    public final Object getByName(String name, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM object_detection_models WHERE name = ?", 1);
        _statement.bindString(1, name);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new ObjectDetectionModelQueryCallable(this, _statement, 2), continuation);
    }

    /**
     * Resolves to true when at least one row has exactly this name.
     */
    public final Object nameExists(String name, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM object_detection_models WHERE name = ?)", 1);
        _statement.bindString(1, name);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new ObjectDetectionModelQueryCallable(this, _statement, 3), continuation);
    }

    public final Object delete(ObjectDetectionModelEntity entity, Continuation continuation) {
        // Passing true asks Room for a transaction around the callable; the numbers 6 and 7 select
        // DaoOperationCallable's work.
        return CoroutinesRoom.execute(this.__db, true, new DaoOperationCallable(this, 6, entity), continuation);
    }

    public final Object upsert(ObjectDetectionModelEntity[] entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DaoOperationCallable(this, 7, entities), continuation);
    }

    public final Object deleteByName(String name, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, () -> {
            // Binds before the transaction begins. The inner finally ends the transaction and
            // rolls back if the delete threw. The outer finally returns the statement for reuse
            // even if beginTransaction fails.
            SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByName.acquire();
            statement.bindString(1, name);
            try {
                this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.__db.setTransactionSuccessful();
                } finally {
                    this.__db.endTransaction();
                }
            } finally {
                this.__preparedStmtOfDeleteByName.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
