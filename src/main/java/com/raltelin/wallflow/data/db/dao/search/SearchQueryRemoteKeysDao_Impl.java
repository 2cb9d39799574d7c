package com.raltelin.wallflow.data.db.dao.search;

import com.raltelin.wallflow.data.db.dao.UpsertCallable;
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity;
import androidx.room.EntityInsertionAdapter;
import com.raltelin.wallflow.data.db.dao.EntityUpdateAdapterKt;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdapter2Kt;
import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteAllStatement;


import kotlin.coroutines.Continuation;


/**
 * Room-backed access to search_query_remote_keys. The insertion adapter and the
 * delete-by-search-query statement are built once in the constructor.
 */
public final class SearchQueryRemoteKeysDao_Impl implements SearchQueryRemoteKeysDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfSearchQueryRemoteKeyEntity;

  public final DeleteAllStatement __preparedStmtOfDeleteBySearchQueryId;

  public SearchQueryRemoteKeysDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchQueryRemoteKeyEntity = EntityInsertionAdapter2Kt.searchQueryRemoteKeyInsertOrReplaceAdapter(__db);
    this.__preparedStmtOfDeleteBySearchQueryId = new DeleteAllStatement(__db, 7);
    EntityInsertionAdapter2Kt.searchQueryRemoteKeyInsertionAdapter(__db);
    EntityUpdateAdapterKt.searchQueryRemoteKeyUpdateAdapter(__db);
  }

  /**
   * Looks up remote keys by search query id. The statement has one argument slot, bound at index
   * 1.
   */
  public final Object getBySearchQueryId(final long searchQueryId, final Continuation arg1) {
    final String _sql = "SELECT * FROM search_query_remote_keys WHERE search_query_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchQueryId);
    // Each call gets a new signal, so cancelling this lookup leaves other queries running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new UpsertCallable(this, 17, _statement), arg1);
  }

  public final Object insert(final SearchQueryRemoteKeyEntity remoteKey, final Continuation arg1) {
    return CoroutinesRoom.execute(__db, true, new UpsertCallable(this, 18, remoteKey), arg1);
  }

  public final Object deleteBySearchQueryId(final long searchQueryId, final Continuation arg1) {
    return CoroutinesRoom.execute(__db, true,
        new SearchQueryRemoteKeysDaoImplDeleteById(this, searchQueryId), arg1);
  }
}
