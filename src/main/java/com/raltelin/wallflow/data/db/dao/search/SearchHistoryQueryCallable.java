/*
 * Maps search_history rows into entities and turns the stored last_updated_on number into an
 * Instant. Kind 0 serves the observing Flow: it leaves the statement open after each run so the
 * Flow can re-run it, and finalize releases it once the callable is collected. Every other kind
 * reads a single row and releases the statement at once, so such a callable is good for one run
 * only.
 */
package com.raltelin.wallflow.data.db.dao.search;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;


public final class SearchHistoryQueryCallable implements Callable {
  // 0 reads all rows, any other value reads the first row only.
  public final int kind;

  public final SearchHistoryDao_Impl dao;

  public final RoomSQLiteQuery _statement;

  public SearchHistoryQueryCallable(final SearchHistoryDao_Impl dao,
      final RoomSQLiteQuery _statement, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        {
          // This block always returns or throws from inside try, so control never falls through
          // into the default branch.
          final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
          try {
            // Each column lookup throws IllegalArgumentException when that column is missing from
            // the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
            final int _cursorIndexOfLastUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_on");
            // The list is presized to the row count, and an empty table gives an empty list.
            final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SearchHistoryEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpQuery;
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
              final String _tmpFilters;
              _tmpFilters = _cursor.getString(_cursorIndexOfFilters);
              final Instant _tmpLastUpdatedOn;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdatedOn);
              // The column holds epoch milliseconds, so 1500 becomes an Instant 1.5 seconds after
              // the Unix epoch.
              _tmpLastUpdatedOn = Instant.Companion.fromEpochMilliseconds(_tmp);
              _item = new SearchHistoryEntity(_tmpId,_tmpQuery,_tmpFilters,_tmpLastUpdatedOn);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The statement is not released here, because finalize does that for kind 0.
            _cursor.close();
          }
        }
      default:
        {
          final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
            final int _cursorIndexOfLastUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_on");
            final SearchHistoryEntity _result;
            // Only the first row is read, even when several rows match.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpQuery;
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
              final String _tmpFilters;
              _tmpFilters = _cursor.getString(_cursorIndexOfFilters);
              final Instant _tmpLastUpdatedOn;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdatedOn);
              _tmpLastUpdatedOn = Instant.Companion.fromEpochMilliseconds(_tmp);
              _result = new SearchHistoryEntity(_tmpId,_tmpQuery,_tmpFilters,_tmpLastUpdatedOn);
            } else {
              // No matching query yields null.
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            // Releasing here returns the statement to Room's pool, so this callable cannot run
            // twice.
            _statement.release();
          }
        }
    }
  }

  @Override
  public final void finalize() throws Throwable {
    switch (kind) {
      case 0:
        // This runs at garbage collection, after the Flow no longer holds this callable.
        _statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
