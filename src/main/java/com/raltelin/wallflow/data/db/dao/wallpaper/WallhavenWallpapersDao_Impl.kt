/*
 * Reads and writes wallhaven wallpaper rows through Room. Each query method binds its arguments
 * into a RoomSQLiteQuery and passes it, with a variant number, to CoroutinesRoom.execute inside a
 * WallhavenWallpaperQuery. That callable opens the cursor, resolves column indexes once with
 * WallpaperColumns, maps rows with readWallpaper, and releases the statement. The relation read
 * collects wallpaper ids into LongSparseArray maps, fills them through fetchUploaders and
 * fetchTags using junction-table joins, and then builds the first row inside one transaction.
 * InsertCallable and the delete callables wrap their adapter or prepared statement in a
 * transaction, so a throw rolls back the whole batch.
 */
package com.raltelin.wallflow.data.db.dao.wallpaper

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.raltelin.wallflow.data.db.AppDatabase_Impl
import com.raltelin.wallflow.data.db.dao.DeleteStatement
import com.raltelin.wallflow.data.db.dao.DaoOperationCallable
import com.raltelin.wallflow.data.db.dao.wallhavenWallpaperInsertOrIgnoreAdapter
import com.raltelin.wallflow.data.db.dao.wallhavenWallpaperInsertionAdapter
import com.raltelin.wallflow.data.db.dao.wallhavenWallpaperTagsInsertionAdapter
import com.raltelin.wallflow.data.db.dao.wallhavenWallpaperUpdateAdapter
import com.raltelin.wallflow.data.db.dao.wallhavenWallpaperUpdateOrAbortAdapter
import com.raltelin.wallflow.data.db.dao.wallhavenWallpaperUploaderInsertionAdapter
import com.raltelin.wallflow.data.db.dao.wallhavenWallpaperUploaderUpdateAdapter
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenAvatarEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperTagsEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallpaperWithUploaderAndTags
import com.raltelin.wallflow.json
import com.raltelin.wallflow.model.Purity
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.Callable

/**
 * Holds one set of adapters and prepared delete statements, built in init and shared by every call
 * on the instance; the nested callables reach them through the dao reference they are given.
 */
class WallhavenWallpapersDao_Impl(db: AppDatabase_Impl) : WallhavenWallpapersDao {
    /**
     * The database every callable uses both to run queries and to begin and end transactions.
     */
    @JvmField val __db: RoomDatabase

    /**
     * Used only by InsertCallable variant 0; its insertAndReturnIdsList result is what
     * insert(Collection) hands back.
     */
    @JvmField val __insertionAdapterOfWallhavenWallpaperEntity: EntityInsertionAdapter<WallhavenWallpaperEntity>

    /**
     * Used by the non-zero branch of InsertCallable, which insertWallpaperTagMappings selects with
     * variant 1.
     */
    @JvmField val __insertionAdapterOfWallhavenWallpaperTagsEntity: EntityInsertionAdapter<WallhavenWallpaperTagsEntity>

    /**
     * Wraps an uploader insertion adapter and an update adapter; EntityUpsertionAdapter tries the
     * insert first and runs the update when the insert hits a unique-constraint conflict.
     */
    @JvmField val __upsertionAdapterOfWallhavenWallpaperUploaderEntity: EntityUpsertionAdapter<WallhavenWallpaperUploaderEntity>

    /**
     * Acquired and released on each DeleteAllUniqueToSearchQueryIdCallable call, so two calls
     * share one compiled statement without overlapping.
     */
    @JvmField val __preparedStmtOfDeleteAllUniqueToSearchQueryId: DeleteStatement

    /**
     * Acquired and released on each DeleteWallpaperTagMappingsCallable call, where its single
     * placeholder is bound to the wallpaper id.
     */
    @JvmField val __preparedStmtOfDeleteWallpaperTagMappings: DeleteStatement
    init {
        this.__db = db
        // The adapters must be assigned before any callable runs, because the callables read these
        // fields directly from the dao.
        this.__insertionAdapterOfWallhavenWallpaperEntity = wallhavenWallpaperInsertOrIgnoreAdapter(db)
        this.__insertionAdapterOfWallhavenWallpaperTagsEntity = wallhavenWallpaperTagsInsertionAdapter(db)
        wallhavenWallpaperUpdateOrAbortAdapter(db)
        DeleteStatement(db, 14)
        this.__preparedStmtOfDeleteAllUniqueToSearchQueryId = DeleteStatement(db, 15)
        this.__preparedStmtOfDeleteWallpaperTagMappings = DeleteStatement(db, 16)
        wallhavenWallpaperInsertionAdapter(db)
        wallhavenWallpaperUpdateAdapter(db)
        // The uploader upsert pairs the two uploader adapters built from the same database.
        this.__upsertionAdapterOfWallhavenWallpaperUploaderEntity = EntityUpsertionAdapter(
            wallhavenWallpaperUploaderInsertionAdapter(db),
            wallhavenWallpaperUploaderUpdateAdapter(db),
        )
    }

