package com.raltelin.wallflow.data.db.dao.wallhaven;

import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity;
import com.raltelin.wallflow.data.db.dao.UpsertCallable;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2Kt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;


/**
 * Room access for uploaders. The insertion adapter is built once and reused.
 */
public final class WallhavenUploadersDao_Impl implements WallhavenUploadersDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfWallhavenUploaderEntity;

    public WallhavenUploadersDao_Impl(AppDatabase_Impl database) {
        // A null database throws before the adapter is built.
        Intrinsics.checkNotNullParameter(database, "__db");
        this.__db = database;
        this.__insertionAdapterOfWallhavenUploaderEntity = EntityInsertionAdapter2Kt.wallhavenUploaderInsertionAdapter(database);
        new DeleteAllStatement(database, 10);
    }

    public final Object getByUsername(String username, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wallhaven_uploaders WHERE username = ?", 1);
        query.bindString(1, username);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new UpsertCallable(this, 21, query), continuation);
    }

    public final Object insert(WallhavenUploaderEntity[] uploaders, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpsertCallable(this, 22, uploaders), continuation);
    }
}
