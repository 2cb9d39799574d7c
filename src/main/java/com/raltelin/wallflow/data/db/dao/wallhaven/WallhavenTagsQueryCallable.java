/*
 * Reads tag rows from a prepared query on the DAO's database and turns each one into a
 * WallhavenTagEntity, converting created_at to an Instant. call dispatches on variant, but every
 * branch reaches readTags. readTags owns the cursor and the statement and closes and releases them
 * in a finally block.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;
import java.util.concurrent.Callable;


import kotlinx.datetime.Instant;


/**
 * Maps every row of the prepared tag query to a WallhavenTagEntity. The statement is released
 * after the call, so each instance should run only once.
 */
public final class WallhavenTagsQueryCallable implements Callable {
    // Selects the lookup (0 by names, 1 by Wallhaven ids); all variants run the same query
    public final int variant;
    /**
     * Supplies the database the query runs on.
     */
    public final WallhavenTagsDao_Impl dao;
    /**
     * Once passed in, this callable owns the statement, and readTags releases it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the arguments as given; nothing runs until call.
     */
    public WallhavenTagsQueryCallable(WallhavenTagsDao_Impl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * call returns Object because the Callable is raw, so callers must cast the result to a list
     * of WallhavenTagEntity.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // For example, variant 1 falls to the default branch and still returns readTags(), so the
        // variant never changes what is read.
        switch (this.variant) {
            case 0:
                return readTags();
            default:
                return readTags();
        }
    }

    /**
     * Returns a raw ArrayList presized to the cursor's row count, so adding rows never grows it.
     */
    public final ArrayList readTags() {
        switch (this.variant) {
            case 0:
            default:
                // The false argument asks Room not to copy the cursor, and the null argument
                // passes no cancellation signal.
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // Columns are found by name, so their order in the SQL does not matter. A
                    // missing column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int wallhavenIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallhaven_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int purityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purity");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    // An empty result gives an empty list, never null.
                    ArrayList result = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext maps the rows in
                    // cursor order.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long wallhavenId = cursor.getLong(wallhavenIdIndex);
                        String name = cursor.getString(nameIndex);
                        // A NULL name, alias, category or purity throws and abandons the rows
                        // already read.
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        String alias = cursor.getString(aliasIndex);
                        Intrinsics.checkNotNullExpressionValue(alias, "getString(...)");
                        long categoryId = cursor.getLong(categoryIdIndex);
                        String category = cursor.getString(categoryIndex);
                        Intrinsics.checkNotNullExpressionValue(category, "getString(...)");
                        String purityName = cursor.getString(purityIndex);
                        Intrinsics.checkNotNullExpressionValue(purityName, "getString(...)");
                        // The purity column is read as text, which Purity.fromName turns into a
                        // Purity value.
                        Purity purity = Purity.fromName(purityName);
                        // Stored as epoch milliseconds. For example, 0 maps to
                        // 1970-01-01T00:00:00Z.
                        long createdAtMillis = cursor.getLong(createdAtIndex);
                        // The constructor arguments are positional, so any change to the order of
                        // WallhavenTagEntity's parameters must be mirrored here.
                        result.add(new WallhavenTagEntity(id, wallhavenId, name, alias, categoryId, category, purity, Instant.Companion.fromEpochMilliseconds(createdAtMillis)));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the statement released even when mapping throws.
                    cursor.close();
                    this.statement.release();
                }
        }
    }
}
