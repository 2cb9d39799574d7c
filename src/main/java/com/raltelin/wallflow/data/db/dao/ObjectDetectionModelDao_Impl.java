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

/**
 * Holds a deletion adapter and an upsertion pair, made of an insertion adapter and an update
 * adapter. All of them are bound to the same database.
 */
public final class ObjectDetectionModelDao_Impl implements ObjectDetectionModelDao {
    public final RoomDatabase __db;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfObjectDetectionModelEntity;

    public final DeleteAllStatement __preparedStmtOfDeleteByName;

    public final EntityUpsertionAdapter __upsertionAdapterOfObjectDetectionModelEntity;

    public ObjectDetectionModelDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__deletionAdapterOfObjectDetectionModelEntity = EntityUpdateAdapterKt.objectDetectionModelDeletionAdapter(appDatabase_Impl);
        this.__preparedStmtOfDeleteByName = new DeleteAllStatement(appDatabase_Impl, 2);
        this.__upsertionAdapterOfObjectDetectionModelEntity = new EntityUpsertionAdapter(EntityInsertionAdapter2Kt.objectDetectionModelInsertionAdapter(appDatabase_Impl), EntityUpdateAdapterKt.objectDetectionModelUpdateAdapter(appDatabase_Impl));
    }

    public final Flow observeAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM object_detection_models", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"object_detection_models"},
                new ObjectDetectionModelQueryCallable(this, acquire, 0));
    }

    public final Object getById(long id, Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM object_detection_models WHERE id = ?", 1);
        acquire.bindLong(1, id);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new ObjectDetectionModelQueryCallable(this, acquire, 1), continuation);
    }

    public final Object getByName(String name, Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM object_detection_models WHERE name = ?", 1);
        acquire.bindString(1, name);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new ObjectDetectionModelQueryCallable(this, acquire, 2), continuation);
    }

    public final Object nameExists(String name, Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM object_detection_models WHERE name = ?)", 1);
        acquire.bindString(1, name);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new ObjectDetectionModelQueryCallable(this, acquire, 3), continuation);
    }

    public final Object delete(ObjectDetectionModelEntity entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpsertCallable(this, 6, entity), continuation);
    }

    public final Object upsert(ObjectDetectionModelEntity[] entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpsertCallable(this, 7, entities), continuation);
    }

    public final Object deleteByName(String name, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, () -> {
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
