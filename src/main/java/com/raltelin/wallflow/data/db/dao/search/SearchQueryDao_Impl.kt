/*
 * Implements SearchQueryDao on the Room database, building its write statements once in the
 * constructor and sharing them across calls. Reads acquire a RoomSQLiteQuery, bind arguments and
 * hand it to a callable. Every method suspends through CoroutinesRoom.execute, whose boolean says
 * whether the work runs in a transaction. Writes pass true, while reads pass false along with a
 * fresh CancellationSignal.
 */
package com.raltelin.wallflow.data.db.dao.search

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.raltelin.wallflow.data.db.AppDatabase_Impl
import com.raltelin.wallflow.data.db.dao.DeleteStatement
import com.raltelin.wallflow.data.db.dao.DaoOperationCallable
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import java.util.concurrent.Callable

public class SearchQueryDao_Impl(
  __db: AppDatabase_Impl,
) : SearchQueryDao {
  @JvmField public val __db: RoomDatabase

  @JvmField public val __upsertionAdapterOfSearchQueryEntity: EntityUpsertionAdapter<SearchQueryEntity>

  @JvmField public val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = DeleteStatement(__db, 6)
  init {
    this.__db = __db
    // An upsert first tries the insert adapter; on a unique-constraint conflict it runs the update
    // adapter for the same entity.
    this.__upsertionAdapterOfSearchQueryEntity = EntityUpsertionAdapter<SearchQueryEntity>(object :
        EntityInsertionAdapter<SearchQueryEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; an id of 7 stays 7
      // and may conflict with an existing row.
      protected override fun createQuery(): String =
          "INSERT INTO `search_query` (`id`,`query_string`,`last_updated_on`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SearchQueryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.queryString)
        // The timestamp is stored as epoch milliseconds.
        statement.bindLong(3, entity.lastUpdatedOn.toEpochMilliseconds())
      }
    }, object : EntityDeletionOrUpdateAdapter<SearchQueryEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE `search_query` SET `id` = ?,`query_string` = ?,`last_updated_on` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SearchQueryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.queryString)
        statement.bindLong(3, entity.lastUpdatedOn.toEpochMilliseconds())
        // The id is bound a second time for the WHERE clause, so the update rewrites the row it
        // matched.
        statement.bindLong(4, entity.id)
      }
    })
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM search_query WHERE id = ?"
    }
  }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun upsert(vararg items: SearchQueryEntity): List<Long> =
      CoroutinesRoom.execute(__db, true, DaoOperationCallable(this, 16, items)) as List<Long>

  public override suspend fun getAllIds(): List<Long> = CoroutinesRoom.execute(__db, false,
      CancellationSignal(), SearchQueryIdsCallable(this, RoomSQLiteQuery.acquire("SELECT id FROM search_query", 0)))

  public override suspend fun getById(id: Long): SearchQueryEntity? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM search_query WHERE id = ?", 1)
    _statement.bindLong(1, id)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), SearchQueryEntityCallable(this, _statement))
  }

  public override suspend fun deleteById(id: Long): Unit =
      CoroutinesRoom.execute(__db, true, DeleteSearchQueryByIdCallable(this, id))

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable {
    // Released in the outer finally, the statement returns to the shared pool even if beginning
    // the transaction or the delete throws.
    val _stmt = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Reached only when the delete succeeds; otherwise endTransaction rolls the transaction
        // back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  })

  public override suspend fun getBySearchQuery(queryString: String): SearchQueryEntity? {
    // trimMargin keeps the blank leading and trailing lines, and SQLite ignores that extra
    // whitespace.
    val _sql: String = """
        |
        |        SELECT *
        |        FROM search_query
        |        WHERE query_string = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        SearchQueryEntityCallable(this, _statement))
  }
}
