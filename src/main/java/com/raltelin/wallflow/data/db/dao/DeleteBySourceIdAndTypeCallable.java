package com.raltelin.wallflow.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.model.Source;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the favorites that match both a source id and a source, and returns Unit for Kotlin
 * callers.
 */
public final class DeleteBySourceIdAndTypeCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final String sourceId;
    public final Source source;

    public DeleteBySourceIdAndTypeCallable(FavoriteDao_Impl favoriteDao_Impl, String str, Source source) {
        this.dao = favoriteDao_Impl;
        this.sourceId = str;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DeleteAllStatement deleteAllStatement = this.dao.__preparedStmtOfDeleteBySourceIdAndType;
        RoomDatabase roomDatabase = this.dao.__db;
        // The statement is acquired before the transaction and released in the outer finally. This
        // returns it even when the transaction fails to begin or the update throws.
        SupportSQLiteStatement acquire = deleteAllStatement.acquire();
        acquire.bindString(1, this.sourceId);
        acquire.bindString(2, FavoriteDao_Impl.__Source_enumToString(this.source));
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                // Ending without setTransactionSuccessful rolls the delete back.
                roomDatabase.endTransaction();
            }
        } finally {
            deleteAllStatement.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
