/*
 * Deletes the search query row with one id, using the DAO's pooled prepared statement and
 * committing the delete in its own transaction.
 */
package com.raltelin.wallflow.data.db.dao.search

import java.util.concurrent.Callable

class DeleteSearchQueryByIdCallable(
    private val dao: SearchQueryDao_Impl,
    private val id: Long,
) : Callable<Unit> {
    override fun call() {
        val stmtPool = dao.__preparedStmtOfDeleteById
        // The id is bound before the transaction opens. The outer finally releases the statement
        // even when the delete throws.
        val _stmt = stmtPool.acquire()
        _stmt.bindLong(1, id)
        try {
            dao.__db.beginTransaction()
            try {
                // An id that matches no row deletes nothing and still commits without error.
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
