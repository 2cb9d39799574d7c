/*
 * Gives Room-backed access to the wallhaven_popular_tags table and resolves tag ids to
 * WallhavenTagEntity rows from wallhaven_tags. Each public method wraps its work in a callable and
 * hands it to CoroutinesRoom.execute on the shared database, so the work suspends instead of
 * blocking. Reads, inserts and the bulk delete all run inside a transaction. The static helper
 * fills a caller-supplied LongSparseArray in place: it queries by the map's keys, then stores each
 * matching row under its id.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

import com.raltelin.wallflow.data.db.dao.DeleteAllCallable;
import kotlin.Unit;
import java.util.List;
import com.raltelin.wallflow.data.db.dao.DaoOperationCallable;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdaptersKt;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteStatement;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity;
import com.raltelin.wallflow.model.Purity;


import kotlinx.datetime.Instant;


public final class WallhavenPopularTagsDao_Impl implements WallhavenPopularTagsDao {
    /**
     * Database that every query and transaction in this DAO runs against.
     */
    public final RoomDatabase __db;
    /**
     * Built once per instance from the same database by a shared factory.
     */
    public final EntityInsertionAdapter __insertionAdapterOfWallhavenPopularTagEntity;
    public final DeleteStatement __preparedStmtOfDeleteAll;

    public WallhavenPopularTagsDao_Impl(AppDatabase_Impl database) {
        // Fails fast on a null database before any field is assigned.
        Intrinsics.checkNotNullParameter(database, "__db");
        this.__db = database;
        this.__insertionAdapterOfWallhavenPopularTagEntity = EntityInsertionAdaptersKt.wallhavenPopularTagInsertionAdapter(database);
        this.__preparedStmtOfDeleteAll = new DeleteStatement(database, 8);
    }

    /**
     * Loads the tags whose ids are the keys of {@code map} and stores each one under its id.
     */
    public static final void __fetchRelationshipwallhavenTagsAscomAmmarWallflowDataDbEntityWallhavenWallhavenTagEntity(
            WallhavenPopularTagsDao_Impl dao, LongSparseArray map) {
        // An empty key set needs no query, so the database is never touched.
        if (map.isEmpty()) {
            return;
        }
        // SQLite caps the number of bound parameters, so a larger key set is split into sub-maps.
        // Each sub-map comes back through this same method and stays under the cap, and the
        // results are written back into map. For example, 1500 keys become batches of 999 and 501.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Large key sets are fetched recursively
            RelationUtil.recursiveFetchLongSparseArray(map, false, (LongSparseArray tmpMap) -> {
                __fetchRelationshipwallhavenTagsAscomAmmarWallflowDataDbEntityWallhavenWallhavenTagEntity(dao, tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Column order here fixes the cursor indices 0 to 7 read below, so any change to this list
        // must be mirrored in those reads.
        builder.append("SELECT `id`,`wallhaven_id`,`name`,`alias`,`category_id`,`category`,`purity`,`created_at` FROM `wallhaven_tags` WHERE `id` IN (");
        int keyCount = map.size();
        // Adds one comma-separated placeholder per key; three keys give "IN (?,?,?)".
        StringUtil.appendPlaceholders(builder, keyCount);
        String sql = builder.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, keyCount);
        // SQLite bind positions start at 1, not 0.
        int argIndex = 1;
        for (int i = 0; i < keyCount; i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        // Runs without a cancellation signal, so once started it runs to completion.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            // If the result lacks an id column, no entry is filled and the map keeps its prior
            // values.
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                // Rows whose id is not a requested key are skipped.
                if (map.containsKey(key)) {
                    // Reads by position, following the SELECT list; column 0 is the same id as
                    // key.
                    long id = cursor.getLong(0);
                    long wallhavenId = cursor.getLong(1);
                    String name = cursor.getString(2);
                    // A NULL in any of the text columns fails here instead of producing a null
                    // field.
                    Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    String alias = cursor.getString(3);
                    Intrinsics.checkNotNullExpressionValue(alias, "getString(...)");
                    long categoryId = cursor.getLong(4);
                    String category = cursor.getString(5);
                    Intrinsics.checkNotNullExpressionValue(category, "getString(...)");
                    String purityName = cursor.getString(6);
                    Intrinsics.checkNotNullExpressionValue(purityName, "getString(...)");
                    // Purity is stored as its name text and mapped back with Purity.fromName.
                    Purity purity = Purity.fromName(purityName);
                    long createdAtMillis = cursor.getLong(7);
                    // created_at holds epoch milliseconds, so 0 maps to the Unix epoch.
                    Instant createdAt = Instant.Companion.fromEpochMilliseconds(createdAtMillis);
                    // Overwrites the caller's placeholder value for this key with the loaded
                    // entity.
                    map.put(key, new WallhavenTagEntity(id, wallhavenId, name, alias, categoryId, category, purity, createdAt));
                }
            }
        } finally {
            // Closes the cursor on every exit path, including the early return and any failure
            // while reading.
            cursor.close();
        }
    }

    /**
     * Reads the whole popular-tags table inside a transaction; cancelling the coroutine can cancel
     * the query through the signal.
     */
    public final Object getAllWithDetails(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wallhaven_popular_tags", 0);
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new DaoOperationCallable(this, 19, query), continuation);
    }

    /**
     * Insert runs in a transaction, so a batch is stored as one unit.
     */
    public final Object insert(List popularTags, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DaoOperationCallable(this, 20, popularTags), continuation);
    }

    /**
     * Clears the table inside a transaction.
     */
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteAllCallable(1, this), continuation);
    }
}