    /**
     * The cast is needed because the callable returns Any?; variant 1 always yields an ArrayList
     * of entities.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllByWallhavenIds(wallhavenIds: List<String>): List<WallhavenWallpaperEntity> {
        // The SQL is built at run time because the IN list needs one placeholder per id. For
        // example, three ids give "IN (?,?,?)" with the ids bound at indexes 1, 2 and 3.
        val _builder: StringBuilder = StringBuilder()
        _builder.append("SELECT * FROM wallhaven_wallpapers WHERE wallhaven_id in (")
        val _inputSize: Int = wallhavenIds.size
        appendPlaceholders(_builder, _inputSize)
        _builder.append(")")
        val _sql: String = _builder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Bind indexes start at 1 and follow list order. A duplicate id is bound twice, but IN
        // still matches each row only once.
        for (_item: String in wallhavenIds) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // A fresh signal per call lets CoroutinesRoom cancel the running query when the calling
        // coroutine is cancelled.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The query has no ORDER BY, so the returned list is not guaranteed to follow the order of
        // wallhavenIds.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, WallhavenWallpaperQuery(this, _statement, 1)) as List<WallhavenWallpaperEntity>
    }

    /**
     * Variant 0 reads only the first matching row and returns null when nothing matches; it runs
     * outside a transaction.
     */
    override suspend fun getByWallhavenId(wallhavenId: String): WallhavenWallpaperEntity? {
        val _sql: String = "SELECT * FROM wallhaven_wallpapers WHERE wallhaven_id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, wallhavenId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, WallhavenWallpaperQuery(this, _statement, 0)) as WallhavenWallpaperEntity?
    }

    /**
     * Keys of _map are wallpaper ids and each value is the list that receives that wallpaper's
     * tags. The list is filled in place, so the caller must put an empty list for every id first.
     */
    private fun fetchTags(_map: LongSparseArray<ArrayList<WallhavenTagEntity>?>) {
        if (_map.isEmpty()) {
            return
        }
        // Above Room's bind-parameter limit, the keys are split into smaller maps and this method
        // is called again on each one. The true flag matches values that are lists filled in
        // place.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                fetchTags(
                    _tmpMap,
                )
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Tag columns come back at indexes 0 to 7 and the junction's wallpaper_id at index 8,
        // which the loop below relies on.
        _stringBuilder.append("SELECT `wallhaven_tags`.`id` AS `id`,`wallhaven_tags`.`wallhaven_id` AS `wallhaven_id`,`wallhaven_tags`.`name` AS `name`,`wallhaven_tags`.`alias` AS `alias`,`wallhaven_tags`.`category_id` AS `category_id`,`wallhaven_tags`.`category` AS `category`,`wallhaven_tags`.`purity` AS `purity`,`wallhaven_tags`.`created_at` AS `created_at`,_junction.`wallpaper_id` FROM `wallhaven_wallpaper_tags` AS _junction INNER JOIN `wallhaven_tags` ON (_junction.`tag_id` = `wallhaven_tags`.`id`) WHERE _junction.`wallpaper_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Each map key is bound in key order, one per placeholder, so _argCount equals the map
        // size.
        for (i: Int in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            // Index 8 is the junction wallpaper_id, the last column in the SELECT; it is read by
            // position, not by name.
            val _itemKeyIndex: Int = 8
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // A row whose wallpaper id has no list in the map is skipped. A tag linked to two
                // requested wallpapers is added to both lists as separate objects.
                val _tmpRelation: ArrayList<WallhavenTagEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(0)
                    val _tmpWallhavenId: Long
                    _tmpWallhavenId = _cursor.getLong(1)
                    val _tmpName: String
                    _tmpName = _cursor.getString(2)
                    val _tmpAlias: String
                    _tmpAlias = _cursor.getString(3)
                    val _tmpCategoryId: Long
                    _tmpCategoryId = _cursor.getLong(4)
                    val _tmpCategory: String
                    _tmpCategory = _cursor.getString(5)
                    val _tmpPurity: Purity
                    val _tmp: String
                    _tmp = _cursor.getString(6)
                    // Purity is stored as its name text and turned back into the enum through
                    // Purity.fromName.
                    _tmpPurity = Purity.fromName(_tmp)
                    val _tmpCreatedAt: Instant
                    val _tmp_1: Long
                    _tmp_1 = _cursor.getLong(7)
                    // created_at holds epoch milliseconds. For example, 0 becomes
                    // 1970-01-01T00:00:00Z.
                    _tmpCreatedAt = Instant.fromEpochMilliseconds(_tmp_1)
                    val _item_1: WallhavenTagEntity =
                        WallhavenTagEntity(
                            _tmpId,
                            _tmpWallhavenId,
                            _tmpName,
                            _tmpAlias,
                            _tmpCategoryId,
                            _tmpCategory,
                            _tmpPurity,
                            _tmpCreatedAt,
                        )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // The cursor is closed even if mapping a row throws.
            _cursor.close()
        }
    }

