/*
 * Reads and writes the saved_searches table for coroutine callers. Each read acquires a pooled
 * statement, binds its argument and passes it to a SavedSearchQueryCallable, whose kind decides
 * how rows are mapped and when the statement is released. One-shot reads go through
 * CoroutinesRoom.execute outside a transaction, while observeAll builds a Flow instead. Writes and
 * the delete run in a transaction through DaoOperationCallable codes 11 to 13.
 */
package com.raltelin.wallflow.data.db.dao.search;

import com.raltelin.wallflow.data.db.dao.DaoOperationCallable;
import java.util.Collection;
import kotlinx.coroutines.flow.Flow;
import com.raltelin.wallflow.data.db.dao.EntityDeletionOrUpdateAdaptersKt;
import com.raltelin.wallflow.data.db.dao.EntityInsertionAdaptersKt;
import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.dao.DeleteStatement;
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity;


import kotlin.coroutines.Continuation;


public final class SavedSearchDao_Impl implements SavedSearchDao {
  public final RoomDatabase __db;

  public final DeleteStatement __preparedStmtOfDeleteByName;

  public final EntityUpsertionAdapter __upsertionAdapterOfSavedSearchEntity;

  public SavedSearchDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    // Constructed once with code 3 and held for the life of this DAO.
    this.__preparedStmtOfDeleteByName = new DeleteStatement(__db, 3);
    this.__upsertionAdapterOfSavedSearchEntity = new EntityUpsertionAdapter(EntityInsertionAdaptersKt.savedSearchInsertionAdapter(__db),
        EntityDeletionOrUpdateAdaptersKt.savedSearchUpdateAdapter(__db));
  }

  public final Object getById(final long id, final Continuation<? super SavedSearchEntity> continuation) {
    final String _sql = "SELECT * FROM saved_searches WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Kind 5 maps at most one row, so a missing id yields null rather than an exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new SavedSearchQueryCallable(this, _statement, 5), continuation);
  }

  public final Object exists(final String name, final Continuation<? super Boolean> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT 1 FROM saved_searches WHERE name = ?)", 1);
    _statement.bindString(1, name);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new SavedSearchQueryCallable(this, _statement, 0), continuation);
  }

  public final Object getAll(final Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_searches", 0);
    // Kind 3 releases the statement after its single run, and an empty table gives an empty list.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new SavedSearchQueryCallable(this, _statement, 3), continuation);
  }

  public final Object getByName(final String name, final Continuation<? super SavedSearchEntity> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_searches WHERE name = ?", 1);
    _statement.bindString(1, name);
    // Kind 6 maps a single row: when several rows share a name, only the first row the cursor
    // returns is kept.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new SavedSearchQueryCallable(this, _statement, 6), continuation);
  }

  public final Flow observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_searches", 0);
    // The Flow re-runs this same callable whenever saved_searches changes. Kind 7 therefore keeps
    // its statement alive between runs and releases it only in finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"saved_searches"},
        new SavedSearchQueryCallable(this, _statement, 7));
  }

  public final Object upsert(final SavedSearchEntity savedSearch, final Continuation continuation) {
    // Writes one entity as code 12 inside a write transaction.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 12, savedSearch), continuation);
  }

  public final Object upsert(final Collection savedSearches, final Continuation continuation) {
    // The collection takes its own code, 13, and the whole call runs inside one write transaction.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 13, savedSearches), continuation);
  }

  public final Object deleteByName(final String name, final Continuation continuation) {
    // Deletion by name runs as code 11 inside a write transaction.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 11, name), continuation);
  }
}
