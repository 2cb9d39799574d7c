/*
 * Runs reads and deletes on the search_query_remote_keys table through Room's coroutine support.
 * The constructor stores the database and its statement helpers. deleteBySearchQueryId runs a
 * delete callable on the current thread when a transaction is already open, and otherwise moves it
 * to a transaction dispatcher with withContext. getBySearchQueryId binds the id into a pooled
 * SELECT and passes it, with a reading callable, to Path$Companion.execute.
 */
package com.raltelin.wallflow.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okio.Path$Companion;

import org.jsoup.Jsoup;

public final class SearchQueryRemoteKeysDao_Impl implements SearchQueryRemoteKeysDao {
    public final RoomDatabase __db;
    public final TagsDao_Impl$1 __insertionAdapterOfSearchQueryRemoteKeyEntity;
    public final TagsDao_Impl$3 __preparedStmtOfDeleteBySearchQueryId;

    public SearchQueryRemoteKeysDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        Jsoup.checkNotNullParameter("__db", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfSearchQueryRemoteKeyEntity = new TagsDao_Impl$1(appDatabase_Impl, 7);
        this.__preparedStmtOfDeleteBySearchQueryId = new TagsDao_Impl$3(appDatabase_Impl, 8);
        new TagsDao_Impl$1(appDatabase_Impl, 8);
        new TagsDao_Impl$2(appDatabase_Impl, 7);
    }

    /**
     * Returns Unit when the delete finished at once, or COROUTINE_SUSPENDED when it was dispatched
     * and the caller must wait to be resumed; the callable's own result is dropped either way.
     */
    public final Object deleteBySearchQueryId(long searchQueryId, Continuation continuation) {
        try {
            Callable callable = new SearchQueryDao_Impl$deleteById$2(this, searchQueryId, 1);
            RoomDatabase database = this.__db;
            Object result;
            // Run inline inside an open transaction, otherwise switch to the transaction dispatcher
            if (database.isOpenInternal() && database.inTransaction()) {
                result = callable.call();
            } else {
                // A TransactionElement in the coroutine context means the caller is inside a Room
                // transaction, so its dispatcher is reused to stay on that transaction's thread.
                // Otherwise the database's shared transaction dispatcher is used.
                TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
                ContinuationInterceptor transactionDispatcher;
                if (element == null || (transactionDispatcher = element.transactionDispatcher) == null) {
                    transactionDispatcher = Jsoup.getTransactionDispatcher(database);
                }
                result = ResultKt.withContext(continuation, transactionDispatcher, new CoroutinesRoom$Companion$execute$2(callable, null));
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw, so the compiler treats the branch as ending here.
            throw rethrow(throwable);
        }
    }

    public final Object getBySearchQueryId(long searchQueryId, Continuation continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The query comes from Room's pool with room for one argument, which matches the single ?
        // in the SQL.
        RoomSQLiteQuery query = Path$Companion.acquire("SELECT * FROM search_query_remote_keys WHERE search_query_id = ?", 1);
        // The first argument is the 1-based placeholder position.
        query.bindLong(1, searchQueryId);
        return Path$Companion.execute(this.__db, false, new CancellationSignal(), new FavoriteDao_Impl$upsert$2(this, 15, query), continuation);
    }

    // Rethrows checked exceptions from the callable without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
