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



/**
 * Paging source over favorites that turns the cursor of each loaded page into FavoriteEntity rows.
 */
public final class FavoritePagingSource extends LimitOffsetPagingSource {
    public final FavoriteDao_Impl dao;

    public FavoritePagingSource(RoomSQLiteQuery roomSQLiteQuery, FavoriteDao_Impl favoriteDao_Impl, RoomDatabase roomDatabase, String[] strArr) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.dao = favoriteDao_Impl;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "source_id");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "favorited_on");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            arrayList.add(new FavoriteEntity(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), FavoriteDao_Impl.__Source_stringToEnum(this.dao, cursor.getString(columnIndexOrThrow3)), Instant.Companion.fromEpochMilliseconds(cursor.getLong(columnIndexOrThrow4))));
        }
        return arrayList;
    }
}
