package com.raltelin.wallflow.data.db.dao;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import coil.network.HttpException;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.OnlineSource;

/**
 * Room-backed RateLimitDao. Entity writes go through the upsertion pair built once in the
 * constructor.
 */
public final class RateLimitDao_Impl implements RateLimitDao {
  public final RoomDatabase __db;

  public final ConflatedEventBus __upsertionAdapterOfRateLimitEntity;

  public RateLimitDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__upsertionAdapterOfRateLimitEntity = new ConflatedEventBus(new WorkTagDao_Impl$1(__db, this, 8),
        new WorkSpecDao_Impl$2(__db, this, 3));
  }

  public static String __OnlineSource_enumToString(final OnlineSource _value) {
    switch (_value) {
      case WALLHAVEN: return "WALLHAVEN";
      case REDDIT: return "REDDIT";
      default: throw new HttpException(0);
    }
  }

  /**
   * This reverses the mapping above. Matching is exact and case-sensitive, so stored text other
   * than the two names throws IllegalArgumentException. A null value throws before any case is
   * checked.
   */
  public final OnlineSource __OnlineSource_stringToEnum(final String _value) {
    switch (_value) {
      case "WALLHAVEN": return OnlineSource.WALLHAVEN;
      case "REDDIT": return OnlineSource.REDDIT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
