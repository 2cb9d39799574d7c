/*
 * Runs a ViewedDao_Impl query on that DAO's database and maps cursor rows to ViewedEntity values.
 * id picks both the result shape and who releases the RoomSQLiteQuery. Ids 0 and 2 return every
 * row as an ArrayList, and id 1 returns the first row or null. The one-shot reads, ids 0 and 1,
 * release the query in their finally block. Id 2 serves the observeAll flow, which may call it
 * many times, so it keeps the query until finalize.
 */
package com.raltelin.wallflow.data.db.dao;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.ViewedEntity;
import com.raltelin.wallflow.model.Source;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;


/**
 * 对应的数据库查询语句
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedQueryCallable implements Callable<Object> {

  public final ViewedDao_Impl dao;

  public final RoomSQLiteQuery statement;

  // statement must already have its arguments bound, since the callable only executes it.
  public ViewedQueryCallable(ViewedDao_Impl dao, RoomSQLiteQuery statement, final int id) {
    this.id = id;
    this.dao = dao;
    this.statement = statement;
  }

  public final int id;

  @Override
  public Object call() {
    // Any id other than 0 or 1 falls to readAll, so id 2 reads rows the same way as id 0.
    switch (id) {
      case 0: {
        return readAll();
      }
      case 1: {
        return readFirst();
      }
      default: {
        return readAll();
      }
    }
  }

  private ArrayList<ViewedEntity> readAll() {
    // maybeCopy is false, so the live cursor is iterated directly, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLastViewedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_on");
      // getCount only sizes the list, so an empty result gives an empty list, not null.
      final ArrayList<ViewedEntity> _result = new ArrayList<ViewedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewedEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        // getString returns null for SQL NULL, so a NULL source_id makes this check throw.
        Intrinsics.checkNotNullExpressionValue(_tmpSourceId, "getString(...)");
        final Source _tmpSource;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSource);
        Intrinsics.checkNotNullExpressionValue(_tmp, "getString(...)");
        // Repeats the mapping of __Source_stringToEnum inline, and text outside the three names
        // aborts the whole read.
        switch (_tmp) {
          case "WALLHAVEN": {
            _tmpSource = Source.WALLHAVEN;
            break;
          }
          case "LOCAL": {
            _tmpSource = Source.LOCAL;
            break;
          }
          case "REDDIT": {
            _tmpSource = Source.REDDIT;
            break;
          }
          default: {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
          }
        }
        final Instant _tmpLastViewedOn;
        final long _value;
        _value = _cursor.getLong(_cursorIndexOfLastViewedOn);
        // Reverses the epoch-millisecond value written by ViewedEntityAdapter.bind.
        _tmpLastViewedOn = Instant.Companion.fromEpochMilliseconds(_value);
        _item = new ViewedEntity(_tmpId, _tmpSourceId, _tmpSource, _tmpLastViewedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes here even when the mapping above throws.
      _cursor.close();
      // id 2 releases the statement in finalize() instead
      if (id == 0) {
        statement.release();
      }
    }
  }

  // Returns null instead of throwing when no row matches, and reads only the first row even if
  // several match.
  private ViewedEntity readFirst() {
    final RoomSQLiteQuery _statement = this.statement;
    final Cursor _cursor = DBUtil.query(this.dao.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLastViewedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_on");
      final ViewedEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        Intrinsics.checkNotNullExpressionValue(_tmpSourceId, "getString(...)");
        final Source _tmpSource;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSource);
        Intrinsics.checkNotNullExpressionValue(_tmp, "getString(...)");
        switch (_tmp) {
          case "WALLHAVEN": {
            _tmpSource = Source.WALLHAVEN;
            break;
          }
          case "LOCAL": {
            _tmpSource = Source.LOCAL;
            break;
          }
          case "REDDIT": {
            _tmpSource = Source.REDDIT;
            break;
          }
          default: {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
          }
        }
        final Instant _tmpLastViewedOn;
        final long _value;
        _value = _cursor.getLong(_cursorIndexOfLastViewedOn);
        _tmpLastViewedOn = Instant.Companion.fromEpochMilliseconds(_value);
        _result = new ViewedEntity(_tmpId, _tmpSourceId, _tmpSource, _tmpLastViewedOn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // After release the query goes back to Room's pool, so this callable must run only once.
      _statement.release();
    }
  }

  // Only id 2 releases the query here, matching the skipped release in readAll. Ids 0
  // and 1 have already released it after their read.
  @Override
  public void finalize() throws Throwable {
    switch (id) {
      case 2: {
        statement.release();
        break;
      }
      default: {
        super.finalize();
        break;
      }
    }
  }
}
