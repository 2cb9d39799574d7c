package com.raltelin.wallflow.data.db.dao.search;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2;
import com.raltelin.wallflow.data.db.dao.EntityUpdateAdapter;
import com.raltelin.wallflow.data.db.dao.ViewedDaoUpsertCallable;

import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import okio.ByteString$Companion;

/**
 * Room-backed access to search_query_remote_keys. The insertion adapter and the
 * delete-by-search-query statement are built once in the constructor.
 */
public final class SearchQueryRemoteKeysDao_Impl implements SearchQueryRemoteKeysDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter2 __insertionAdapterOfSearchQueryRemoteKeyEntity;

  public final DeleteAllStatement __preparedStmtOfDeleteBySearchQueryId;

  public SearchQueryRemoteKeysDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchQueryRemoteKeyEntity = new EntityInsertionAdapter2(__db, 5);
    this.__preparedStmtOfDeleteBySearchQueryId = new DeleteAllStatement(__db, 7);
    new EntityInsertionAdapter2(__db, 6);
    new EntityUpdateAdapter(__db, 6);
  }

  /**
   * Looks up remote keys by search query id. The statement has one argument slot, bound at index
   * 1.
   */
  public final Object getBySearchQueryId(final long searchQueryId, final Continuation arg1) {
    final TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM search_query_remote_keys WHERE search_query_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = ByteString$Companion.acquire(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindLong(searchQueryId, _argIndex);
    // Each call gets a new signal, so cancelling this lookup leaves other queries running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return ByteString$Companion.execute(__db, false, _cancellationSignal,
        new ViewedDaoUpsertCallable(this, 17, _statement), arg1);
  }
}
