/*
 * Runs a write transaction that deletes every link row of one search query, using the delete
 * statement pooled on the DAO; deleteBySearchQueryId passes it to CoroutinesRoom.execute.
 */
package com.raltelin.wallflow.data.db.dao.wallpaper

import java.util.concurrent.Callable

class DeleteSearchQueryWallpapersCallable(
    private val dao: SearchQueryWallpapersDao_Impl,
    private val searchQueryId: Long,
) : Callable<Unit> {
    override fun call() {
        val stmtPool = dao.__preparedStmtOfDeleteBySearchQueryId
        // The shared statement is bound here and returned to its pool in the outer finally,
        // whatever the delete does.
        val _stmt = stmtPool.acquire()
        _stmt.bindLong(1, searchQueryId)
        try {
            // The delete commits only if setTransactionSuccessful is reached; otherwise
            // endTransaction rolls it back.
            dao.__db.beginTransaction()
            try {
                // The affected-row count is dropped, so a query with no link rows deletes nothing
                // and still commits.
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
