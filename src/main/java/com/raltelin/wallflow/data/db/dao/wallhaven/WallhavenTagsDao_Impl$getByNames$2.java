package com.raltelin.wallflow.data.db.dao.wallhaven;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import coil.util._Calls;

import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.UInt$Companion;

import kotlinx.datetime.Instant;
import kotlinx.datetime.Instant$Companion;

import okio.Okio;

/**
 * Maps every row of the prepared tag query to a WallhavenTagEntity. The statement is released
 * after the call, so each instance should run only once.
 */
public final class WallhavenTagsDao_Impl$getByNames$2 implements Callable {
    // Selects the merged callable's behaviour; all variants run the same query
    public final int variant;
    public final WallhavenTagsDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public WallhavenTagsDao_Impl$getByNames$2(WallhavenTagsDao_Impl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                return call_2();
            default:
                return call_2();
        }
    }

    public final ArrayList call_2() {
        switch (this.variant) {
            case 0:
            default:
                Cursor cursor = Okio.query(this.dao.__db, this.statement, false);
                try {
                    // Columns are found by name, so their order in the SQL does not matter. A
                    // missing column throws before any row is read.
                    int idIndex = _Calls.getColumnIndexOrThrow(cursor, "id");
                    int wallhavenIdIndex = _Calls.getColumnIndexOrThrow(cursor, "wallhaven_id");
                    int nameIndex = _Calls.getColumnIndexOrThrow(cursor, "name");
                    int aliasIndex = _Calls.getColumnIndexOrThrow(cursor, "alias");
                    int categoryIdIndex = _Calls.getColumnIndexOrThrow(cursor, "category_id");
                    int categoryIndex = _Calls.getColumnIndexOrThrow(cursor, "category");
                    int purityIndex = _Calls.getColumnIndexOrThrow(cursor, "purity");
                    int createdAtIndex = _Calls.getColumnIndexOrThrow(cursor, "created_at");
                    // An empty result gives an empty list, never null.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long wallhavenId = cursor.getLong(wallhavenIdIndex);
                        String name = cursor.getString(nameIndex);
                        // A NULL name, alias, category or purity throws and abandons the rows
                        // already read.
                        Okio.checkNotNullExpressionValue("getString(...)", name);
                        String alias = cursor.getString(aliasIndex);
                        Okio.checkNotNullExpressionValue("getString(...)", alias);
                        long categoryId = cursor.getLong(categoryIdIndex);
                        String category = cursor.getString(categoryIndex);
                        Okio.checkNotNullExpressionValue("getString(...)", category);
                        String purityName = cursor.getString(purityIndex);
                        Okio.checkNotNullExpressionValue("getString(...)", purityName);
                        Purity.Companion.getClass();
                        Purity purity = UInt$Companion.fromName(purityName);
                        // Stored as epoch milliseconds. For example, 0 maps to
                        // 1970-01-01T00:00:00Z.
                        long createdAtMillis = cursor.getLong(createdAtIndex);
                        Instant.Companion.getClass();
                        result.add(new WallhavenTagEntity(id, wallhavenId, name, alias, categoryId, category, purity, Instant$Companion.fromEpochMilliseconds(createdAtMillis)));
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
