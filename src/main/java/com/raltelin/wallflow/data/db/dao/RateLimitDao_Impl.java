/*
 * Data access for the rate_limits table, where each row is keyed by an OnlineSource stored as its
 * constant name. The read binds the enum's text and runs a pooled query outside a transaction. The
 * upsert runs inside a transaction. Both hand their work to a DaoOperationCallable chosen by a
 * numeric code and pass this DAO along.
 */
package com.raltelin.wallflow.data.db.dao;

import com.raltelin.wallflow.data.db.entity.RateLimitEntity;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;


import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.OnlineSource;

public final class RateLimitDao_Impl implements RateLimitDao {
  public final RoomDatabase __db;

  public final EntityUpsertionAdapter __upsertionAdapterOfRateLimitEntity;

  public RateLimitDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    // The upsertion adapter pairs an insert adapter with an update adapter, so a row whose key
    // already exists is updated rather than rejected.
    this.__upsertionAdapterOfRateLimitEntity = new EntityUpsertionAdapter(EntityInsertionAdaptersKt.rateLimitInsertionAdapter(__db),
        EntityDeletionOrUpdateAdaptersKt.rateLimitUpdateAdapter(__db));
  }

  public static String __OnlineSource_enumToString(final OnlineSource _value) {
    // A null source throws NullPointerException from the switch itself, before any query is built.
    switch (_value) {
      case WALLHAVEN: return "WALLHAVEN";
      case REDDIT: return "REDDIT";
      default: throw new NoWhenBranchMatchedException();
    }
  }

  public final OnlineSource __OnlineSource_stringToEnum(final String _value) {
    // Matching is exact and case-sensitive: "REDDIT" maps back, but "reddit" throws.
    switch (_value) {
      case "WALLHAVEN": return OnlineSource.WALLHAVEN;
      case "REDDIT": return OnlineSource.REDDIT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public final Object getBySource(final OnlineSource source, final Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rate_limits WHERE source = ?", 1);
    // REDDIT, for example, binds the text "REDDIT" at placeholder 1.
    _statement.bindString(1, __OnlineSource_enumToString(source));
    // A fresh CancellationSignal lets coroutine cancellation stop the running query, and false
    // means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new DaoOperationCallable(this, 8, _statement), continuation);
  }

  public final Object upsert(final RateLimitEntity rateLimitEntity, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 9, rateLimitEntity), continuation);
  }
}
