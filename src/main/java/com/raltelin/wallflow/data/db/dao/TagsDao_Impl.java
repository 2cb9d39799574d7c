/*
 * Implements TagsDao on Room. It holds the database along with a tag insertion adapter and a tag
 * update adapter, both built with classId 0 so they use the tags statements. getByWallhavenIds
 * builds an IN query sized to its input and runs it through CoroutinesRoom. insert passes a
 * TagsDao_Impl$insert$4 to the transaction path, either running it directly or on a transaction
 * dispatcher.
 */
package com.raltelin.wallflow.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.room.util.StringUtil;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;

import org.jsoup.Jsoup;

public final class TagsDao_Impl implements TagsDao {
    public final RoomDatabase __db;

    public final TagsDao_Impl$1 __insertionAdapterOfTagEntity;

    public final TagsDao_Impl$2 __updateAdapterOfTagEntity;

    public TagsDao_Impl(AppDatabase_Impl database) {
        __db = database;
        __insertionAdapterOfTagEntity = new TagsDao_Impl$1(database, 0);
        __updateAdapterOfTagEntity = new TagsDao_Impl$2(database, 0);
        // The "DELETE FROM tags" statement is created but not kept.
        new TagsDao_Impl$3(database, 0);
    }

    public final Object getByWallhavenIds(ArrayList wallhavenIds, Continuation continuation) {
        StringBuilder builder = CachePolicy$EnumUnboxingLocalUtility.m("SELECT * FROM tags WHERE wallhaven_id IN (");
        int inputSize = wallhavenIds.size();
        // For 3 ids the SQL becomes SELECT * FROM tags WHERE wallhaven_id IN (?,?,?), and the
        // acquired query expects exactly 3 arguments.
        StringUtil.appendPlaceholders(builder, inputSize);
        String sql = builder.append(")").toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, inputSize);
        // SQLite parameter positions start at 1, so the ids fill positions 1 to inputSize in list
        // order.
        int argIndex = 1;
        for (Number wallhavenId : (ArrayList<Number>) wallhavenIds) {
            query.bindLong(wallhavenId.longValue(), argIndex);
            argIndex++;
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The 1 passed as classId is stored, but the callable reads tags whatever the value is.
        TagsDao_Impl$getByNames$2 callable = new TagsDao_Impl$getByNames$2(this, query, 1);
        // false runs the read without wrapping it in a transaction. The cancellation signal lets
        // Room stop the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, cancellationSignal, callable, continuation);
    }

    public final Object insert(ArrayList tags, Continuation continuation) {
        TagsDao_Impl$insert$4 callable = new TagsDao_Impl$insert$4(this, tags, 0);
        RoomDatabase database = __db;
        Object result;
        // When the database is open and a transaction is already active on this thread, the
        // callable runs right here. Its writes then join the caller's transaction instead of being
        // moved to another dispatcher.
        if (database.isOpenInternal() && database.inTransaction()) {
            // Already inside a transaction: run directly.
            result = callable.call();
        } else {
            // A TransactionElement in the coroutine context carries the dispatcher of an active
            // Room transaction scope, and that dispatcher is reused. Without one,
            // Jsoup.getTransactionDispatcher(database) supplies the dispatcher.
            TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor transactionDispatcher;
            if (element == null || (transactionDispatcher = element.transactionDispatcher) == null) {
                transactionDispatcher = Jsoup.getTransactionDispatcher(database);
            }
            result = ResultKt.withContext(continuation, transactionDispatcher,
                    new CoroutinesRoom$Companion$execute$2(callable, null));
        }
        return result;
    }
}
