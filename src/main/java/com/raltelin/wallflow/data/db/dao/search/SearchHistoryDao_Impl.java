package com.raltelin.wallflow.data.db.dao.search;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2;
import com.raltelin.wallflow.data.db.dao.EntityUpdateAdapter;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final DeleteAllStatement __preparedStmtOfDeleteByQuery;

  public final ConflatedEventBus __upsertionAdapterOfSearchHistoryEntity;

  /**
   * Builds the delete-by-query statement and the upsertion pair once per DAO, all bound to the
   * given database.
   */
  public SearchHistoryDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByQuery = new DeleteAllStatement(__db, 4);
    this.__upsertionAdapterOfSearchHistoryEntity = new ConflatedEventBus(new EntityInsertionAdapter2(__db, 3),
        new EntityUpdateAdapter(__db, 4));
  }
}
