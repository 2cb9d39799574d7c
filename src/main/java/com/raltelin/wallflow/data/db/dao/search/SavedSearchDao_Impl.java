package com.raltelin.wallflow.data.db.dao.search;

import android.os.CancellationSignal;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2;
import com.raltelin.wallflow.data.db.dao.EntityUpdateAdapter;
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity;

import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import okio.ByteString$Companion;

public final class SavedSearchDao_Impl implements SavedSearchDao {
  public final RoomDatabase __db;

  public final DeleteAllStatement __preparedStmtOfDeleteByName;

  public final ConflatedEventBus __upsertionAdapterOfSavedSearchEntity;

  /**
   * The delete-by-name statement and the upsertion pair are built once and all share this
   * database.
   */
  public SavedSearchDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByName = new DeleteAllStatement(__db, 3);
    this.__upsertionAdapterOfSavedSearchEntity = new ConflatedEventBus(new EntityInsertionAdapter2(__db, 2),
        new EntityUpdateAdapter(__db, 3));
  }

  /**
   * Looks up one saved search by primary key. Kind 5 routes the callable to querySingle, so the
   * continuation receives null when no row matches.
   */
  public final Object getById(final long id, final Continuation<? super SavedSearchEntity> arg1) {
    final TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM saved_searches WHERE id = ?";
    final int _argCount = 1;
    // The pooled statement has one argument slot. Indexes start at 1, so the id binds to slot 1.
    final RoomSQLiteQuery _statement = ByteString$Companion.acquire(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindLong(id, _argIndex);
    // Each call gets a fresh signal, so cancelling one lookup cannot affect another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return ByteString$Companion.execute(__db, false, _cancellationSignal,
        new SavedSearchQueryCallable(this, _statement, 5), arg1);
  }
}
