package com.raltelin.wallflow.data.db.dao;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;

import coil.network.HttpException;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.Source;

import okio.Okio;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedDao_Impl implements ViewedDao {
  // Shared by the adapters and statements built below, and used by the callables to open
  // transactions and run queries.
  public final RoomDatabase __db;

  public final ViewedEntityAdapter __insertionAdapterOfViewedEntity;

  public final DeleteAllStatement __preparedStmtOfDeleteAll;

  public final ConflatedEventBus __upsertionAdapterOfViewedEntity;

  public ViewedDao_Impl(AppDatabase_Impl __db) {
    Okio.checkNotNullParameter("__db", __db);
    this.__db = __db;
    this.__insertionAdapterOfViewedEntity = new ViewedEntityAdapter(__db, this, 0);
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db, 0);
    // The upsert pairs an rt 1 insert adapter with an update adapter. The plain insertion adapter
    // above is built with rt 0, so it uses INSERT OR ABORT.
    this.__upsertionAdapterOfViewedEntity = new ConflatedEventBus(new ViewedEntityAdapter(__db, this, 1), new WorkSpecDao_Impl$2(__db, this, 4));
  }

  // Stores Source as its constant name. __Source_stringToEnum and the cursor readers accept
  // exactly these three strings, so a new Source constant needs a case in every one of them.
  public static String __Source_enumToString(final Source _value) {
    switch (_value) {
      case WALLHAVEN: return "WALLHAVEN";
      case LOCAL: return "LOCAL";
      case REDDIT: return "REDDIT";
      default: throw new HttpException(0);
    }
  }

  // Any stored text other than the three names throws, so rows written under a renamed constant
  // can no longer be read.
  public static final Source __Source_stringToEnum(final ViewedDao_Impl dao, final String _value) {
    switch (_value) {
      case "WALLHAVEN": return Source.WALLHAVEN;
      case "LOCAL": return Source.LOCAL;
      case "REDDIT": return Source.REDDIT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
