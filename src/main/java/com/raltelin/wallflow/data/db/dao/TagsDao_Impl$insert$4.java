/*
 * Writes a batch of tags through the DAO's shared tag insertion or update adapter, and
 * TagsDao_Impl runs it either directly or on a transaction dispatcher. Each call opens its own
 * transaction and marks it successful only after every row has been written. It ends the
 * transaction in a finally block, so an exception from any row rolls back the whole batch.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;

/** Inserts (classId 0) or updates (otherwise) the tags inside a transaction. */
public final class TagsDao_Impl$insert$4 implements Callable {
    public final int classId;
    public final TagsDao_Impl dao;
    public final Collection tags;

    public TagsDao_Impl$insert$4(TagsDao_Impl dao, ArrayList tags, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.tags = tags;
    }

    @Override
    public final Object call() {
        switch (classId) {
            case 0:
                {
                    RoomDatabase database = dao.__db;
                    database.beginTransaction();
                    ListBuilder result;
                    try {
                        // Returns the row-id list from insertAndReturnIdsList. If a row clashes
                        // under OR ABORT, the call throws, setTransactionSuccessful is skipped,
                        // and endTransaction rolls back the rows already inserted.
                        result = dao.__insertionAdapterOfTagEntity.insertAndReturnIdsList(tags);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return result;
                }
            default:
                {
                    RoomDatabase database = dao.__db;
                    database.beginTransaction();
                    try {
                        TagsDao_Impl$2 adapter = dao.__updateAdapterOfTagEntity;
                        Iterable entities = (Iterable) tags;
                        // One compiled statement is acquired and rebound for each tag. The inner
                        // finally releases it even if an update throws.
                        SupportSQLiteStatement statement = adapter.acquire();
                        try {
                            for (Object entity : entities) {
                                adapter.bind(statement, entity);
                                // The number of changed rows is not checked, so a tag whose id
                                // matches no row is passed over without an error.
                                statement.executeUpdateDelete();
                            }
                        } finally {
                            adapter.release(statement);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // An empty tags collection still opens and commits a transaction, with nothing
                    // written.
                    return Unit.INSTANCE;
                }
        }
    }
}
