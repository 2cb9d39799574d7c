/*
 * Holds the search-history database handle plus a prepared statement and an
 * EntityUpsertionAdapter, each built once in the constructor from the same AppDatabase_Impl. The
 * reads run through SearchHistoryDao_Impl$getAll$1 reach the database through __db.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;

import org.jsoup.Jsoup;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    public final RoomDatabase __db;
    public final TagsDao_Impl$3 __preparedStmtOfDeleteByQuery;
    public final EntityUpsertionAdapter __upsertionAdapterOfSearchHistoryEntity;

    public SearchHistoryDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        Jsoup.checkNotNullParameter("__db", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.__preparedStmtOfDeleteByQuery = new TagsDao_Impl$3(appDatabase_Impl, 5);
        this.__upsertionAdapterOfSearchHistoryEntity = new EntityUpsertionAdapter(new TagsDao_Impl$1(appDatabase_Impl, 5), new TagsDao_Impl$2(appDatabase_Impl, 5));
    }
}
