/*
 * Runs the read queries that FavoriteDao_Impl hands to Room, one instance per query. The variant
 * fixes both the result shape and who releases the RoomSQLiteQuery. Variants 0 (exists), 1 (all
 * rows) and 2 (one row) each run once and release in a finally block. Variants 3 and 4 back the
 * observeAll and observeExists flows, which call again on each table change, so their query is
 * kept and released only in finalize. call dispatches on the variant, and callExists and callList
 * switch on it again to pick the matching release rule.
 */
package com.raltelin.wallflow.data.db.dao;

import kotlinx.datetime.Instant;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;



public final class FavoriteQueryCallable implements Callable {
    /**
     * Must match the numbers FavoriteDao_Impl passes: 0 exists, 1 getAll, 2 getBySourceIdAndType,
     * 3 observeAll, 4 observeExists.
     */
    public final int variant;
    public final FavoriteDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FavoriteQueryCallable(FavoriteDao_Impl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                return callExists();
            case 1:
                return callList();
            case 2:
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_id");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int favoritedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorited_on");
                    // Only the first row is read; with no match the result stays null.
                    FavoriteEntity result = null;
                    if (cursor.moveToFirst()) {
                        result = new FavoriteEntity(cursor.getLong(idIndex), cursor.getString(sourceIdIndex), FavoriteDao_Impl.__Source_stringToEnum(dao, cursor.getString(sourceIndex)), Instant.Companion.fromEpochMilliseconds(cursor.getLong(favoritedOnIndex)));
                    }
                    return result;
                } finally {
                    // Released at once, since this variant is never run again.
                    cursor.close();
                    statement.release();
                }
            case 3:
                return callList();
            default:
                return callExists();
        }
    }

    /**
     * SELECT EXISTS yields one row holding 0 or 1, so 1 becomes true, and an empty cursor also
     * gives false. Case 0 releases the query here. The default branch, used by variant 4, leaves
     * the query for finalize because the flow runs it again.
     */
    public final Boolean callExists() {
        switch (this.variant) {
            case 0:
            {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            default:
            {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Builds one FavoriteEntity per row in a list sized by the row count, so an empty table gives
     * an empty list. Case 1 releases the query, while the default branch, used by variant 3, keeps
     * it for the next flow emission.
     */
    public final ArrayList callList() {
        switch (this.variant) {
            case 1:
            {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_id");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int favoritedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorited_on");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // favorited_on is read back from epoch milliseconds; an unknown source
                        // text throws IllegalArgumentException.
                        result.add(new FavoriteEntity(cursor.getLong(idIndex), cursor.getString(sourceIdIndex), FavoriteDao_Impl.__Source_stringToEnum(this.dao, cursor.getString(sourceIndex)), Instant.Companion.fromEpochMilliseconds(cursor.getLong(favoritedOnIndex))));
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            default:
            {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_id");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int favoritedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorited_on");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new FavoriteEntity(cursor.getLong(idIndex), cursor.getString(sourceIdIndex), FavoriteDao_Impl.__Source_stringToEnum(this.dao, cursor.getString(sourceIndex)), Instant.Companion.fromEpochMilliseconds(cursor.getLong(favoritedOnIndex))));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.variant) {
            case 3:
                this.statement.release();
                return;
            case 4:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
