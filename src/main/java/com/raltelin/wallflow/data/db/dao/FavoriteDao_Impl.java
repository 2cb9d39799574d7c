package com.raltelin.wallflow.data.db.dao;

import android.os.CancellationSignal;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.WorkSpecDao_Impl$2;

import coil.network.HttpException;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.model.Source;

import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import okio.ByteString$Companion;

/**
 * Room data access for the favorites table. The source column holds the names written by
 * __Source_enumToString and read back by __Source_stringToEnum, so both must change together.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
    public final RoomDatabase __db;

    public final FavoriteInsertionAdapter __insertionAdapterOfFavoriteEntity;

    public final DeleteAllStatement __preparedStmtOfDeleteBySourceIdAndType;

    public final ConflatedEventBus __upsertionAdapterOfFavoriteEntity;

    public FavoriteDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfFavoriteEntity =
                new FavoriteInsertionAdapter(appDatabase_Impl, this, 0);
        this.__preparedStmtOfDeleteBySourceIdAndType = new DeleteAllStatement(appDatabase_Impl, 1);
        this.__upsertionAdapterOfFavoriteEntity =
                new ConflatedEventBus(new FavoriteInsertionAdapter(appDatabase_Impl, this, 1),
                        new WorkSpecDao_Impl$2(appDatabase_Impl, this, 2));
    }

    /**
     * Maps by ordinal, so reordering the Source constants without updating these cases changes
     * what gets stored. Any ordinal outside 0 to 2 throws.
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
                throw new HttpException(0);
        }
    }

    public static final Source __Source_stringToEnum(FavoriteDao_Impl favoriteDao_Impl,
            String str) {
        favoriteDao_Impl.getClass();
        // Switches on hashCode, then confirms with equals, so a different string with a colliding
        // hash still reaches the exception. A null value throws before any case is tried.
        switch (str.hashCode()) {
            case -1881560482:
                if (!str.equals("REDDIT")) {
                    break;
                } else {
                    return Source.REDDIT;
                }
            case -41060260:
                if (!str.equals("WALLHAVEN")) {
                    break;
                } else {
                    return Source.WALLHAVEN;
                }
            case 72607563:
                if (!str.equals("LOCAL")) {
                    break;
                } else {
                    return Source.LOCAL;
                }
            default:
                break;
        }
        throw new IllegalArgumentException(
                "Can't convert value to enum, unknown value: ".concat(str));
    }

    public final Object exists(String str, Source source, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The count 2 must match the number of ? placeholders in the SQL.
        RoomSQLiteQuery acquire = ByteString$Companion.acquire(2,
                "SELECT EXISTS(SELECT 1 FROM favorites WHERE source_id = ? AND source = ?)");
        acquire.bindString(1, str);
        acquire.bindString(2, __Source_enumToString(source));
        return ByteString$Companion.execute(this.__db, false, new CancellationSignal(),
                new FavoriteQueryCallable(this, acquire, 0), continuation);
    }
}
