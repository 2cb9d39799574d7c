package com.raltelin.wallflow.data.db.dao;

import kotlinx.datetime.Instant;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;



/**
 * Runs one favorites query chosen by variant. Variants 0 and 4 check existence, 1 and 3 read a
 * list, and 2 reads a single row. Variants 0, 1 and 2 release the query after one call. Variants 3
 * and 4 keep it until finalize, so they can run again.
 */
public final class FavoriteQueryCallable implements Callable {
    public final int variant;
    public final FavoriteDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FavoriteQueryCallable(FavoriteDao_Impl favoriteDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = favoriteDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                return callExists();
            case 1:
                return callList();
            case 2:
                FavoriteDao_Impl favoriteDao_Impl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(favoriteDao_Impl.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "source_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "source");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "favorited_on");
                    FavoriteEntity favoriteEntity = null;
                    // Only the first row is read. No rows gives null, and any extra rows are
                    // ignored.
                    if (query.moveToFirst()) {
                        // favorited_on holds epoch milliseconds, so 1500 becomes 1.5 seconds after
                        // the epoch. A source string that matches no constant throws.
                        favoriteEntity = new FavoriteEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), FavoriteDao_Impl.__Source_stringToEnum(favoriteDao_Impl, query.getString(columnIndexOrThrow3)), Instant.Companion.fromEpochMilliseconds(query.getLong(columnIndexOrThrow4)));
                    }
                    return favoriteEntity;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            case 3:
                return callList();
            default:
                return callExists();
        }
    }

    public final Boolean callExists() {
        switch (this.variant) {
            case 0:
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // EXISTS yields one row with 0 or 1 in column 0. An empty cursor also counts
                    // as false.
                    return query.moveToFirst() && query.getInt(0) != 0;
                } finally {
                    query.close();
                    this.statement.release();
                }
            default:
                Cursor query2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    return query2.moveToFirst() && query2.getInt(0) != 0;
                } finally {
                    query2.close();
                }
        }
    }

    public final ArrayList callList() {
        switch (this.variant) {
            case 1:
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "source_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "source");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "favorited_on");
                    // Sized from the row count. No rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new FavoriteEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), FavoriteDao_Impl.__Source_stringToEnum(this.dao, query.getString(columnIndexOrThrow3)), Instant.Companion.fromEpochMilliseconds(query.getLong(columnIndexOrThrow4))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    this.statement.release();
                }
            // Closes the cursor but leaves the query unreleased, so the callable can be called
            // again. finalize releases it.
            default:
                Cursor query2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "source_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "source");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "favorited_on");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new FavoriteEntity(query2.getLong(columnIndexOrThrow5), query2.getString(columnIndexOrThrow6), FavoriteDao_Impl.__Source_stringToEnum(this.dao, query2.getString(columnIndexOrThrow7)), Instant.Companion.fromEpochMilliseconds(query2.getLong(columnIndexOrThrow8))));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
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
