/*
 * Implements WallpaperDao's database access on Room. The constructor builds the insertion, update
 * and prepared-statement helpers once, and each suspend method wraps its work in a Callable run
 * through CoroutinesRoom.execute. The relation readers call back into the two fetch methods here.
 * Each fetch takes a LongSparseArray keyed by id, queries the related table with an IN list of
 * those keys, and writes the results into the map the caller passed. The callables reach the
 * helpers through these fields, so the fields are set in init before any method can run.
 */
package com.raltelin.wallflow.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl
import com.raltelin.wallflow.data.db.entity.AvatarEntity
import com.raltelin.wallflow.data.db.entity.TagEntity
import com.raltelin.wallflow.data.db.entity.UploaderEntity
import com.raltelin.wallflow.data.db.entity.WallpaperEntity
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Purity.Companion.fromName

import java.util.concurrent.Callable

import kotlinx.datetime.Instant
import kotlinx.datetime.Instant.Companion.fromEpochMilliseconds

class WallpapersDao_Impl(
    db: AppDatabase_Impl,
) : WallpapersDao {
    /**
     * Every callable built with this DAO reaches the database through this field.
     */
    val __db: RoomDatabase

    /**
     * Shared by the collection and array insert callables to write wallpaper rows and collect
     * their ids.
     */
    val __insertionAdapterOfWallpaperEntity:
        WallpaperEntityInsertionAdapter

    val __insertionAdapterOfWallpaperTagsEntity:
        WallpaperTagsEntityInsertionAdapter

    val __updateAdapterOfWallpaperEntity:
        WallpaperEntityUpdateAdapter

    val __preparedStmtOfDeleteAllUniqueToSearchQueryId:
        DeleteAllUniqueToSearchQueryIdStatement

    /**
     * Acquired and released by the tag-mapping delete callable; acquire and release must stay
     * paired, which that callable does in finally.
     */
    val __preparedStmtOfDeleteWallpaperTagMappings:
        DeleteWallpaperTagMappingsStatement

    init {
        this.__db = db
        this.__insertionAdapterOfWallpaperEntity = WallpaperEntityInsertionAdapter(db)
        this.__insertionAdapterOfWallpaperTagsEntity = WallpaperTagsEntityInsertionAdapter(db)
        this.__updateAdapterOfWallpaperEntity = WallpaperEntityUpdateAdapter(db)
        // built but not kept
        WallpapersDeleteStatement(db)
        this.__preparedStmtOfDeleteAllUniqueToSearchQueryId =
            DeleteAllUniqueToSearchQueryIdStatement(db)
        this.__preparedStmtOfDeleteWallpaperTagMappings = DeleteWallpaperTagMappingsStatement(db)
        // built but not kept
        WallpaperEntityUpsertInsertionAdapter(db)
        WallpaperEntityUpsertUpdateAdapter(db)
    }

    /**
     * true tells CoroutinesRoom.execute the callable needs a transaction; the ids come back in the
     * order of the input list.
     */
    public override suspend fun insert(wallpapers: ArrayList<WallpaperEntity>): List<Long> =
        CoroutinesRoom.execute(__db, true, WallpaperCollectionCallable(this, wallpapers))

    public override suspend fun deleteAllUniqueToSearchQueryId(searchQueryId: Long): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
          val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllUniqueToSearchQueryId.acquire()
          var _argIndex: Int = 1
          // The same id fills both parameters of the prepared statement, at indexes 1 and 2.
          _stmt.bindLong(_argIndex, searchQueryId)
          _argIndex = 2
          _stmt.bindLong(_argIndex, searchQueryId)
          // Binding happens before the transaction begins. The outer finally releases the
          // statement even if beginTransaction or the delete throws.
          try {
            __db.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
          } finally {
            __preparedStmtOfDeleteAllUniqueToSearchQueryId.release(_stmt)
          }
        }
      })

    public override suspend fun getByWallhavenId(wallhavenId: String): WallpaperEntity? {
        // The query is bound here and released by GetByWallhavenIdCallable. The CancellationSignal
        // lets cancelling the coroutine stop the running query.
        val _sql: String = "SELECT * FROM wallpapers WHERE wallhaven_id = ?"
        val _argCount: Int = 1
        val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, wallhavenId)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(),
            GetByWallhavenIdCallable(this, _statement))
    }

    /**
     * Appends tag rows to the per-wallpaper lists already in _map; lists with no tags stay empty.
     */
    fun __fetchRelationshiptagsAscomAmmarWallflowDataDbEntityTagEntity(_map: LongSparseArray<ArrayList<TagEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        // recursiveFetchLongSparseArray splits more than 999 keys into batches of at most 999 and
        // feeds each batch back into this method. With true, the lists are shared objects, so
        // appends reach the caller's map. For example, 2500 keys run as three queries of 999, 999
        // and 502.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) {
                __fetchRelationshiptagsAscomAmmarWallflowDataDbEntityTagEntity(it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The junction's wallpaper_id is selected last, after the eight tag columns, so each tag
        // row carries the wallpaper it belongs to.
        _stringBuilder.append("SELECT `tags`.`id` AS `id`,`tags`.`wallhaven_id` AS `wallhaven_id`,`tags`.`name` AS `name`,`tags`.`alias` AS `alias`,`tags`.`category_id` AS `category_id`,`tags`.`category` AS `category`,`tags`.`purity` AS `purity`,`tags`.`created_at` AS `created_at`,_junction.`wallpaper_id` FROM `wallpaper_tags` AS _junction INNER JOIN `tags` ON (_junction.`tag_id` = `tags`.`id`) WHERE _junction.`wallpaper_id` IN (")
        val _inputSize: Int = _map.size()
        // One placeholder per key: with 3 keys the SQL ends in IN (?,?,?) and _argCount is 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Keys are bound in keyAt order, which is ascending in a LongSparseArray, starting at
        // parameter index 1.
        for (i: Int in 0.._map.size() - 1) {
          val _item: Long = _map.keyAt(i)
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          // _junction.wallpaper_id;
          val _itemKeyIndex: Int = 8
          // These fixed positions follow the SELECT list above; reordering that list means
          // renumbering them.
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfWallhavenId: Int = 1
          val _cursorIndexOfName: Int = 2
          val _cursorIndexOfAlias: Int = 3
          val _cursorIndexOfCategoryId: Int = 4
          val _cursorIndexOfCategory: Int = 5
          val _cursorIndexOfPurity: Int = 6
          val _cursorIndexOfCreatedAt: Int = 7
          while (_cursor.moveToNext()) {
            // A tag linked to two wallpapers comes back as two rows, so each of the two lists gets
            // its own TagEntity.
            val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
            // A row whose wallpaper_id has no list in _map is skipped.
            val _tmpRelation: ArrayList<TagEntity>? = _map.get(_tmpKey)
            if (_tmpRelation != null) {
              val _item_1: TagEntity
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpWallhavenId: Long
              _tmpWallhavenId = _cursor.getLong(_cursorIndexOfWallhavenId)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpAlias: String
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias)
              val _tmpCategoryId: Long
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
              val _tmpCategory: String
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
              val _tmpPurity: Purity
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfPurity)
              // Tag purity is decoded with Purity.fromName, not the fromPurityStr converter the
              // wallpaper readers use.
              _tmpPurity = fromName(_tmp)
              val _tmpCreatedAt: Instant
              val _tmp_1: Long
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt)
              _tmpCreatedAt = fromEpochMilliseconds(_tmp_1)
              _item_1 = TagEntity(id = _tmpId, wallhavenId = _tmpWallhavenId, name = _tmpName, alias = _tmpAlias,
                  categoryId = _tmpCategoryId, category = _tmpCategory, purity = _tmpPurity, createdAt =
                  _tmpCreatedAt)
              _tmpRelation.add(_item_1)
            }
          }
        } finally {
          _cursor.close()
        }
    }

    /**
     * Replaces each null placeholder in _map with the matching uploader; keys with no uploaders
     * row stay null.
     */
    fun __fetchRelationshipuploadersAscomAmmarWallflowDataDbEntityUploaderEntity(_map: LongSparseArray<UploaderEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        // With false, recursiveFetchLongSparseArray copies each batch's filled values back into
        // _map, since a put into a batch map would not otherwise reach it.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) {
                __fetchRelationshipuploadersAscomAmmarWallflowDataDbEntityUploaderEntity(it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Reads uploaders directly, with no junction table, because each wallpaper row holds at
        // most one uploader_id.
        _stringBuilder.append("SELECT `id`,`username`,`group`,`avatar_large`,`avatar_medium`,`avatar_small`,`avatar_tiny` FROM `uploaders` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (i: Int in 0.._map.size() - 1) {
          val _item: Long = _map.keyAt(i)
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          // If the result has no id column, the method returns and every value stays null.
          val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
          if (_itemKeyIndex == -1) {
            return
          }
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfUsername: Int = 1
          val _cursorIndexOfUserGroup: Int = 2
          val _cursorIndexOfAvatarLarge: Int = 3
          val _cursorIndexOfAvatarMedium: Int = 4
          val _cursorIndexOfAvatarSmall: Int = 5
          val _cursorIndexOfAvatarTiny: Int = 6
          while (_cursor.moveToNext()) {
            val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
            if (_map.containsKey(_tmpKey)) {
              val _item_1: UploaderEntity
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpUsername: String
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
              val _tmpUserGroup: String
              _tmpUserGroup = _cursor.getString(_cursorIndexOfUserGroup)
              val _tmpAvatar: AvatarEntity
              val _tmpAvatarLarge: String
              _tmpAvatarLarge = _cursor.getString(_cursorIndexOfAvatarLarge)
              val _tmpAvatarMedium: String
              _tmpAvatarMedium = _cursor.getString(_cursorIndexOfAvatarMedium)
              val _tmpAvatarSmall: String
              _tmpAvatarSmall = _cursor.getString(_cursorIndexOfAvatarSmall)
              val _tmpAvatarTiny: String
              _tmpAvatarTiny = _cursor.getString(_cursorIndexOfAvatarTiny)
              _tmpAvatar = AvatarEntity(large = _tmpAvatarLarge, medium = _tmpAvatarMedium, small =
                  _tmpAvatarSmall, tiny = _tmpAvatarTiny)
              _item_1 = UploaderEntity(id = _tmpId, username = _tmpUsername, group = _tmpUserGroup,
                  avatar = _tmpAvatar)
              // put on an existing key overwrites its null with the entity, so wallpapers pointing
              // at this id later read the same instance.
              _map.put(_tmpKey, _item_1)
            }
          }
        } finally {
          _cursor.close()
        }
    }

}
