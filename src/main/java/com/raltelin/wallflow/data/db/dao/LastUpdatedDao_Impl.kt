/*
 * Implements LastUpdatedDao over Room for the last_updated table. getByKey binds the key into a
 * SELECT and maps the first matching row, if any, into a LastUpdatedEntity. upsert hands its
 * entities to a callable run through CoroutinesRoom. Both methods suspend and share the
 * RoomDatabase held in __db.
 */
package com.raltelin.wallflow.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.raltelin.wallflow.data.db.AppDatabase_Impl
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity
import java.util.concurrent.Callable
import kotlinx.datetime.Instant

public class LastUpdatedDao_Impl(
    __db: AppDatabase_Impl,
) : LastUpdatedDao {
    @JvmField public val __db: RoomDatabase = __db

    /**
     * Combines an insert adapter and an update adapter, both built over the same database, into
     * one upsertion adapter.
     */
    @JvmField public val __upsertionAdapterOfLastUpdatedEntity: EntityUpsertionAdapter<LastUpdatedEntity> =
        EntityUpsertionAdapter(lastUpdatedInsertionAdapter(__db), lastUpdatedUpdateAdapter(__db))

    override suspend fun getByKey(key: String): LastUpdatedEntity? {
        val _sql: String = "SELECT * FROM last_updated WHERE `key` = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bind index 1 matches the single placeholder in the query.
        _statement.bindString(_argIndex, key)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The false argument runs this read outside a transaction, and the cancellation signal
        // lets a cancelled coroutine stop the query.
        return execute(__db, false, _cancellationSignal, object : Callable<LastUpdatedEntity?> {
            public override fun call(): LastUpdatedEntity? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter, and a missing column throws.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
                    val _cursorIndexOfLastUpdatedOn: Int =
                        getColumnIndexOrThrow(_cursor, "last_updated_on")
                    val _result: LastUpdatedEntity?
                    if (_cursor.moveToFirst()) {
                        // last_updated_on holds epoch milliseconds, as written by the adapters.
                        _result = LastUpdatedEntity(
                            id = _cursor.getLong(_cursorIndexOfId),
                            key = _cursor.getString(_cursorIndexOfKey),
                            lastUpdatedOn = Instant.fromEpochMilliseconds(_cursor.getLong(_cursorIndexOfLastUpdatedOn))
                        )
                    } else {
                        // No matching row gives null rather than an exception; when several rows
                        // match, only the first is read.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    _cursor.close()
                }
            }

            // The statement is released when this callable is finalized, not when call returns.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override suspend fun upsert(vararg lastUpdatedEntity: LastUpdatedEntity) {
        // The true argument runs the callable inside a transaction, so all entities passed in one
        // call are written together.
        CoroutinesRoom.execute(__db, true, DaoOperationCallable(this, 5, lastUpdatedEntity))
    }
}
