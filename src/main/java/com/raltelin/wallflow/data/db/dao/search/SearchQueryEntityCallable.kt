/*
 * Runs a prepared search-query select against the DAO's database and maps its first row to a
 * SearchQueryEntity, or yields null when no row matches. The statement is released once the call
 * ends, so each instance serves one query.
 */
package com.raltelin.wallflow.data.db.dao.search

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import java.util.concurrent.Callable
import kotlinx.datetime.Instant

class SearchQueryEntityCallable(
    private val dao: SearchQueryDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<SearchQueryEntity?> {
    override fun call(): SearchQueryEntity? {
        // The false argument asks Room not to copy the cursor, and the null argument passes no
        // cancellation signal.
        val _cursor = query(dao.__db, statement, false, null)
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfQueryString = getColumnIndexOrThrow(_cursor, "query_string")
            val _cursorIndexOfLastUpdatedOn = getColumnIndexOrThrow(_cursor, "last_updated_on")
            // Only the first row is read, and any further rows are ignored.
            val _result: SearchQueryEntity?
            if (_cursor.moveToFirst()) {
                // Epoch milliseconds become an Instant: for example, 1500 becomes one and a half
                // seconds after the epoch.
                _result = SearchQueryEntity(
                    id = _cursor.getLong(_cursorIndexOfId),
                    queryString = _cursor.getString(_cursorIndexOfQueryString),
                    lastUpdatedOn = Instant.fromEpochMilliseconds(_cursor.getLong(_cursorIndexOfLastUpdatedOn)),
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed and the statement released even when mapping throws. The
            // statement must not be reused afterwards.
            _cursor.close()
            statement.release()
        }
    }
}
