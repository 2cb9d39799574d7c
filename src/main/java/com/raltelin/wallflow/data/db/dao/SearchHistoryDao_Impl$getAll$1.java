/*
 * Turns the rows of a search-history query into SearchHistoryEntity objects, as a Callable that
 * Room runs for a DAO. The classId chosen at construction decides the shape of the result: a list
 * of every row, or just the first row (null if there is none). Both branches map id, query,
 * filters and last_updated_on the same way. They differ in when the shared RoomSQLiteQuery is
 * released: call() releases it for the single-row branch, and finalize() releases it for the list
 * branch.
 */
package com.raltelin.wallflow.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import coil.util._Calls;

import com.raltelin.wallflow.data.db.entity.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;

import org.jsoup.Jsoup;

public final class SearchHistoryDao_Impl$getAll$1 implements Callable {
    // 0 reads every row into a list, any other value reads only the first row
    public final int classId;
    public final SearchHistoryDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public SearchHistoryDao_Impl$getAll$1(SearchHistoryDao_Impl searchHistoryDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int classId) {
        this.classId = classId;
        this.dao = searchHistoryDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery query = this.statement;
        switch (this.classId) {
            case 0: {
                // The finally below closes this cursor even if a column lookup throws, but it
                // keeps the statement, so the list read can run again.
                Cursor cursor = _Calls.query(this.dao.__db, query, false);
                ArrayList<SearchHistoryEntity> list;
                try {
                    // Column positions are found once by name before the loop, and
                    // getColumnIndexOrThrow throws if the result lacks any of these four columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int filtersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filters");
                    int lastUpdatedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated_on");
                    // The list is presized to the row count, and an empty result gives an empty
                    // list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String queryText = cursor.getString(queryIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", queryText);
                        String filters = cursor.getString(filtersIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", filters);
                        // The column holds epoch milliseconds, so a stored 1500 becomes the
                        // Instant 1.5 seconds after the Unix epoch.
                        Instant lastUpdatedOn = Instant.Companion.fromEpochMilliseconds(cursor.getLong(lastUpdatedOnIndex));
                        list.add(new SearchHistoryEntity(id, queryText, filters, lastUpdatedOn));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            default: {
                Cursor cursor = _Calls.query(this.dao.__db, query, false);
                SearchHistoryEntity entity;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int filtersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filters");
                    int lastUpdatedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated_on");
                    // Only the first row is read: extra matching rows are ignored, and an empty
                    // result returns null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String queryText = cursor.getString(queryIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", queryText);
                        String filters = cursor.getString(filtersIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", filters);
                        Instant lastUpdatedOn = Instant.Companion.fromEpochMilliseconds(cursor.getLong(lastUpdatedOnIndex));
                        entity = new SearchHistoryEntity(id, queryText, filters, lastUpdatedOn);
                    } else {
                        entity = null;
                    }
                } finally {
                    cursor.close();
                    // Releasing here hands the statement back to Room's query pool, so this
                    // single-row callable can serve only one call.
                    query.release();
                }
                return entity;
            }
        }
    }

    // The list query is released on finalization instead of after each call
    @Override
    public final void finalize() throws Throwable {
        switch (this.classId) {
            case 0:
                this.statement.release();
                return;
            default:
                // Only super.finalize runs for the single-row branch, because call() has already
                // released its statement.
                super.finalize();
                return;
        }
    }
}
