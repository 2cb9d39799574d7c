/*
 * Deletes the favorites rows that match one source id and source, run by
 * FavoriteDao_Impl.deleteBySourceIdAndType through CoroutinesRoom.execute. It borrows the DAO's
 * shared prepared delete statement and database, binds both values, and runs the delete in its own
 * transaction.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.model.Source;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteBySourceIdAndTypeCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final String sourceId;
    public final Source source;

    public DeleteBySourceIdAndTypeCallable(FavoriteDao_Impl dao, String sourceId, Source source) {
        this.dao = dao;
        this.sourceId = sourceId;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DeleteStatement deleteStatement = this.dao.__preparedStmtOfDeleteBySourceIdAndType;
        RoomDatabase roomDatabase = this.dao.__db;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, this.sourceId);
        // The enum is stored as its name text, so Source.LOCAL binds as "LOCAL".
        statement.bindString(2, FavoriteDao_Impl.__Source_enumToString(this.source));
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                // Runs even when the delete throws; if setTransactionSuccessful was not reached,
                // the delete is rolled back.
                roomDatabase.endTransaction();
            }
        } finally {
            // Returns the statement to the shared DeleteStatement so the next call can acquire it.
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