    /**
     * Keys are wallpaper ids and values start as null placeholders, which this method replaces
     * with the joined uploader. A wallpaper with no junction row keeps null.
     */
    private fun fetchUploaders(_map: LongSparseArray<WallhavenUploaderEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        // The false flag matches values that are replaced with put rather than appended to, unlike
        // the lists in fetchTags.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                fetchUploaders(
                    _tmpMap,
                )
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Uploader columns come back at indexes 0 to 6 and the junction wallpaper_id at index 7.
        _stringBuilder.append("SELECT `wallhaven_uploaders`.`id` AS `id`,`wallhaven_uploaders`.`username` AS `username`,`wallhaven_uploaders`.`group` AS `group`,`wallhaven_uploaders`.`avatar_large` AS `avatar_large`,`wallhaven_uploaders`.`avatar_medium` AS `avatar_medium`,`wallhaven_uploaders`.`avatar_small` AS `avatar_small`,`wallhaven_uploaders`.`avatar_tiny` AS `avatar_tiny`,_junction.`wallpaper_id` FROM `wallhaven_wallpaper_uploaders` AS _junction INNER JOIN `wallhaven_uploaders` ON (_junction.`uploader_id` = `wallhaven_uploaders`.`id`) WHERE _junction.`wallpaper_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            // Index 7 is the junction wallpaper_id, read by position.
            val _itemKeyIndex: Int = 7
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // containsKey is used instead of get because every value is still null before it
                // is filled.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpAvatar: WallhavenAvatarEntity
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(0)
                    val _tmpUsername: String
                    _tmpUsername = _cursor.getString(1)
                    val _tmpGroup: String
                    _tmpGroup = _cursor.getString(2)
                    val _tmpAvatarLarge: String
                    _tmpAvatarLarge = _cursor.getString(3)
                    val _tmpAvatarMedium: String
                    _tmpAvatarMedium = _cursor.getString(4)
                    val _tmpAvatarSmall: String
                    _tmpAvatarSmall = _cursor.getString(5)
                    val _tmpAvatarTiny: String
                    _tmpAvatarTiny = _cursor.getString(6)
                    // The four avatar columns are grouped into one WallhavenAvatarEntity in large,
                    // medium, small, tiny order.
                    _tmpAvatar =
                        WallhavenAvatarEntity(
                            _tmpAvatarLarge,
                            _tmpAvatarMedium,
                            _tmpAvatarSmall,
                            _tmpAvatarTiny,
                        )
                    val _item_1: WallhavenUploaderEntity =
                        WallhavenUploaderEntity(
                            _tmpId,
                            _tmpUsername,
                            _tmpGroup,
                            _tmpAvatar,
                        )
                    // Only one uploader fits per key, so if several junction rows match one
                    // wallpaper, the last row read wins.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Maps the row the cursor is on now and never moves the cursor; the caller must position it
     * first. _columns must come from this same cursor.
     */
    private fun readWallpaper(
        _cursor: Cursor,
        _columns: WallpaperColumns,
    ): WallhavenWallpaperEntity {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_columns.idIndex)
        val _tmpWallhavenId: String
        _tmpWallhavenId = _cursor.getString(_columns.wallhavenIdIndex)
        val _tmpUrl: String
        _tmpUrl = _cursor.getString(_columns.urlIndex)
        val _tmpShortUrl: String
        _tmpShortUrl = _cursor.getString(_columns.shortUrlIndex)
        val _tmpViews: Int
        _tmpViews = _cursor.getInt(_columns.viewsIndex)
        val _tmpFavorites: Int
        _tmpFavorites = _cursor.getInt(_columns.favoritesIndex)
        val _tmpSource: String
        _tmpSource = _cursor.getString(_columns.sourceIndex)
        val _tmpPurity: Purity
        val _tmp: String
        _tmp = _cursor.getString(_columns.purityIndex)
        // Purity is stored as text, the same way the tag query stores it.
        _tmpPurity = Purity.fromName(_tmp)
        val _tmpCategory: String
        _tmpCategory = _cursor.getString(_columns.categoryIndex)
        val _tmpDimensionX: Int
        _tmpDimensionX = _cursor.getInt(_columns.dimensionXIndex)
        val _tmpDimensionY: Int
        _tmpDimensionY = _cursor.getInt(_columns.dimensionYIndex)
        val _tmpFileSize: Long
        _tmpFileSize = _cursor.getLong(_columns.fileSizeIndex)
        val _tmpFileType: String
        _tmpFileType = _cursor.getString(_columns.fileTypeIndex)
        val _tmpCreatedAt: Instant
        val _tmp_1: Long
        _tmp_1 = _cursor.getLong(_columns.createdAtIndex)
        // Stored as epoch milliseconds, like the tag created_at column.
        _tmpCreatedAt = Instant.fromEpochMilliseconds(_tmp_1)
        val _tmpColors: List<String>
        val _tmp_2: String
        // colors holds a JSON array of strings. For example, ["#112233","#445566"] becomes a list
        // of those two strings, with content dropping the quotes. Text that parses to anything but
        // an array makes jsonArray throw.
        _tmp_2 = _cursor.getString(_columns.colorsIndex)
        val _tmp_3: JsonElement
        _tmp_3 = json.parseToJsonElement(_tmp_2)
        _tmpColors = _tmp_3.jsonArray.map { it.jsonPrimitive.content }
        val _tmpPath: String
        _tmpPath = _cursor.getString(_columns.pathIndex)
        val _tmpThumbs: ThumbsEntity
        val _tmpLarge: String
        _tmpLarge = _cursor.getString(_columns.thumbLargeIndex)
        val _tmpOriginal: String
        _tmpOriginal = _cursor.getString(_columns.thumbOriginalIndex)
        val _tmpSmall: String
        _tmpSmall = _cursor.getString(_columns.thumbSmallIndex)
        // The three thumb columns are regrouped into one ThumbsEntity in large, original, small
        // order.
        _tmpThumbs = ThumbsEntity(_tmpLarge, _tmpOriginal, _tmpSmall)
        return WallhavenWallpaperEntity(
            _tmpId,
            _tmpWallhavenId,
            _tmpUrl,
            _tmpShortUrl,
            _tmpViews,
            _tmpFavorites,
            _tmpSource,
            _tmpPurity,
            _tmpCategory,
            _tmpDimensionX,
            _tmpDimensionY,
            _tmpFileSize,
            _tmpFileType,
            _tmpCreatedAt,
            _tmpColors,
            _tmpPath,
            _tmpThumbs,
        )
    }

