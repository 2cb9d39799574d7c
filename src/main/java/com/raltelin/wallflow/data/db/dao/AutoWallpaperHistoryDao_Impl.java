/*
 * Implements the auto wallpaper history DAO on Room. Two reads and a batch upsert are suspending
 * calls, and each hands a callable to CoroutinesRoom.execute along with the shared database
 * handle. Each returns the coroutine result as Object. Static helpers translate Source and
 * SourceChoice values to and from the text stored in the table.
 */
package com.raltelin.wallflow.data.db.dao;

import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;


import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.Source;
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.SourceChoice;

public final class AutoWallpaperHistoryDao_Impl implements AutoWallpaperHistoryDao {
  /**
   * Database that every query and the upsert run against.
   */
  public final RoomDatabase __db;

  /**
   * Room's upsert tries the insert first and falls back to the update when a unique constraint
   * conflicts.
   */
  public final EntityUpsertionAdapter __upsertionAdapterOfAutoWallpaperHistoryEntity;

  public AutoWallpaperHistoryDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    // Insertion and update adapters backing the upsert
    this.__upsertionAdapterOfAutoWallpaperHistoryEntity = new EntityUpsertionAdapter(
        EntityInsertionAdaptersKt.autoWallpaperHistoryInsertionAdapter(__db),
        EntityDeletionOrUpdateAdaptersKt.autoWallpaperHistoryUpdateAdapter(__db));
  }

  /**
   * Maps by ordinal, so it depends on the enum declaration order: REDDIT, ordinal 2, becomes
   * "REDDIT", and reordering the enum would write the wrong names.
   */
  public static String __Source_enumToString(final Source _value) {
    switch (_value.ordinal()) {
      case 0: return "WALLHAVEN";
      case 1: return "LOCAL";
      case 2: return "REDDIT";
      default: throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Uses the same ordinal scheme for SourceChoice, and its names must stay in step with the column
   * default SAVED_SEARCH.
   */
  public static final String __SourceChoice_enumToString(final AutoWallpaperHistoryDao_Impl dao,
      final SourceChoice _value) {
    switch (_value.ordinal()) {
      case 0: return "SAVED_SEARCH";
      case 1: return "FAVORITES";
      case 2: return "LOCAL";
      default: throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Inverse of the enum-to-string mapping, keyed on the stored name rather than the ordinal. A
   * value outside the three names throws IllegalArgumentException instead of returning null.
   */
  public static final Source __Source_stringToEnum(final AutoWallpaperHistoryDao_Impl dao,
      final String _value) {
    switch (_value) {
      case "WALLHAVEN": return Source.WALLHAVEN;
      case "LOCAL": return Source.LOCAL;
      case "REDDIT": return Source.REDDIT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public static final SourceChoice __SourceChoice_stringToEnum(
      final AutoWallpaperHistoryDao_Impl dao, final String _value) {
    switch (_value) {
      case "LOCAL": return SourceChoice.LOCAL;
      case "SAVED_SEARCH": return SourceChoice.SAVED_SEARCH;
      case "FAVORITES": return SourceChoice.FAVORITES;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public final Object getAll(final Continuation continuation) {
    // Takes zero bind arguments, and the query is read outside a transaction, as the false flag
    // requests.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM auto_wallpaper_history", 0);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new AutoWallpaperHistoryQueryCallable(this, _statement, 0), continuation);
  }

  public final Object getBySourceId(final String sourceId, final Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM auto_wallpaper_history WHERE source_id = ?", 1);
    // Parameters are 1-based, matching the single placeholder.
    _statement.bindString(1, sourceId);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new AutoWallpaperHistoryQueryCallable(this, _statement, 1), continuation);
  }

  public final Object upsert(final AutoWallpaperHistoryEntity[] entities, final Continuation continuation) {
    // Runs in a transaction, so the whole array is written together or not at all.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 1, entities), continuation);
  }
}
