/*
 * Reads, inserts and deletes rows of search_query_remote_keys keyed by search_query_id. The read
 * binds the id and runs outside a transaction. Insert and delete run in a transaction: insert
 * through DaoOperationCallable code 18, and delete through its own callable that carries the id.
 */
package com.raltelin.wallflow.data.db.dao.search;

import com.raltelin.wallflow.data.db.dao.DaoOperationCallable;
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity;
import androidx.room.EntityInsertionAdapter;
import com.raltelin.wallflow.data.db.dao.EntityDeletionOrUpdateAdaptersKt;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdaptersKt;
import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteStatement;


import kotlin.coroutines.Continuation;


public final class SearchQueryRemoteKeysDao_Impl implements SearchQueryRemoteKeysDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfSearchQueryRemoteKeyEntity;

  public final DeleteStatement __preparedStmtOfDeleteBySearchQueryId;

  public SearchQueryRemoteKeysDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    // Inserts go through the adapter built by searchQueryRemoteKeyInsertOrReplaceAdapter, which is
    // held for the life of this DAO.
    this.__insertionAdapterOfSearchQueryRemoteKeyEntity = EntityInsertionAdaptersKt.searchQueryRemoteKeyInsertOrReplaceAdapter(__db);
    // Constructed once with code 7.
    this.__preparedStmtOfDeleteBySearchQueryId = new DeleteStatement(__db, 7);
    EntityInsertionAdaptersKt.searchQueryRemoteKeyInsertionAdapter(__db);
    EntityDeletionOrUpdateAdaptersKt.searchQueryRemoteKeyUpdateAdapter(__db);
  }

  public final Object getBySearchQueryId(final long searchQueryId, final Continuation continuation) {
    final String _sql = "SELECT * FROM search_query_remote_keys WHERE search_query_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The id is bound as a long at placeholder 1.
    _statement.bindLong(_argIndex, searchQueryId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The row is mapped by DaoOperationCallable code 17. A fresh CancellationSignal lets coroutine
    // cancellation stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new DaoOperationCallable(this, 17, _statement), continuation);
  }

  public final Object insert(final SearchQueryRemoteKeyEntity remoteKey, final Continuation continuation) {
    // Runs as code 18 inside a write transaction.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 18, remoteKey), continuation);
  }

  public final Object deleteBySearchQueryId(final long searchQueryId, final Continuation continuation) {
    // The delete needs only the id, so it runs through a dedicated callable rather than a numeric
    // code.
    return CoroutinesRoom.execute(__db, true,
        new DeleteRemoteKeysBySearchQueryIdCallable(this, searchQueryId), continuation);
  }
}
