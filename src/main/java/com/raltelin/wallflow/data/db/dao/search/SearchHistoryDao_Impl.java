/*
 * Reads and writes search_history for coroutine callers. observeAll returns a Flow that re-queries
 * whenever the table changes, and getByQuery is a one-shot read outside a transaction; both map
 * rows through SearchHistoryQueryCallable. upsert and deleteByQuery run in a transaction through
 * DaoOperationCallable codes 15 and 14.
 */
package com.raltelin.wallflow.data.db.dao.search;

import com.raltelin.wallflow.data.db.dao.DaoOperationCallable;
import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity;
import kotlinx.coroutines.flow.Flow;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import com.raltelin.wallflow.data.db.dao.EntityDeletionOrUpdateAdaptersKt;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdaptersKt;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteStatement;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final DeleteStatement __preparedStmtOfDeleteByQuery;

  public final EntityUpsertionAdapter __upsertionAdapterOfSearchHistoryEntity;

  public SearchHistoryDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    // Constructed once with code 4 and held for the life of this DAO.
    this.__preparedStmtOfDeleteByQuery = new DeleteStatement(__db, 4);
    this.__upsertionAdapterOfSearchHistoryEntity = new EntityUpsertionAdapter(EntityInsertionAdaptersKt.searchHistoryInsertionAdapter(__db),
        EntityDeletionOrUpdateAdaptersKt.searchHistoryUpdateAdapter(__db));
  }

  public final Flow observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM search_history ORDER BY last_updated_on DESC", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"search_history"},
        new SearchHistoryQueryCallable(this, _statement, 0));
  }

  public final Object getByQuery(final String query, final Continuation continuation) {
    // The column is quoted in backticks because QUERY is an SQLite keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE `query` = ?", 1);
    _statement.bindString(1, query);
    // Kind 1 maps only the first match, or returns null when none exists.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new SearchHistoryQueryCallable(this, _statement, 1), continuation);
  }

  public final Object upsert(final SearchHistoryEntity searchHistory, final Continuation continuation) {
    // Runs as code 15 inside a write transaction.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 15, searchHistory), continuation);
  }

  public final Object deleteByQuery(final String query, final Continuation continuation) {
    // Runs as code 14 inside a write transaction.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 14, query), continuation);
  }
}
