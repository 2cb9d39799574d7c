/*
 * Reads, pages, inserts and deletes Reddit wallpaper rows in a Room database. Each read method
 * builds a pooled RoomSQLiteQuery and binds its arguments. It then hands the query and a mapping
 * mode to RedditWallpapersQuery, which CoroutinesRoom runs off the caller's thread. Paging uses
 * WallpapersPagingSource in its Reddit mode, and the writes run through CoroutinesRoom with the
 * transaction flag set. The insertion adapter and the delete statement are built once in the
 * constructor from the same database and are shared by every call.
 */
package com.raltelin.wallflow.data.db.dao.wallpaper;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import java.util.Collection;
import androidx.paging.PagingSource;
import com.raltelin.wallflow.data.db.dao.DaoOperationCallable;
import androidx.room.EntityInsertionAdapter;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdaptersKt;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import kotlin.jvm.internal.Intrinsics;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteStatement;

import java.util.List;

import kotlin.coroutines.Continuation;


public final class RedditWallpapersDao_Impl implements RedditWallpapersDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfRedditWallpaperEntity;
    public final DeleteStatement __preparedStmtOfDeleteAllUniqueToSearchQueryId;

    public RedditWallpapersDao_Impl(AppDatabase_Impl __db) {
        // Throws NullPointerException before any field is set if the database is null.
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertionAdapterOfRedditWallpaperEntity = EntityInsertionAdaptersKt.redditWallpaperInsertionAdapter(__db);
        this.__preparedStmtOfDeleteAllUniqueToSearchQueryId = new DeleteStatement(__db, 12);
    }

    @Override
    public final Object getByRedditId(String redditId, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reddit_wallpapers WHERE reddit_id = ?", 1);
        _statement.bindString(1, redditId);
        // Mode 0 maps only the first matching row and yields null when nothing matches. The
        // CancellationSignal lets Room cancel the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new RedditWallpapersQuery(this, _statement, 0), continuation);
    }

    @Override
    public final Object getByRedditIds(List redditIds, Continuation continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM reddit_wallpapers WHERE reddit_id IN (");
        int argCount = redditIds.size();
        // Adds one placeholder per id, so three ids give IN (?,?,?) and bind indexes 1 to 3. An
        // empty list adds no placeholders and binds nothing.
        StringUtil.appendPlaceholders(sb, argCount);
        sb.append(")");
        String sql = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, argCount);
        int argIndex = 1;
        for (String redditId : (List<String>) redditIds) {
            _statement.bindString(argIndex, redditId);
            argIndex++;
        }
        // Mode 3 falls to the default list mapping in RedditWallpapersQuery, so the result is one
        // entity per matching row.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new RedditWallpapersQuery(this, _statement, 3), continuation);
    }

    /** Pages the wallpapers of one search query in their stored order. */
    public final PagingSource pagingSource(long searchQueryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT w.* FROM reddit_wallpapers AS w INNER JOIN reddit_search_query_wallpapers AS q ON q.wallpaper_id = w.id WHERE q.search_query_id = ? ORDER BY q.`order`", 1);
        query.bindLong(1, searchQueryId);
        // Both joined tables are listed, so a change to either table invalidates the source. Mode
        // 0 maps the rows as Reddit wallpapers.
        return new WallpapersPagingSource(query, this.__db, new String[]{"reddit_wallpapers", "reddit_search_query_wallpapers"}, 0);
    }

    public final Object insert(Collection wallpapers, Continuation continuation) {
        // The true flag runs the insert inside a transaction, so the whole collection is written
        // as one unit.
        return CoroutinesRoom.execute(this.__db, true, new DaoOperationCallable(this, 25, wallpapers), continuation);
    }

    public final Object deleteAllUniqueToSearchQueryId(long searchQueryId, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, () -> {
            SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllUniqueToSearchQueryId.acquire();
            // The same id fills parameters 1 and 2, so the prepared delete's SQL takes two
            // parameters.
            statement.bindLong(1, searchQueryId);
            statement.bindLong(2, searchQueryId);
            try {
                this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.__db.setTransactionSuccessful();
                } finally {
                    this.__db.endTransaction();
                }
            } finally {
                // Released in the outer finally, so the statement goes back whether the update
                // succeeds or the transaction throws.
                this.__preparedStmtOfDeleteAllUniqueToSearchQueryId.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
