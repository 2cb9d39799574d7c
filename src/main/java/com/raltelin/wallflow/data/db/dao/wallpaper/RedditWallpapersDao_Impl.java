package com.raltelin.wallflow.data.db.dao.wallpaper;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2;

import java.util.List;

import kotlin.coroutines.Continuation;

import okio.ByteString$Companion;
import okio.Okio;
import okio.Utf8;

public final class RedditWallpapersDao_Impl implements RedditWallpapersDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfRedditWallpaperEntity;
    public final DeleteAllStatement __preparedStmtOfDeleteAllUniqueToSearchQueryId;

    public RedditWallpapersDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        Okio.checkNotNullParameter("__db", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfRedditWallpaperEntity = new EntityInsertionAdapter2(appDatabase_Impl, 11);
        this.__preparedStmtOfDeleteAllUniqueToSearchQueryId = new DeleteAllStatement(appDatabase_Impl, 12);
    }

    @Override
    public final Object getByRedditId(String str, Continuation continuation) {
        // The single placeholder is bound at index 1 because SQLite parameters count from 1. Query
        // type 0 yields the matching entity, or null when no row has this reddit_id.
        RoomSQLiteQuery roomSQLiteQueryAcquire = ByteString$Companion.acquire(1, "SELECT * FROM reddit_wallpapers WHERE reddit_id = ?");
        roomSQLiteQueryAcquire.bindString(1, str);
        return ByteString$Companion.execute(this.__db, false, new CancellationSignal(), new RedditWallpapersQuery(this, roomSQLiteQueryAcquire, 0), continuation);
    }

    @Override
    public final Object getByRedditIds(List list, Continuation continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM reddit_wallpapers WHERE reddit_id IN (");
        // There is one placeholder per id, and acquire reserves the same count. For three ids that
        // means acquire(3, …), with the loop binding indices 1, 2 and 3 in list order.
        int size = list.size();
        Utf8.appendPlaceholders(sb, size);
        sb.append(")");
        String string = sb.toString();
        Okio.checkNotNullExpressionValue("toString(...)", string);
        RoomSQLiteQuery roomSQLiteQueryAcquire = ByteString$Companion.acquire(size, string);
        int i = 1;
        // Every element must be a String. The cast is unchecked, so a wrong element type fails
        // only here, one element at a time.
        for (String str : (List<String>) list) {
            roomSQLiteQueryAcquire.bindString(i, str);
            i++;
        }
        // Type 3 falls to the default branch of call(), which maps every row to a list.
        return ByteString$Companion.execute(this.__db, false, new CancellationSignal(), new RedditWallpapersQuery(this, roomSQLiteQueryAcquire, 3), continuation);
    }
}
