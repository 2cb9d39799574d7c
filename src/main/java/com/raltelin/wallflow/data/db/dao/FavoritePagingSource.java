/*
 * Turns each page cursor from the newest-first favorites query into FavoriteEntity objects for
 * LimitOffsetPagingSource. That base class runs the query once per page and invalidates on changes
 * to the listed tables. The DAO reference is passed only to the source text converter.
 */
package com.raltelin.wallflow.data.db.dao;

import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;


import com.raltelin.wallflow.data.db.entity.FavoriteEntity;

import java.util.ArrayList;



public final class FavoritePagingSource extends LimitOffsetPagingSource {
    public final FavoriteDao_Impl dao;

    public FavoritePagingSource(RoomSQLiteQuery query, FavoriteDao_Impl dao, RoomDatabase db, String[] tables) {
        super(query, db, tables);
        this.dao = dao;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Columns are looked up by name, so a missing column throws instead of reading the wrong
        // index.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_id");
        int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        int favoritedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorited_on");
        // An empty page yields an empty list; an unknown source text in any row throws
        // IllegalArgumentException.
        ArrayList result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(new FavoriteEntity(cursor.getLong(idIndex), cursor.getString(sourceIdIndex), FavoriteDao_Impl.__Source_stringToEnum(this.dao, cursor.getString(sourceIndex)), Instant.Companion.fromEpochMilliseconds(cursor.getLong(favoritedOnIndex))));
        }
        return result;
    }
}
