/*
 * Deletes the rows tied to a search query id through Room's coroutine support; the constructor
 * creates the database's insertion helper and delete statement once. deleteBySearchQueryId runs
 * its callable inline when a transaction is already open on the database. Otherwise it moves the
 * callable onto a transaction dispatcher with withContext, and it returns either Unit or the
 * suspension marker.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jsoup.Jsoup;

public final class SearchQueryWallpapersDao_Impl implements SearchQueryWallpapersDao {
    public final RoomDatabase __db;
    public final TagsDao_Impl$1 __insertionAdapterOfSearchQueryWallpaperEntity;
    public final TagsDao_Impl$3 __preparedStmtOfDeleteBySearchQueryId;

    public SearchQueryWallpapersDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        Jsoup.checkNotNullParameter("__db", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfSearchQueryWallpaperEntity = new TagsDao_Impl$1(appDatabase_Impl, 9);
        this.__preparedStmtOfDeleteBySearchQueryId = new TagsDao_Impl$3(appDatabase_Impl, 9);
    }

    /**
     * The callable differs from the one in the remote-keys DAO only in its selector 2 and the DAO
     * it receives. Any failure it throws reaches the caller unchanged through rethrow.
     */
    public final Object deleteBySearchQueryId(long searchQueryId, Continuation continuation) {
        try {
            Callable callable = new SearchQueryDao_Impl$deleteById$2(this, searchQueryId, 2);
            RoomDatabase database = this.__db;
            Object result;
            // Run inline inside an open transaction, otherwise switch to the transaction dispatcher
            if (database.isOpenInternal() && database.inTransaction()) {
                result = callable.call();
            } else {
                TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
                ContinuationInterceptor transactionDispatcher;
                if (element == null || (transactionDispatcher = element.transactionDispatcher) == null) {
                    transactionDispatcher = Jsoup.getTransactionDispatcher(database);
                }
                result = ResultKt.withContext(continuation, transactionDispatcher, new CoroutinesRoom$Companion$execute$2(callable, null));
            }
            // If withContext suspended, the marker is passed up so the coroutine machinery resumes
            // the caller later; on an immediate result, Unit is returned in its place.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the callable without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
