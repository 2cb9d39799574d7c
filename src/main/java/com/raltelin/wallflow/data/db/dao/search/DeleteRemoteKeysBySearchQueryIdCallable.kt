/*
 * Deletes the remote key rows for one search query id by running the DAO's pooled delete statement
 * inside its own transaction on the DAO's database.
 */
package com.raltelin.wallflow.data.db.dao.search

import java.util.concurrent.Callable

class DeleteRemoteKeysBySearchQueryIdCallable(
    private val dao: SearchQueryRemoteKeysDao_Impl,
    private val searchQueryId: Long,
) : Callable<Unit> {
    override fun call() {
        val stmtPool = dao.__preparedStmtOfDeleteBySearchQueryId
        // Acquire, bind, run in a transaction, then release. Skipping release would leave the
        // shared statement unavailable to later calls.
        val _stmt = stmtPool.acquire()
        // Index 1 is the first placeholder, since SQLite numbers its parameters from 1.
        _stmt.bindLong(1, searchQueryId)
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
            // endTransaction rolls the delete back.
            dao.__db.beginTransaction()
            try {
                // The returned row count is discarded, since call returns Unit.
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            stmtPool.release(_stmt)
        }
    }
}
