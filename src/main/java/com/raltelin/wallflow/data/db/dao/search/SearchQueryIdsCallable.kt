/*
 * Runs a prepared query on the DAO's database and collects each row's first-column Long into a
 * list in cursor order, then closes the cursor and releases the statement.
 */
package com.raltelin.wallflow.data.db.dao.search

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

class SearchQueryIdsCallable(
    private val dao: SearchQueryDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<ArrayList<Long>> {
    override fun call(): ArrayList<Long> {
        val _cursor = query(dao.__db, statement, false, null)
        try {
            // Presized to the cursor's row count so adding never grows the list.
            val _result = ArrayList<Long>(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits every row, and a query
            // with no rows gives an empty list.
            while (_cursor.moveToNext()) {
                val _item: Long
                // Reads column 0, so the query's first selected column must hold the id.
                _item = _cursor.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
