/*
 * Keeps a Room database and two helpers built from it: one for inserts and one for a delete-all
 * statement. It also loads tag rows into a caller's LongSparseArray. The static loader takes a map
 * whose keys are tag ids and queries the tags table for those ids in a single IN statement. Maps
 * larger than 999 keys go to Room's batching helper instead. Each found key's value is replaced
 * with a TagEntity, and keys with no matching row keep their old value.
 */
package com.raltelin.wallflow.data.db.dao;

import android.database.Cursor;

import androidx.collection.ContainerHelpers;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.work.JobListenableFuture$1;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;
import coil.util.SingletonDiskCache;
import coil.util._Calls;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.entity.TagEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.TreeMap;

import kotlinx.datetime.Instant;
import kotlinx.datetime.Instant$Companion;

import org.jsoup.Jsoup;

public final class PopularTagsDao_Impl implements PopularTagsDao {
    public static final int $r8$clinit = 0;
    /**
     * Database that every query here runs against; the deleteAll Callable also reads it directly.
     */
    public final RoomDatabase __db;
    public final TagsDao_Impl$1 __insertionAdapterOfPopularTagEntity;
    /**
     * Reusable delete statement that the deleteAll Callable acquires and releases around each run.
     */
    public final TagsDao_Impl$3 __preparedStmtOfDeleteAll;

    public PopularTagsDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfPopularTagEntity = new TagsDao_Impl$1(appDatabase_Impl, 3);
        this.__preparedStmtOfDeleteAll = new TagsDao_Impl$3(appDatabase_Impl, 3);
    }

    /**
     * Fills the values of longSparseArray, keyed by tag id, with rows from the tags table. An
     * empty map returns at once, so no query with an empty IN list is ever built.
     */
    public static final void _access$__fetchRelationshiptagsAscomAmmarWallflowDataDbEntityTagEntity(PopularTagsDao_Impl popularTagsDao_Impl, LongSparseArray longSparseArray) {
        if (longSparseArray.isEmpty()) {
            return;
        }
        // SQLite's long-standing default limit is 999 bound parameters per statement, so 1000 or
        // more keys cannot share one IN list.
        if (longSparseArray.size() > 999) {
            // Too many keys for one statement: fetch in batches
            RelationUtil.recursiveFetchLongSparseArray(longSparseArray, false, new JobListenableFuture$1(12, popularTagsDao_Impl));
            return;
        }
        StringBuilder builder = CachePolicy$EnumUnboxingLocalUtility.m("SELECT `id`,`wallhaven_id`,`name`,`alias`,`category_id`,`category`,`purity`,`created_at` FROM `tags` WHERE `id` IN (");
        int size = longSparseArray.size();
        // Adds one comma-separated placeholder per key; for three keys the SQL ends with "IN
        // (?,?,?)".
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(")").toString();
        Jsoup.checkNotNullExpressionValue("toString(...)", sql);
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, size);
        int keyCount = longSparseArray.size();
        // SQLite bind indexes are 1-based, so the k-th key goes to placeholder k+1.
        int argIndex = 1;
        for (int k = 0; k < keyCount; k++) {
            acquire.bindLong(longSparseArray.keyAt(k), argIndex);
            argIndex++;
        }
        Cursor query = _Calls.query(popularTagsDao_Impl.__db, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            // Without an id column no row can be matched to a key, so every value is left
            // unchanged; the finally still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                long key = query.getLong(columnIndex);
                // Removed entries leave gaps in mKeys until gc() compacts them, and the binary
                // search below needs the packed, sorted key array.
                if (longSparseArray.mGarbage) {
                    longSparseArray.gc();
                }
                // Only rows whose id was requested are filled in
                if (ContainerHelpers.binarySearch(longSparseArray.mKeys, longSparseArray.mSize, key) >= 0) {
                    // Columns are read by position, so these indexes must follow the order of the
                    // SELECT list above; reordering either one breaks the mapping.
                    long id = query.getLong(0);
                    long wallhavenId = query.getLong(1);
                    String name = query.getString(2);
                    Jsoup.checkNotNullExpressionValue("getString(...)", name);
                    String alias = query.getString(3);
                    Jsoup.checkNotNullExpressionValue("getString(...)", alias);
                    long categoryId = query.getLong(4);
                    String category = query.getString(5);
                    Jsoup.checkNotNullExpressionValue("getString(...)", category);
                    String purityName = query.getString(6);
                    Jsoup.checkNotNullExpressionValue("getString(...)", purityName);
                    // purity is stored as a name string and turned back into a Purity value here.
                    Purity purity = SingletonDiskCache.fromName(purityName);
                    // created_at holds epoch milliseconds.
                    Instant createdAt = Instant$Companion.fromEpochMilliseconds(query.getLong(7));
                    // The key already exists in the map, so put only replaces its value; the map's
                    // keys and size stay the same.
                    longSparseArray.put(key, new TagEntity(id, wallhavenId, name, alias, categoryId, category, purity, createdAt));
                }
            }
        } finally {
            query.close();
        }
    }
}
