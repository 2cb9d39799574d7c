/*
 * Runs a prepared saved-search query against the DAO's database and maps each row's id, name,
 * query and filters columns into SavedSearchEntity objects. call() picks the result shape from the
 * selector, and call_2 and call_3 hold the per-selector bodies. Every branch closes its cursor in
 * a finally block. Each branch except the default list branch also returns the query to Room's
 * pool right after reading, while finalize covers selector 4.
 */
package com.raltelin.wallflow.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import coil.util._Calls;

import com.raltelin.wallflow.data.db.entity.SavedSearchEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.jsoup.Jsoup;

/**
 * One Callable serves several queries, and id picks the behaviour. Selectors 2 and 3
 * return the first row or null. All others map every row to a list. Only selector 4 keeps its
 * query after running.
 */
public final class SavedSearchDao_Impl$getAll$2 implements Callable {
    /**
     * Selector fixed at construction, so one instance always takes the same branch in call,
     * call_2, call_3 and finalize.
     */
    public final int id;
    /**
     * Owner of the database that the query runs on.
     */
    public final SavedSearchDao_Impl dao;
    /**
     * Query with its arguments already bound by the caller, as getById does; this class binds
     * nothing itself.
     */
    public final RoomSQLiteQuery statement;

    public SavedSearchDao_Impl$getAll$2(SavedSearchDao_Impl savedSearchDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.id = i;
        this.dao = savedSearchDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Returns the entity built from the first row, or null when the cursor has no rows; any later
     * rows are ignored.
     */
    public final SavedSearchEntity call_2() {
        SavedSearchEntity savedSearchEntity;
        switch (this.id) {
            // getById uses selector 2; its "WHERE id = ?" matches at most one row, so taking the
            // first row loses nothing there.
            case 2:
                SavedSearchDao_Impl savedSearchDao_Impl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = _Calls.query(savedSearchDao_Impl.__db, roomSQLiteQuery, false);
                try {
                    // Columns are found by name, and the lookup throws if one is missing, so a
                    // SELECT * over a changed table fails instead of reading the wrong column.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "query");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "filters");
                    // On an empty result moveToFirst returns false, which gives the null.
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string4);
                        savedSearchEntity = new SavedSearchEntity(j, string2, string3, string4);
                    } else {
                        savedSearchEntity = null;
                    }
                    return savedSearchEntity;
                } finally {
                    // The cursor is closed before the query is released, on success and on
                    // exception alike. After release the query belongs to Room's pool again, so
                    // this branch runs its query only once.
                    query.close();
                    roomSQLiteQuery.release();
                }
            // Reached through call() for selector 3; its body matches selector 2's, including the
            // release.
            default:
                SavedSearchDao_Impl savedSearchDao_Impl2 = this.dao;
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor query2 = _Calls.query(savedSearchDao_Impl2.__db, roomSQLiteQuery2, false);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "query");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "filters");
                    if (query2.moveToFirst()) {
                        long j2 = query2.getLong(columnIndexOrThrow5);
                        String string5 = query2.getString(columnIndexOrThrow6);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string5);
                        String string6 = query2.getString(columnIndexOrThrow7);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string6);
                        String string7 = query2.getString(columnIndexOrThrow8);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string7);
                        savedSearchEntity = new SavedSearchEntity(j2, string5, string6, string7);
                    } else {
                        savedSearchEntity = null;
                    }
                    return savedSearchEntity;
                } finally {
                    query2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }

    /**
     * Selector 4's list branch leaves the query unreleased, so release happens here when the
     * Callable is collected. The other selectors hand off to Object.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.id) {
            case 4:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Selectors 2 and 3 yield a single entity or null. Selectors 0 and 1, and every other value
     * including negatives, yield an ArrayList.
     */
    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                return call_3();
            case 1:
                return call_3();
            case 2:
                return call_2();
            case 3:
                return call_2();
            default:
                return call_3();
        }
    }

    /**
     * Maps every row to an entity in cursor order; an empty result gives an empty list, never
     * null.
     */
    public final ArrayList call_3() {
        switch (this.id) {
            case 0:
                SavedSearchDao_Impl savedSearchDao_Impl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = _Calls.query(savedSearchDao_Impl.__db, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "query");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "filters");
                    // getCount sizes the list to the row count up front, so adding rows never has
                    // to grow it.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the loop stops after the last.
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string4);
                        arrayList.add(new SavedSearchEntity(j, string2, string3, string4));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            // Same mapping and release as selector 0.
            case 1:
                SavedSearchDao_Impl savedSearchDao_Impl2 = this.dao;
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor query2 = _Calls.query(savedSearchDao_Impl2.__db, roomSQLiteQuery2, false);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "query");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "filters");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        long j2 = query2.getLong(columnIndexOrThrow5);
                        String string5 = query2.getString(columnIndexOrThrow6);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string5);
                        String string6 = query2.getString(columnIndexOrThrow7);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string6);
                        String string7 = query2.getString(columnIndexOrThrow8);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string7);
                        arrayList2.add(new SavedSearchEntity(j2, string5, string6, string7));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomSQLiteQuery2.release();
                }
            // Selector 4 and any other value arrive here. Unlike the branches above, the finally
            // only closes the cursor, so the query stays with this Callable and keeps its bindings
            // after the run; for selector 4, finalize releases it.
            default:
                SavedSearchDao_Impl savedSearchDao_Impl4 = this.dao;
                RoomSQLiteQuery roomSQLiteQuery4 = this.statement;
                Cursor query4 = _Calls.query(savedSearchDao_Impl4.__db, roomSQLiteQuery4, false);
                try {
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query4, "name");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query4, "query");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query4, "filters");
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        long j4 = query4.getLong(columnIndexOrThrow13);
                        String string11 = query4.getString(columnIndexOrThrow14);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string11);
                        String string12 = query4.getString(columnIndexOrThrow15);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string12);
                        String string13 = query4.getString(columnIndexOrThrow16);
                        Jsoup.checkNotNullExpressionValue("getString(...)", string13);
                        arrayList3.add(new SavedSearchEntity(j4, string11, string12, string13));
                    }
                    return arrayList3;
                } finally {
                    query4.close();
                }
        }
    }
}
