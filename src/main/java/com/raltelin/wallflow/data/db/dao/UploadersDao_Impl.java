/*
 * Looks up uploaders for a batch of usernames through Room. The constructor keeps the database and
 * an insertion helper. getByUsernames builds an IN query sized to the collection and binds each
 * username. It then hands the statement, with the list-reading callable, to
 * CoroutinesRoom.execute, and that callable closes the cursor and releases the statement.
 */
package com.raltelin.wallflow.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import org.jsoup.Jsoup;

public final class UploadersDao_Impl implements UploadersDao {
    public final RoomDatabase __db;
    public final TagsDao_Impl$1 __insertionAdapterOfUploaderEntity;

    public UploadersDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        Jsoup.checkNotNullParameter("__db", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfUploaderEntity = new TagsDao_Impl$1(appDatabase_Impl, 10);
        new TagsDao_Impl$3(appDatabase_Impl, 10);
    }

    public final Object getByUsernames(Collection collection, Continuation continuation) {
        // For three usernames the finished SQL is SELECT * FROM uploaders WHERE username in
        // (?,?,?); an empty collection gives in () with no arguments bound.
        StringBuilder builder = CachePolicy$EnumUnboxingLocalUtility.m("SELECT * FROM uploaders WHERE username in (");
        int size = collection.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        Jsoup.checkNotNullExpressionValue("toString(...)", sql);
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size);
        Iterator it = collection.iterator();
        // Bind positions start at 1 and follow the collection's iteration order, and a duplicated
        // username takes its own placeholder.
        int i = 1;
        while (it.hasNext()) {
            query.bindString((String) it.next(), i);
            i++;
        }
        // false runs the read outside a transaction, and selector 1 picks the callable's list
        // branch, so the result is a list of every match.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new UploadersDao_Impl$getByUsername$2(this, query, 1), continuation);
    }
}