    /**
     * Looks up every column index by name once per cursor, so each row read is a plain index
     * access. Because the lookup is by name, it works for both SELECT * and SELECT w.* whatever
     * order the columns come in. A missing column makes getColumnIndexOrThrow throw during
     * construction.
     */
    private class WallpaperColumns(
        cursor: Cursor,
    ) {
        public val idIndex: Int

        public val wallhavenIdIndex: Int

        public val urlIndex: Int

        public val shortUrlIndex: Int

        public val viewsIndex: Int

        public val favoritesIndex: Int

        public val sourceIndex: Int

        public val purityIndex: Int

        public val categoryIndex: Int

        public val dimensionXIndex: Int

        public val dimensionYIndex: Int

        public val fileSizeIndex: Int

        public val fileTypeIndex: Int

        public val createdAtIndex: Int

        public val colorsIndex: Int

        public val pathIndex: Int

        public val thumbLargeIndex: Int

        public val thumbOriginalIndex: Int

        public val thumbSmallIndex: Int
        init {
            this.idIndex = getColumnIndexOrThrow(cursor, "id")
            this.wallhavenIdIndex = getColumnIndexOrThrow(cursor, "wallhaven_id")
            this.urlIndex = getColumnIndexOrThrow(cursor, "url")
            this.shortUrlIndex = getColumnIndexOrThrow(cursor, "short_url")
            this.viewsIndex = getColumnIndexOrThrow(cursor, "views")
            this.favoritesIndex = getColumnIndexOrThrow(cursor, "favorites")
            this.sourceIndex = getColumnIndexOrThrow(cursor, "source")
            this.purityIndex = getColumnIndexOrThrow(cursor, "purity")
            this.categoryIndex = getColumnIndexOrThrow(cursor, "category")
            this.dimensionXIndex = getColumnIndexOrThrow(cursor, "dimension_x")
            this.dimensionYIndex = getColumnIndexOrThrow(cursor, "dimension_y")
            this.fileSizeIndex = getColumnIndexOrThrow(cursor, "file_size")
            this.fileTypeIndex = getColumnIndexOrThrow(cursor, "file_type")
            this.createdAtIndex = getColumnIndexOrThrow(cursor, "created_at")
            this.colorsIndex = getColumnIndexOrThrow(cursor, "colors")
            this.pathIndex = getColumnIndexOrThrow(cursor, "path")
            this.thumbLargeIndex = getColumnIndexOrThrow(cursor, "thumb_large")
            this.thumbOriginalIndex = getColumnIndexOrThrow(cursor, "thumb_original")
            this.thumbSmallIndex = getColumnIndexOrThrow(cursor, "thumb_small")
        }
    }

