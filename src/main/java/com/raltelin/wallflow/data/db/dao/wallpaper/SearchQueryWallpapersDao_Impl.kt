/*
 * Implements the Wallhaven and Reddit search-query link DAOs on one base class that owns the
 * database handle and a pooled delete statement and runs the shared delete and max-order queries.
 * Each subclass picks only its table name, its statement and operation ids and its insertion
 * adapter. Every call goes through CoroutinesRoom.execute: insertAll and getMaxOrder wrap a
 * DaoOperationCallable tagged with an id, and deleteBySearchQueryId wraps
 * DeleteSearchQueryWallpapersCallable, which reads this base's __db and statement pool.
 */
package com.raltelin.wallflow.data.db.dao.wallpaper

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.raltelin.wallflow.data.db.AppDatabase_Impl
import com.raltelin.wallflow.data.db.dao.DeleteStatement
import com.raltelin.wallflow.data.db.dao.DaoOperationCallable
import com.raltelin.wallflow.data.db.dao.redditSearchQueryWallpaperInsertionAdapter
import com.raltelin.wallflow.data.db.dao.wallhavenSearchQueryWallpaperInsertionAdapter
import com.raltelin.wallflow.data.db.entity.reddit.RedditSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenSearchQueryWallpaperEntity

/** What both search-query ↔ wallpaper link tables share: the db and the delete-by-query statement. */
abstract class SearchQueryWallpapersDao_Impl(@JvmField val __db: RoomDatabase, deleteStatementId: Int) {
    /**
     * One statement per DAO instance, reused by every delete: the callable acquires it, binds the
     * query id and releases it.
     */
    @JvmField val __preparedStmtOfDeleteBySearchQueryId = DeleteStatement(__db, deleteStatementId)

    /**
     * table is spliced into the SQL text, so only the fixed names passed by the subclasses belong
     * here. MAX over zero rows is SQL NULL, so a query with no links returns null, not 0.
     */
    protected suspend fun maxOrder(table: String, searchQueryId: Long, operationId: Int): Int? {
        val _statement = RoomSQLiteQuery.acquire("SELECT MAX(`order`) FROM $table WHERE search_query_id = ?", 1)
        _statement.bindLong(1, searchQueryId)
        return CoroutinesRoom.execute(__db, false, DaoOperationCallable(this, operationId, _statement)) as Int?
    }

    suspend fun deleteBySearchQueryId(searchQueryId: Long) {
        CoroutinesRoom.execute(__db, true, DeleteSearchQueryWallpapersCallable(this, searchQueryId))
    }
}

class WallhavenSearchQueryWallpapersDao_Impl(__db: AppDatabase_Impl) :
    SearchQueryWallpapersDao_Impl(__db, 13), WallhavenSearchQueryWallpapersDao {
    @JvmField val __insertionAdapterOfWallhavenSearchQueryWallpaperEntity:
        EntityInsertionAdapter<WallhavenSearchQueryWallpaperEntity> = wallhavenSearchQueryWallpaperInsertionAdapter(__db)

    override suspend fun insertAll(entities: List<WallhavenSearchQueryWallpaperEntity>) {
        CoroutinesRoom.execute(__db, true, DaoOperationCallable(this, 27, entities))
    }

    override suspend fun getMaxOrder(searchQueryId: Long): Int? =
        maxOrder("wallhaven_search_query_wallpapers", searchQueryId, 26)
}

/**
 * Same shape as the Wallhaven DAO with its own ids: delete statement 11, insert 24, max order 23.
 */
class RedditSearchQueryWallpapersDao_Impl(__db: AppDatabase_Impl) :
    SearchQueryWallpapersDao_Impl(__db, 11), RedditSearchQueryWallpapersDao {
    @JvmField val __insertionAdapterOfRedditSearchQueryWallpaperEntity:
        EntityInsertionAdapter<RedditSearchQueryWallpaperEntity> = redditSearchQueryWallpaperInsertionAdapter(__db)

    override suspend fun insertAll(entities: List<RedditSearchQueryWallpaperEntity>) {
        CoroutinesRoom.execute(__db, true, DaoOperationCallable(this, 24, entities))
    }

    override suspend fun getMaxOrder(searchQueryId: Long): Int? =
        maxOrder("reddit_search_query_wallpapers", searchQueryId, 23)
}
