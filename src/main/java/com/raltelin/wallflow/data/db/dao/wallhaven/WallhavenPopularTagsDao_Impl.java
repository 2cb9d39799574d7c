package com.raltelin.wallflow.data.db.dao.wallhaven;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.JobListenableFuture$1;

import coil.util._Calls;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity;
import com.raltelin.wallflow.model.Purity;

import kotlin.UInt$Companion;

import kotlinx.datetime.Instant;
import kotlinx.datetime.Instant$Companion;

import okio.ByteString$Companion;
import okio.Okio;
import okio.Utf8;

/**
 * Room access for popular tags. The adapters are built once per database and reused by every call.
 */
public final class WallhavenPopularTagsDao_Impl implements WallhavenPopularTagsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfWallhavenPopularTagEntity;
    public final DeleteAllStatement __preparedStmtOfDeleteAll;

    public WallhavenPopularTagsDao_Impl(AppDatabase_Impl database) {
        // A null database throws here, before any adapter is created.
        Okio.checkNotNullParameter("__db", database);
        this.__db = database;
        this.__insertionAdapterOfWallhavenPopularTagEntity = new EntityInsertionAdapter2(database, 7);
        this.__preparedStmtOfDeleteAll = new DeleteAllStatement(database, 8);
    }

    /**
     * Loads the tags whose ids are the keys of {@code map} and stores each one under its id.
     */
    public static final void _access$__fetchRelationshipwallhavenTagsAscomAmmarWallflowDataDbEntityWallhavenWallhavenTagEntity(
            WallhavenPopularTagsDao_Impl dao, LongSparseArray map) {
        // With no keys no query runs, so an empty "IN ()" list is never built.
        if (map.isEmpty()) {
            return;
        }
        // 999 is SQLite's default limit on bound parameters, so a larger key set cannot go into
        // one IN list.
        if (map.size() > 999) {
            // Large key sets are fetched recursively
            _Calls.recursiveFetchLongSparseArray(map, false, new JobListenableFuture$1(19, dao));
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`wallhaven_id`,`name`,`alias`,`category_id`,`category`,`purity`,`created_at` FROM `wallhaven_tags` WHERE `id` IN (");
        int keyCount = map.size();
        // The placeholder count equals keyCount. For example, 3 keys give "IN (?,?,?)" with
        // arguments 1 to 3.
        Utf8.appendPlaceholders(builder, keyCount);
        String sql = builder.append(")").toString();
        Okio.checkNotNullExpressionValue("toString(...)", sql);
        RoomSQLiteQuery query = ByteString$Companion.acquire(keyCount, sql);
        // SQLite argument indexes start at 1, not 0.
        int argIndex = 1;
        for (int i = 0; i < keyCount; i++) {
            query.bindLong(map.keyAt(i), argIndex);
            argIndex++;
        }
        Cursor cursor = Okio.query(dao.__db, query, false);
        try {
            int keyIndex = _Calls.getColumnIndex(cursor, "id");
            // Without an id column the map is left unchanged, and the finally block still closes
            // the cursor.
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                // Rows whose id is not a key are skipped. A repeated id overwrites the earlier
                // value.
                if (map.containsKey(key)) {
                    // Columns are read by position 0 to 7 in SELECT order, so reorder the SQL and
                    // these reads together.
                    long id = cursor.getLong(0);
                    long wallhavenId = cursor.getLong(1);
                    String name = cursor.getString(2);
                    // Each check throws if the column is NULL, and that aborts the whole fetch.
                    Okio.checkNotNullExpressionValue("getString(...)", name);
                    String alias = cursor.getString(3);
                    Okio.checkNotNullExpressionValue("getString(...)", alias);
                    long categoryId = cursor.getLong(4);
                    String category = cursor.getString(5);
                    Okio.checkNotNullExpressionValue("getString(...)", category);
                    String purityName = cursor.getString(6);
                    Okio.checkNotNullExpressionValue("getString(...)", purityName);
                    Purity.Companion.getClass();
                    Purity purity = UInt$Companion.fromName(purityName);
                    long createdAtMillis = cursor.getLong(7);
                    Instant.Companion.getClass();
                    // created_at is stored as epoch milliseconds.
                    Instant createdAt = Instant$Companion.fromEpochMilliseconds(createdAtMillis);
                    map.put(key, new WallhavenTagEntity(id, wallhavenId, name, alias, categoryId, category, purity, createdAt));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
