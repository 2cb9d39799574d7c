/*
 * Runs a prepared query over auto_wallpaper_history and maps the cursor rows to
 * AutoWallpaperHistoryEntity, either as a full list or as a single row. The DAO builds the
 * statement and picks the variant. Converters on AutoWallpaperHistoryDao_Impl turn the stored
 * source and source_choice strings into enums, and set_on becomes an Instant. Each call() closes
 * its cursor and releases its statement on the way out, whether it returns or throws.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity;
import com.raltelin.wallflow.model.Source;
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.SourceChoice;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;


/**
 * variant selects the query shape. 0 returns every row as a list; any other value returns the
 * first row or null.
 */
public final class AutoWallpaperHistoryQueryCallable implements Callable {
  public final int variant;

  /**
   * This callable owns the statement from construction, and call() releases it, so the caller must
   * not use it afterwards.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Supplies both the database handle and the enum converters.
   */
  public final AutoWallpaperHistoryDao_Impl dao;

  public AutoWallpaperHistoryQueryCallable(
      AutoWallpaperHistoryDao_Impl dao, RoomSQLiteQuery query, int variant) {
    this.variant = variant;
    this.dao = dao;
    this.statement = query;
  }

  /**
   * Declared on a raw Callable, so callers get an Object and must cast it to a List or to a
   * nullable entity, depending on the variant.
   */
  @Override
  public final Object call() {
    final RoomSQLiteQuery statement = this.statement;
    AutoWallpaperHistoryDao_Impl dao = this.dao;
    switch (variant) {
      case 0:
      {
        // All rows
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
          // Fails fast if the query result lacks a column the entity needs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor,"source_id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor,"source");
          final int _cursorIndexOfSourceChoice = CursorUtil.getColumnIndexOrThrow(_cursor,"source_choice");
          final int _cursorIndexOfSetOn = CursorUtil.getColumnIndexOrThrow(_cursor,"set_on");
          // Presized to the row count. An empty result gives an empty list, never null.
          final ArrayList<AutoWallpaperHistoryEntity> _result = new ArrayList<AutoWallpaperHistoryEntity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop reads each row exactly once, in
          // query order.
          while (_cursor.moveToNext()) {
            final AutoWallpaperHistoryEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSourceId;
            // Read with no null check, because source_id is NOT NULL in the schema.
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
            final Source _tmpSource;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSource);
            // An unknown stored source string throws and aborts the whole list.
            _tmpSource = AutoWallpaperHistoryDao_Impl.__Source_stringToEnum(dao,_tmp);
            final SourceChoice _tmpSourceChoice;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSourceChoice);
            // A row inserted without source_choice reads back as SAVED_SEARCH through the column
            // default, so this converter receives that string.
            _tmpSourceChoice = AutoWallpaperHistoryDao_Impl.__SourceChoice_stringToEnum(dao,_tmp_1);
            final Instant _tmpSetOn;
            final long _tmp_2 = _cursor.getLong(_cursorIndexOfSetOn);
            // set_on holds epoch milliseconds. For example, 1000 reads back as one second after
            // the epoch.
            _tmpSetOn = Instant.Companion.fromEpochMilliseconds(_tmp_2);
            _item = new AutoWallpaperHistoryEntity(_tmpId,_tmpSourceId,_tmpSource,_tmpSourceChoice,_tmpSetOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on throw, so the cursor is closed and the statement released even
          // when a conversion fails. A second call() on the same instance would reuse a released
          // statement.
          _cursor.close();
          statement.release();
        }
      }
      // Uses the same column checks and conversions as the list path; only the handling of rows
      // differs.
      default:
      {
        // First row only, or null when there is none
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor,"source_id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor,"source");
          final int _cursorIndexOfSourceChoice = CursorUtil.getColumnIndexOrThrow(_cursor,"source_choice");
          final int _cursorIndexOfSetOn = CursorUtil.getColumnIndexOrThrow(_cursor,"set_on");
          final AutoWallpaperHistoryEntity _result;
          // Only the first row is read, and any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSourceId;
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
            final Source _tmpSource;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSource);
            _tmpSource = AutoWallpaperHistoryDao_Impl.__Source_stringToEnum(dao,_tmp);
            final SourceChoice _tmpSourceChoice;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSourceChoice);
            _tmpSourceChoice = AutoWallpaperHistoryDao_Impl.__SourceChoice_stringToEnum(dao,_tmp_1);
            final Instant _tmpSetOn;
            final long _tmp_2 = _cursor.getLong(_cursorIndexOfSetOn);
            _tmpSetOn = Instant.Companion.fromEpochMilliseconds(_tmp_2);
            _result = new AutoWallpaperHistoryEntity(_tmpId,_tmpSourceId,_tmpSource,_tmpSourceChoice,_tmpSetOn);
          } else {
            // No row gives null rather than an exception, so callers must handle an empty history.
            _result = null;
          }
          return _result;
        } finally {
          // Same cleanup as the list path, and it also runs when null is returned.
          _cursor.close();
          statement.release();
        }
      }
    }
  }
}
