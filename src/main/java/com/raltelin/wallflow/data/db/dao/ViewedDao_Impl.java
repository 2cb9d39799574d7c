/*
 * Implements ViewedDao on Room for the viewed table, with every operation run through
 * CoroutinesRoom. Reads go through ViewedQueryCallable with a bound RoomSQLiteQuery, and writes go
 * through DaoOperationCallable or DeleteAllCallable. The constructor builds the adapters and the
 * shared delete statement, and those callables read them back from the public fields. Source
 * values are stored as their constant names.
 */
package com.raltelin.wallflow.data.db.dao;

import com.raltelin.wallflow.data.db.entity.ViewedEntity;
import java.util.Collection;
import kotlinx.coroutines.flow.Flow;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;


import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.Source;


@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedDao_Impl implements ViewedDao {
  // Callables reach the database through this field to run queries and transactions.
  public final RoomDatabase __db;

  public final ViewedEntityAdapter __insertionAdapterOfViewedEntity;

  public final DeleteStatement __preparedStmtOfDeleteAll;

  public final EntityUpsertionAdapter __upsertionAdapterOfViewedEntity;

  public ViewedDao_Impl(AppDatabase_Impl __db) {
    Intrinsics.checkNotNullParameter(__db, "__db");
    this.__db = __db;
    this.__insertionAdapterOfViewedEntity = new ViewedEntityAdapter(__db, this, 0);
    // DeleteStatement variant 0 is what DeleteAllCallable id 0 acquires through this field.
    this.__preparedStmtOfDeleteAll = new DeleteStatement(__db, 0);
    // The upsert pairs a variant 1 insert adapter with an update adapter. The plain insertion adapter
    // above is built with variant 0, so it uses INSERT OR ABORT.
    this.__upsertionAdapterOfViewedEntity = new EntityUpsertionAdapter(new ViewedEntityAdapter(__db, this, 1), EntityDeletionOrUpdateAdaptersKt.viewedUpdateAdapter(__db));
  }

  // Maps each Source constant to the text stored in the source column. A null _value makes the
  // switch throw NullPointerException.
  public static String __Source_enumToString(final Source _value) {
    switch (_value) {
      case WALLHAVEN: return "WALLHAVEN";
      case LOCAL: return "LOCAL";
      case REDDIT: return "REDDIT";
      default: throw new NoWhenBranchMatchedException();
    }
  }

  // Matching is exact and case-sensitive, so text such as "local" in lower case throws
  // IllegalArgumentException.
  public static final Source __Source_stringToEnum(final ViewedDao_Impl dao, final String _value) {
    switch (_value) {
      case "WALLHAVEN": return Source.WALLHAVEN;
      case "LOCAL": return Source.LOCAL;
      case "REDDIT": return Source.REDDIT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public final Object getAll(final Continuation continuation) {
    // Takes no bind arguments; callable id 0 reads every row and then releases this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM viewed", 0);
    // false means the read runs without a transaction, and the CancellationSignal lets a cancelled
    // coroutine interrupt the query.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new ViewedQueryCallable(this, _statement, 0), continuation);
  }

  public final Object getBySourceIdAndSource(final String sourceId, final Source source,
      final Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM viewed WHERE source_id = ? AND source = ?", 2);
    // Arguments are bound by 1-based index, and source is bound by name, e.g. Source.LOCAL binds
    // "LOCAL".
    _statement.bindString(1, sourceId);
    _statement.bindString(2, __Source_enumToString(source));
    // Callable id 1 returns the first matching row, or null when none matches.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(),
        new ViewedQueryCallable(this, _statement, 1), continuation);
  }

  public final Flow observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM viewed", 0);
    // The flow reruns the callable whenever the viewed table changes, so the same query object is
    // reused and is released only in the callable's finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"viewed"},
        new ViewedQueryCallable(this, _statement, 2));
  }

  public final Object upsert(final ViewedEntity viewed, final Continuation continuation) {
    // true runs the write inside a transaction; the number passed to DaoOperationCallable selects
    // which operation it performs on the argument.
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 0, viewed), continuation);
  }

  public final Object insertAll(final Collection viewedList, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new DaoOperationCallable(this, 10, viewedList), continuation);
  }

  public final Object deleteAll(final Continuation continuation) {
    // DeleteAllCallable id 0 is the branch that casts dao to ViewedDao_Impl.
    return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(0, this), continuation);
  }
}
