/*
 * Runs the DAO's shared delete-all statement inside a database transaction and returns Unit, so it
 * can be handed to code that expects a Callable. It reads the statement and the database straight
 * from the DAO's fields.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PopularTagsDao_Impl$deleteAll$2 implements Callable<Object> {
    public final PopularTagsDao_Impl dao;

    public PopularTagsDao_Impl$deleteAll$2(PopularTagsDao_Impl popularTagsDao_Impl) {
        this.dao = popularTagsDao_Impl;
    }

    @Override
    public final Object call() {
        PopularTagsDao_Impl popularTagsDao_Impl = this.dao;
        SharedSQLiteStatement statement = popularTagsDao_Impl.__preparedStmtOfDeleteAll;
        RoomDatabase roomDatabase = popularTagsDao_Impl.__db;
        // The statement is borrowed from the shared holder and goes back through release in the
        // outer finally, even if the transaction throws.
        SupportSQLiteStatement acquire = statement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // If success is not marked, endTransaction rolls back and the delete is undone.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }
}