    /**
     * Variant 5 falls into the else branch of WallhavenWallpaperQuery, so the wallpaper, its
     * uploader and its tags are read inside one transaction.
     */
    override suspend fun getWithUploaderAndTags(wallhavenId: String): WallpaperWithUploaderAndTags? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM wallhaven_wallpapers WHERE wallhaven_id = ?", 1)
        _statement.bindString(1, wallhavenId)
        return CoroutinesRoom.execute(__db, true, CancellationSignal(), WallhavenWallpaperQuery(this, _statement, 5)) as WallpaperWithUploaderAndTags?
    }

    /** Pages the wallpapers of one search query in their stored order. */
    override fun pagingSource(searchQueryId: Long): PagingSource<Int, WallhavenWallpaperEntity> {
        // The join keeps only wallpapers linked to the given search query; a wallpaper linked
        // twice to the same query would appear twice, once per order value.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT w.* FROM wallhaven_wallpapers AS w INNER JOIN wallhaven_search_query_wallpapers AS q ON q.wallpaper_id = w.id WHERE q.search_query_id = ? ORDER BY q.`order`",
            1,
        )
        // The single placeholder is the search query id matched against q.search_query_id.
        _statement.bindLong(1, searchQueryId)
        @Suppress("UNCHECKED_CAST")
        return WallpapersPagingSource(_statement, __db, arrayOf("wallhaven_wallpapers", "wallhaven_search_query_wallpapers"), 1)
            as PagingSource<Int, WallhavenWallpaperEntity>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun insert(vararg wallpapers: WallhavenWallpaperEntity): List<Long> =
        CoroutinesRoom.execute(__db, true, DaoOperationCallable(this, 28, wallpapers)) as List<Long>

    /**
     * The collection is copied into an ArrayList so the callable keeps its own list. Variant 0
     * returns the inserted row ids in the same order as the input.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun insert(wallpapers: Collection<WallhavenWallpaperEntity>): List<Long> =
        CoroutinesRoom.execute(__db, true, InsertCallable(this, ArrayList(wallpapers), 0)) as List<Long>

    /**
     * Variant 1 is not 0, so InsertCallable takes its tag-mapping branch and returns Unit.
     */
    override suspend fun insertWallpaperTagMappings(mappings: Collection<WallhavenWallpaperTagsEntity>) {
        CoroutinesRoom.execute(__db, true, InsertCallable(this, ArrayList(mappings), 1))
    }

    override suspend fun upsertWallpaperUploaderMappings(vararg mappings: WallhavenWallpaperUploaderEntity) {
        CoroutinesRoom.execute(__db, true, DaoOperationCallable(this, 29, mappings))
    }

    /**
     * The delete runs in its own transaction inside the callable, with the prepared statement
     * acquired and released per call.
     */
    override suspend fun deleteWallpaperTagMappings(wallpaperId: Long) {
        CoroutinesRoom.execute(__db, true, DeleteWallpaperTagMappingsCallable(this, wallpaperId))
    }

    /**
     * Both placeholders of the prepared statement get this same id inside the callable.
     */
    override suspend fun deleteAllUniqueToSearchQueryId(searchQueryId: Long) {
        CoroutinesRoom.execute(__db, true, DeleteAllUniqueToSearchQueryIdCallable(this, searchQueryId))
    }

    // 0 inserts wallpapers and returns their ids, any other value inserts wallpaper tag mappings
    @Suppress("UNCHECKED_CAST")
    class InsertCallable(
        private val dao: WallhavenWallpapersDao_Impl,
        entities: ArrayList<*>,
        private val variant: Int,
    ) : Callable<Any?> {
        /**
         * Kept untyped so that one class can serve both entity kinds; each branch casts it to the
         * type its adapter expects.
         */
        private val entities: Collection<*> = entities

        /**
         * Both branches follow the same steps: begin, write, mark successful, then end in finally.
         * If the adapter throws, endTransaction runs without the success mark and every row from
         * this call is rolled back.
         */
        override fun call(): Any? = when (variant) {
            0 -> {
                dao.__db.beginTransaction()
                try {
                    val _result = dao.__insertionAdapterOfWallhavenWallpaperEntity.insertAndReturnIdsList(entities as Collection<WallhavenWallpaperEntity>)
                    // The success mark has to come after the insert and before endTransaction, or
                    // the commit would not take place.
                    dao.__db.setTransactionSuccessful()
                    _result
                } finally {
                    dao.__db.endTransaction()
                }
            }
            else -> {
                dao.__db.beginTransaction()
                try {
                    dao.__insertionAdapterOfWallhavenWallpaperTagsEntity.insert(entities as Collection<WallhavenWallpaperTagsEntity>)
                    dao.__db.setTransactionSuccessful()
                    Unit
                } finally {
                    dao.__db.endTransaction()
                }
            }
        }
    }

    /**
     * Runs the shared prepared delete for one search query in its own transaction and returns
     * Unit.
     */
    class DeleteAllUniqueToSearchQueryIdCallable(
        private val dao: WallhavenWallpapersDao_Impl,
        private val searchQueryId: Long,
    ) : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteAllUniqueToSearchQueryId.acquire()
            // The statement takes the same id for both of its placeholders
            _stmt.bindLong(1, searchQueryId)
            _stmt.bindLong(2, searchQueryId)
            // The outer try returns the statement with release even when the transaction throws,
            // so later calls can acquire it again.
            try {
                dao.__db.beginTransaction()
                try {
                    // The statement was bound before the transaction began, so only its execution
                    // is covered by the rollback.
                    _stmt.executeUpdateDelete()
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            } finally {
                dao.__preparedStmtOfDeleteAllUniqueToSearchQueryId.release(_stmt)
            }
            return Unit
        }
    }

    /**
     * Deletes the tag mappings of one wallpaper through the shared prepared statement and returns
     * Unit.
     */
    class DeleteWallpaperTagMappingsCallable(
        private val dao: WallhavenWallpapersDao_Impl,
        private val wallpaperId: Long,
    ) : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteWallpaperTagMappings.acquire()
            _stmt.bindLong(1, wallpaperId)
            try {
                dao.__db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            } finally {
                // Release happens after endTransaction, so the statement is never handed out again
                // while it is still running.
                dao.__preparedStmtOfDeleteWallpaperTagMappings.release(_stmt)
            }
            return Unit
        }
    }

    // 0: first wallpaper or null, 1, 2 and 4: all wallpapers, 3: strings of the first column,
    // any other value: first wallpaper with its uploader and tags, read in a transaction
    class WallhavenWallpaperQuery(
        private val dao: WallhavenWallpapersDao_Impl,
        private val _statement: RoomSQLiteQuery,
        private val variant: Int,
    ) : Callable<Any?> {

        /**
         * Every branch closes the cursor and releases _statement in finally. After release the
         * statement goes back to Room's pool, so each instance should be called only once.
         */
        override fun call(): Any? = when (variant) {
            0 -> {
                val _cursor = query(dao.__db, _statement, false)
                try {
                    val _columns = WallpaperColumns(_cursor)
                    // Only the first row is read; any further matches are ignored.
                    if (_cursor.moveToFirst()) {
                        dao.readWallpaper(_cursor, _columns)
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
            1, 2, 4 -> {
                val _cursor = query(dao.__db, _statement, false)
                try {
                    val _columns = WallpaperColumns(_cursor)
                    // getCount sets the list's starting capacity, so it does not grow while rows
                    // are added.
                    ArrayList<WallhavenWallpaperEntity>(_cursor.getCount()).also { _result ->
                        while (_cursor.moveToNext()) {
                            _result.add(dao.readWallpaper(_cursor, _columns))
                        }
                    }
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
            3 -> {
                val _cursor = query(dao.__db, _statement, false)
                try {
                    // This branch reads column 0 of each row as a string and does not use
                    // WallpaperColumns.
                    ArrayList<String>(_cursor.getCount()).also { _result ->
                        while (_cursor.moveToNext()) {
                            val _item: String
                            _item = _cursor.getString(0)
                            _result.add(_item)
                        }
                    }
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
            else -> {
                // The transaction makes the main query and both relation queries read the same
                // state of the database.
                dao.__db.beginTransaction()
                try {
                    val _cursor = query(dao.__db, _statement, true)
                    try {
                        val _columns = WallpaperColumns(_cursor)
                        val _collectionUploader = LongSparseArray<WallhavenUploaderEntity?>()
                        val _collectionTags = LongSparseArray<ArrayList<WallhavenTagEntity>?>()
                        // The first pass only collects ids. Each id gets a null uploader
                        // placeholder and an empty tag list, which fetchUploaders and fetchTags
                        // then fill.
                        while (_cursor.moveToNext()) {
                            val _tmpKey: Long
                            _tmpKey = _cursor.getLong(_columns.idIndex)
                            _collectionUploader.put(_tmpKey, null)
                            val _tmpKey_1: Long
                            _tmpKey_1 = _cursor.getLong(_columns.idIndex)
                            // The check avoids replacing a list when the same id appears on two
                            // rows.
                            if (!_collectionTags.containsKey(_tmpKey_1)) {
                                _collectionTags.put(_tmpKey_1, ArrayList<WallhavenTagEntity>())
                            }
                        }
                        // This rewinds to before the first row so the cursor can be read again
                        // after the maps are filled.
                        _cursor.moveToPosition(-1)
                        // Both fetches must run before any row is mapped, because the result is
                        // built from the filled maps.
                        dao.fetchUploaders(_collectionUploader)
                        dao.fetchTags(_collectionTags)
                        val _result: WallpaperWithUploaderAndTags?
                        if (_cursor.moveToFirst()) {
                            val _item: WallhavenWallpaperEntity
                            _item = dao.readWallpaper(_cursor, _columns)
                            val _tmpRelation: WallhavenUploaderEntity?
                            val _tmpKey_2: Long
                            _tmpKey_2 = _cursor.getLong(_columns.idIndex)
                            // The uploader is null when the wallpaper has no row in
                            // wallhaven_wallpaper_uploaders.
                            _tmpRelation = _collectionUploader.get(_tmpKey_2)
                            val _tmpRelation_1: ArrayList<WallhavenTagEntity>
                            val _tmpKey_3: Long
                            _tmpKey_3 = _cursor.getLong(_columns.idIndex)
                            // The first pass put a list for every id, so this is never null; a
                            // wallpaper with no tags gets an empty list.
                            _tmpRelation_1 = checkNotNull(_collectionTags.get(_tmpKey_3)) { "Required value was null." }
                            _result = WallpaperWithUploaderAndTags(_item, _tmpRelation, _tmpRelation_1)
                        } else {
                            _result = null
                        }
                        // Setting success only after the result is built means that an exception
                        // in mapping or fetching ends the transaction without committing.
                        dao.__db.setTransactionSuccessful()
                        _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    dao.__db.endTransaction()
                }
            }
        }
    }
}
