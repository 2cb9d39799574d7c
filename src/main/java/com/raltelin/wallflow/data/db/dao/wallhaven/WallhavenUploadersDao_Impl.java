/*
 * Gives Room-backed access to the wallhaven_uploaders table: a username lookup and a bulk insert,
 * both run as suspending work on the shared database. The lookup binds its username into a
 * one-parameter query and runs it outside a transaction. The insert runs inside a transaction.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity;
import com.raltelin.wallflow.data.db.dao.DaoOperationCallable;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdaptersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteStatement;


public final class WallhavenUploadersDao_Impl implements WallhavenUploadersDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfWallhavenUploaderEntity;

    public WallhavenUploadersDao_Impl(AppDatabase_Impl database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.__db = database;
        this.__insertionAdapterOfWallhavenUploaderEntity = EntityInsertionAdaptersKt.wallhavenUploaderInsertionAdapter(database);
        new DeleteStatement(database, 10);
    }

    public final Object getByUsername(String username, Continuation continuation) {
        // An exact match on username, with the value bound as a parameter and not spliced into the
        // SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wallhaven_uploaders WHERE username = ?", 1);
        query.bindString(1, username);
        // Runs outside a transaction and can be cancelled through the signal.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new DaoOperationCallable(this, 21, query), continuation);
    }

    public final Object insert(WallhavenUploaderEntity[] uploaders, Continuation continuation) {
        // The whole array is inserted inside one transaction.
        return CoroutinesRoom.execute(this.__db, true, new DaoOperationCallable(this, 22, uploaders), continuation);
    }
}
