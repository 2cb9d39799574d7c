/*
 * Implements favorites table access on top of Room. One-shot reads bind a RoomSQLiteQuery and pass
 * it to FavoriteQueryCallable, whose variant number picks how rows are mapped and when the query
 * is released. Observing reads go through CoroutinesRoom.createFlow, and paging goes through
 * FavoritePagingSource. Writes run in a transaction through DaoOperationCallable or
 * DeleteBySourceIdAndTypeCallable, which read this class's public database and statement fields.
 * Source values cross into the database as text through the two static converters.
 */
package com.raltelin.wallflow.data.db.dao;

import com.raltelin.wallflow.data.db.entity.FavoriteEntity;
import java.util.Collection;
import androidx.paging.PagingSource;
import kotlinx.coroutines.flow.Flow;
import kotlin.NoWhenBranchMatchedException;
import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.Source;


import kotlin.coroutines.Continuation;


public final class FavoriteDao_Impl implements FavoriteDao {
    public final RoomDatabase __db;

    public final FavoriteInsertionAdapter __insertionAdapterOfFavoriteEntity;

    /**
     * Shared prepared delete that binds the source id at index 1 and the source text at index 2,
     * and is released after each use.
     */
    public final DeleteStatement __preparedStmtOfDeleteBySourceIdAndType;

    public final EntityUpsertionAdapter __upsertionAdapterOfFavoriteEntity;

    public FavoriteDao_Impl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteEntity =
                new FavoriteInsertionAdapter(__db, this, 0);
        this.__preparedStmtOfDeleteBySourceIdAndType = new DeleteStatement(__db, 1);
        // Plain inserts use variant 0, which is INSERT OR ABORT. The upsertion adapter gets
        // variant 1, a plain INSERT, paired with an update adapter to fall back on when the insert
        // conflicts.
        this.__upsertionAdapterOfFavoriteEntity =
                new EntityUpsertionAdapter(new FavoriteInsertionAdapter(__db, this, 1),
                        EntityDeletionOrUpdateAdaptersKt.favoriteUpdateAdapter(__db));
    }

    /**
     * Maps by ordinal, so it depends on Source declaring WALLHAVEN, LOCAL and REDDIT in that
     * order; reordering the enum would write different text for the same value. Any other ordinal
     * throws NoWhenBranchMatchedException.
     */
    public static String __Source_enumToString(Source source) {
        switch (source.ordinal()) {
            case 0:
                return "WALLHAVEN";
            case 1:
                return "LOCAL";
            case 2:
                return "REDDIT";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of __Source_enumToString. The hash switch narrows the candidates and equals confirms
     * the match, so matching is exact and case-sensitive: "LOCAL" gives Source.LOCAL, while
     * "local" throws IllegalArgumentException.
     */
    public static final Source __Source_stringToEnum(FavoriteDao_Impl dao,
            String _value) {
        switch (_value.hashCode()) {
            case -1881560482:
                if (!_value.equals("REDDIT")) {
                    break;
                } else {
                    return Source.REDDIT;
                }
            case -41060260:
                if (!_value.equals("WALLHAVEN")) {
                    break;
                } else {
                    return Source.WALLHAVEN;
                }
            case 72607563:
                if (!_value.equals("LOCAL")) {
                    break;
                } else {
                    return Source.LOCAL;
                }
            default:
                break;
        }
        throw new IllegalArgumentException(
                "Can't convert value to enum, unknown value: ".concat(_value));
    }

    /**
     * Runs once outside a transaction and resolves to true when at least one row matches; variant
     * 0 releases the query after that single run.
     */
    public final Object exists(String sourceId, Source source, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM favorites WHERE source_id = ? AND source = ?)", 2);
        _statement.bindString(1, sourceId);
        _statement.bindString(2, __Source_enumToString(source));
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new FavoriteQueryCallable(this, _statement, 0), continuation);
    }

    public final Object getAll(Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new FavoriteQueryCallable(this, _statement, 1), continuation);
    }

    /**
     * Resolves to the first matching entity, or null when none matches.
     */
    public final Object getBySourceIdAndType(String sourceId, Source source, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM favorites WHERE source_id = ? AND source = ?", 2);
        _statement.bindString(1, sourceId);
        _statement.bindString(2, __Source_enumToString(source));
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),
                new FavoriteQueryCallable(this, _statement, 2), continuation);
    }

    /**
     * The flow re-runs the query each time the favorites table is invalidated, so the query stays
     * acquired and is released only when the callable is finalized.
     */
    public final Flow observeAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"favorites"},
                new FavoriteQueryCallable(this, _statement, 3));
    }

    /**
     * Same query as exists, but as a flow that emits a fresh Boolean after each change to
     * favorites.
     */
    public final Flow observeExists(String sourceId, Source source) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM favorites WHERE source_id = ? AND source = ?)", 2);
        _statement.bindString(1, sourceId);
        _statement.bindString(2, __Source_enumToString(source));
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"favorites"},
                new FavoriteQueryCallable(this, _statement, 4));
    }

    /**
     * Newest favorites come first; the paging source adds LIMIT and OFFSET to this query for each
     * page.
     */
    public final PagingSource pagingSource() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM favorites ORDER BY favorited_on DESC", 0);
        return new FavoritePagingSource(_statement, this, this.__db, new String[]{"favorites"});
    }

    /**
     * Passing true makes Room run the callable inside a transaction; variant 2 of
     * DaoOperationCallable selects the work.
     */
    public final Object insertAll(Collection favorites, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DaoOperationCallable(this, 2, favorites), continuation);
    }

    public final Object upsert(FavoriteEntity favorite, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DaoOperationCallable(this, 3, favorite), continuation);
    }

    public final Object deleteBySourceIdAndType(String sourceId, Source source, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true,
                new DeleteBySourceIdAndTypeCallable(this, sourceId, source), continuation);
    }
}
