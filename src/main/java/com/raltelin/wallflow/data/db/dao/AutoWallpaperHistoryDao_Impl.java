package com.raltelin.wallflow.data.db.dao;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import coil.network.HttpException;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.Source;
import com.raltelin.wallflow.workers.AutoWallpaperWorker$Companion$SourceChoice;

public final class AutoWallpaperHistoryDao_Impl implements AutoWallpaperHistoryDao {
  public final RoomDatabase __db;

  public final ConflatedEventBus __upsertionAdapterOfAutoWallpaperHistoryEntity;

  public AutoWallpaperHistoryDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    // Insertion and update adapters backing the upsert
    this.__upsertionAdapterOfAutoWallpaperHistoryEntity = new ConflatedEventBus(
        new WorkTagDao_Impl$1(__db, this, 7),
        new WorkSpecDao_Impl$2(__db, this, 1));
  }

  /**
   * Writes the text stored in the source column. It must stay in step with __Source_stringToEnum,
   * or stored rows fail to read back.
   */
  public static String __Source_enumToString(final Source _value) {
    // Dispatch is by ordinal, so reordering the Source constants changes which string is written.
    switch (_value.ordinal()) {
      case 0: return "WALLHAVEN";
      case 1: return "LOCAL";
      case 2: return "REDDIT";
      default: throw new HttpException(0);
    }
  }

  /**
   * "SAVED_SEARCH" must match the column default added by the version 2 to 3 migration.
   */
  public static final String _access$__SourceChoice_enumToString(final AutoWallpaperHistoryDao_Impl dao,
      final AutoWallpaperWorker$Companion$SourceChoice _value) {
    switch (_value.ordinal()) {
      case 0: return "SAVED_SEARCH";
      case 1: return "FAVORITES";
      case 2: return "LOCAL";
      default: throw new HttpException(0);
    }
  }

  public static final Source _access$__Source_stringToEnum(final AutoWallpaperHistoryDao_Impl dao,
      final String _value) {
    switch (_value) {
      case "WALLHAVEN": return Source.WALLHAVEN;
      case "LOCAL": return Source.LOCAL;
      case "REDDIT": return Source.REDDIT;
      // An unknown stored string fails the whole read rather than skipping the row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public static final AutoWallpaperWorker$Companion$SourceChoice _access$__SourceChoice_stringToEnum(
      final AutoWallpaperHistoryDao_Impl dao, final String _value) {
    switch (_value) {
      case "LOCAL": return AutoWallpaperWorker$Companion$SourceChoice.LOCAL;
      case "SAVED_SEARCH": return AutoWallpaperWorker$Companion$SourceChoice.SAVED_SEARCH;
      case "FAVORITES": return AutoWallpaperWorker$Companion$SourceChoice.FAVORITES;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
