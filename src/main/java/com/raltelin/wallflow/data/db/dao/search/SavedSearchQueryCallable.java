/*
 * Runs one saved_searches read against the DAO's database and maps the cursor into entities. call
 * dispatches on kind: 0 to 2 check existence, 3 and 4 build a list and free the statement, and 5
 * and 6 map a single row. Any other kind builds a list without freeing the statement, which lets a
 * Flow re-run it; kind 7 frees it in finalize instead. Each read closes its cursor in a finally
 * block, even when mapping throws.
 */
package com.raltelin.wallflow.data.db.dao.search;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class SavedSearchQueryCallable implements Callable {
  // Selects which query this callable runs and how the statement is released.
  public final int kind;

  public final SavedSearchDao_Impl dao;

  public final RoomSQLiteQuery _statement;

  public SavedSearchQueryCallable(final SavedSearchDao_Impl dao, final RoomSQLiteQuery _statement,
      final int kind) {
    this.kind = kind;
    this.dao = dao;
    this._statement = _statement;
  }

  public final SavedSearchEntity querySingle() {
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Column lookups throw IllegalArgumentException when a column is missing. They run before
      // moveToFirst, so even an empty result is checked.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
      final SavedSearchEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpQuery;
        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        final String _tmpFilters;
        _tmpFilters = _cursor.getString(_cursorIndexOfFilters);
        _result = new SavedSearchEntity(_tmpId,_tmpName,_tmpQuery,_tmpFilters);
      } else {
        // No matching row gives the caller null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool here, so this callable must not be run a second
      // time.
      _statement.release();
    }
  }

  public final Boolean queryExists() {
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // The EXISTS value is read by position from column 0, and a result with no row also counts
      // as false.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public final ArrayList queryList() {
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
      // The list is presized to the row count. moveToNext starts before the first row, so every
      // row is visited and an empty result stays an empty list.
      final ArrayList<SavedSearchEntity> _result = new ArrayList<SavedSearchEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavedSearchEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpQuery;
        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        final String _tmpFilters;
        _tmpFilters = _cursor.getString(_cursorIndexOfFilters);
        _item = new SavedSearchEntity(_tmpId,_tmpName,_tmpQuery,_tmpFilters);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Other list queries keep the statement until finalize.
      if (kind == 3 || kind == 4) {
        _statement.release();
      }
    }
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
      case 1:
      case 2:
        return queryExists();
      case 3:
      case 4:
        return queryList();
      case 5:
      case 6:
        return querySingle();
      default:
        // Unlisted kinds, such as 7, land here and keep their statement after every run.
        return queryList();
    }
  }

  @Override
  public final void finalize() throws Throwable {
    switch (kind) {
      case 7:
        // This runs only once the callable is garbage collected, because every emission of the
        // Flow reuses the statement.
        _statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
