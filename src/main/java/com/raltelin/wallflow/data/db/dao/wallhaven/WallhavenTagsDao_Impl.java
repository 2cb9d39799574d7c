/*
 * Gives Room-backed lookups and writes for the wallhaven_tags table. Both lookups go through one
 * shared builder that makes a parameterised IN query and run it without a transaction. Inserts and
 * updates copy the input into a new list and run in a transaction. WallhavenTagsQueryCallable and
 * WallhavenTagsWriteCallable each take a selector, 0 or 1, that picks which operation they
 * perform.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.Collection;
import com.raltelin.wallflow.data.db.dao.DaoOperationCallable;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import com.raltelin.wallflow.data.db.dao.EntityDeletionOrUpdateAdaptersKt;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdaptersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteStatement;


public final class WallhavenTagsDao_Impl implements WallhavenTagsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfWallhavenTagEntity;
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfWallhavenTagEntity;

    public WallhavenTagsDao_Impl(AppDatabase_Impl database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.__db = database;
        this.__insertionAdapterOfWallhavenTagEntity = EntityInsertionAdaptersKt.wallhavenTagInsertionAdapter(database);
        this.__updateAdapterOfWallhavenTagEntity = EntityDeletionOrUpdateAdaptersKt.wallhavenTagUpdateAdapter(database);
        new DeleteStatement(database, 9);
    }

    public final Object getByNames(Collection names, Continuation continuation) {
        // Runs outside a transaction and can be cancelled through the signal.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new WallhavenTagsQueryCallable(this, inQuery("name", names), 0), continuation);
    }

    public final Object getByWallhavenIds(Collection wallhavenIds, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new WallhavenTagsQueryCallable(this, inQuery("wallhaven_id", wallhavenIds), 1), continuation);
    }

    /**
     * The column name is joined into the SQL text while the values are bound. For example, column
     * "name" with values ["a","b"] gives "SELECT * FROM wallhaven_tags WHERE name IN (?,?)" with
     * two string bindings.
     */
    private static RoomSQLiteQuery inQuery(String column, Collection values) {
        StringBuilder builder = new StringBuilder("SELECT * FROM wallhaven_tags WHERE " + column + " IN (");
        StringUtil.appendPlaceholders(builder, values.size());
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), values.size());
        int argIndex = 1;
        for (Object value : values) {
            // Long values bind as integers and anything else is cast to String, so any other type
            // fails with ClassCastException.
            if (value instanceof Long) {
                query.bindLong(argIndex, (Long) value);
            } else {
                query.bindString(argIndex, (String) value);
            }
            argIndex++;
        }
        return query;
    }

    public final Object insert(Collection tags, Continuation continuation) {
        // Copies the collection before the transaction starts, so later changes to the caller's
        // collection do not reach the write.
        return CoroutinesRoom.execute(this.__db, true, new WallhavenTagsWriteCallable(this, new ArrayList(tags), 0), continuation);
    }

    public final Object update(Collection tags, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new WallhavenTagsWriteCallable(this, new ArrayList(tags), 1), continuation);
    }
}
