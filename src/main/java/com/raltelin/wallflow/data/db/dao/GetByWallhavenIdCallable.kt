/*
 * Maps wallpaper query results into entities for the DAO, with one Callable per result shape: at
 * most one row, a list of rows, one string column, and wallpapers bundled with their uploader and
 * tags. Each callable runs the RoomSQLiteQuery handed to it once, then closes the cursor and
 * releases the statement in finally, so an instance cannot be run twice. The two relation
 * callables stay in one transaction and walk the cursor twice. The first pass gathers uploader and
 * wallpaper ids into LongSparseArray maps, the DAO fills those maps, and the second pass pairs
 * each row with its uploader and tag list.
 */
package com.raltelin.wallflow.data.db.dao

import android.database.Cursor

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.raltelin.wallflow.data.db.converters.fromJsonToStringList
import com.raltelin.wallflow.data.db.converters.fromPurityStr
import com.raltelin.wallflow.data.db.entity.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.UploaderEntity
import com.raltelin.wallflow.data.db.entity.WallpaperEntity
import com.raltelin.wallflow.data.db.entity.WallpaperWithUploaderAndTags
import com.raltelin.wallflow.data.db.entity.TagEntity
import com.raltelin.wallflow.model.Purity

import java.util.concurrent.Callable

import kotlinx.datetime.Instant
import kotlinx.datetime.Instant.Companion.fromEpochMilliseconds

/**
 * The statement arrives already bound by the DAO; this class only runs it, maps the result and
 * releases it.
 */
class GetByWallhavenIdCallable(
  private val dao: WallpapersDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<WallpaperEntity?> {
  /**
   * Yields the first row as a WallpaperEntity, or null when nothing matched; if the query returned
   * several rows, only the first is read.
   */
  public override fun call(): WallpaperEntity? {
    // Opens the cursor on the DAO's database; everything after this sits inside try, so the cursor
    // is closed on every path.
    val _cursor: Cursor = query(dao.__db, _statement, false, null)
    try {
      // Columns are found by name once, before any row is read, so the column order of SELECT *
      // does not matter. A column missing from the result makes getColumnIndexOrThrow throw
      // IllegalArgumentException, and nothing is mapped.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfWallhavenId: Int = getColumnIndexOrThrow(_cursor, "wallhaven_id")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfShortUrl: Int = getColumnIndexOrThrow(_cursor, "short_url")
      val _cursorIndexOfUploaderId: Int = getColumnIndexOrThrow(_cursor, "uploader_id")
      val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
      val _cursorIndexOfFavorites: Int = getColumnIndexOrThrow(_cursor, "favorites")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _cursorIndexOfPurity: Int = getColumnIndexOrThrow(_cursor, "purity")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfDimensionX: Int = getColumnIndexOrThrow(_cursor, "dimension_x")
      val _cursorIndexOfDimensionY: Int = getColumnIndexOrThrow(_cursor, "dimension_y")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_cursor, "file_type")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
      val _cursorIndexOfColors: Int = getColumnIndexOrThrow(_cursor, "colors")
      val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfThumbLarge: Int = getColumnIndexOrThrow(_cursor, "thumb_large")
      val _cursorIndexOfThumbOriginal: Int = getColumnIndexOrThrow(_cursor, "thumb_original")
      val _cursorIndexOfThumbSmall: Int = getColumnIndexOrThrow(_cursor, "thumb_small")
      // Declared unassigned so that exactly one of the two branches below gives it a value.
      val _result: WallpaperEntity?
      if (_cursor.moveToFirst()) {
        // Each property is read into its own local first, and the entity is built in one
        // constructor call at the end.
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpWallhavenId: String
        _tmpWallhavenId = _cursor.getString(_cursorIndexOfWallhavenId)
        val _tmpUrl: String
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpShortUrl: String
        _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl)
        // uploader_id is checked with isNull first because the Cursor contract leaves getLong's
        // result for NULL up to the implementation, and the property is a nullable Long.
        val _tmpUploaderId: Long?
        if (_cursor.isNull(_cursorIndexOfUploaderId)) {
          _tmpUploaderId = null
        } else {
          _tmpUploaderId = _cursor.getLong(_cursorIndexOfUploaderId)
        }
        val _tmpViews: Int
        _tmpViews = _cursor.getInt(_cursorIndexOfViews)
        val _tmpFavorites: Int
        _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites)
        // The String locals are declared non-null, so a NULL returned by getString fails Kotlin's
        // null check at the assignment rather than reaching the entity.
        val _tmpSource: String
        _tmpSource = _cursor.getString(_cursorIndexOfSource)
        val _tmpPurity: Purity
        val _tmp: String
        // purity is kept as text and becomes a Purity only through fromPurityStr; how unrecognised
        // text is handled is up to that converter.
        _tmp = _cursor.getString(_cursorIndexOfPurity)
        _tmpPurity = fromPurityStr(_tmp)
        val _tmpCategory: String
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        val _tmpDimensionX: Int
        _tmpDimensionX = _cursor.getInt(_cursorIndexOfDimensionX)
        val _tmpDimensionY: Int
        _tmpDimensionY = _cursor.getInt(_cursorIndexOfDimensionY)
        val _tmpFileSize: Long
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize)
        val _tmpFileType: String
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
        val _tmpCreatedAt: Instant
        val _tmp_1: Long
        // created_at is a count of epoch milliseconds: a stored 1500 becomes the Instant 1.5
        // seconds after the epoch, and negative values fall before it.
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt)
        _tmpCreatedAt = fromEpochMilliseconds(_tmp_1)
        val _tmpColors: List<String>
        val _tmp_2: String
        // colors lives in one text column, and fromJsonToStringList turns it into the list of
        // strings the entity carries.
        _tmp_2 = _cursor.getString(_cursorIndexOfColors)
        _tmpColors = fromJsonToStringList(_tmp_2)
        val _tmpPath: String
        _tmpPath = _cursor.getString(_cursorIndexOfPath)
        // The three thumb columns are separate on the row and are regrouped into one ThumbsEntity
        // value for the entity's thumbs property.
        val _tmpThumbs: ThumbsEntity
        val _tmpThumbLarge: String
        _tmpThumbLarge = _cursor.getString(_cursorIndexOfThumbLarge)
        val _tmpThumbOriginal: String
        _tmpThumbOriginal = _cursor.getString(_cursorIndexOfThumbOriginal)
        val _tmpThumbSmall: String
        _tmpThumbSmall = _cursor.getString(_cursorIndexOfThumbSmall)
        _tmpThumbs =
            ThumbsEntity(large = _tmpThumbLarge, original = _tmpThumbOriginal, small = _tmpThumbSmall)
        // Named arguments tie each local to its property, so the reads above can be reordered
        // without mixing up fields of the same type, such as dimensionX and dimensionY.
        _result =
            WallpaperEntity(id = _tmpId, wallhavenId = _tmpWallhavenId, url = _tmpUrl, shortUrl =
            _tmpShortUrl, uploaderId = _tmpUploaderId, views = _tmpViews, favorites = _tmpFavorites,
            source = _tmpSource, purity = _tmpPurity, category = _tmpCategory, dimensionX =
            _tmpDimensionX, dimensionY = _tmpDimensionY, fileSize = _tmpFileSize, fileType =
            _tmpFileType, createdAt = _tmpCreatedAt, colors = _tmpColors, path = _tmpPath, thumbs =
            _tmpThumbs)
      } else {
        // An empty result is not an error: callers get null.
        _result = null
      }
      return _result
    } finally {
      // Both calls run whether mapping returned or threw. release hands the RoomSQLiteQuery back
      // to Room's pool, where another caller may acquire it, so this callable must not be called
      // again.
      _cursor.close()
      _statement.release()
    }
  }
}

/**
 * Maps every row of a bound query to a WallpaperEntity, keeping cursor order.
 */
class WallpaperEntityListCallable(
  private val dao: WallpapersDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<WallpaperEntity>> {
  /**
   * No matching rows give an empty list, never null.
   */
  public override fun call(): List<WallpaperEntity> {
    // Same open-then-try shape as the single-row reader: the finally below closes this cursor and
    // releases the statement.
    val _cursor: Cursor = query(dao.__db, _statement, false, null)
    try {
      // Indexes are resolved once and reused for every row, rather than looked up by name per row.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfWallhavenId: Int = getColumnIndexOrThrow(_cursor, "wallhaven_id")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfShortUrl: Int = getColumnIndexOrThrow(_cursor, "short_url")
      val _cursorIndexOfUploaderId: Int = getColumnIndexOrThrow(_cursor, "uploader_id")
      val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
      val _cursorIndexOfFavorites: Int = getColumnIndexOrThrow(_cursor, "favorites")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _cursorIndexOfPurity: Int = getColumnIndexOrThrow(_cursor, "purity")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfDimensionX: Int = getColumnIndexOrThrow(_cursor, "dimension_x")
      val _cursorIndexOfDimensionY: Int = getColumnIndexOrThrow(_cursor, "dimension_y")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_cursor, "file_type")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
      val _cursorIndexOfColors: Int = getColumnIndexOrThrow(_cursor, "colors")
      val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfThumbLarge: Int = getColumnIndexOrThrow(_cursor, "thumb_large")
      val _cursorIndexOfThumbOriginal: Int = getColumnIndexOrThrow(_cursor, "thumb_original")
      val _cursorIndexOfThumbSmall: Int = getColumnIndexOrThrow(_cursor, "thumb_small")
      // Pre-sized from getCount, so 40 rows allocate 40 slots once instead of growing the list
      // while reading.
      val _result: MutableList<WallpaperEntity> = ArrayList<WallpaperEntity>(_cursor.getCount())
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one, and
      // the loop stops when moveToNext returns false.
      while (_cursor.moveToNext()) {
        val _item: WallpaperEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpWallhavenId: String
        _tmpWallhavenId = _cursor.getString(_cursorIndexOfWallhavenId)
        val _tmpUrl: String
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpShortUrl: String
        _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl)
        // A NULL uploader_id stays null here, so the list can hold wallpapers both with and
        // without uploaders.
        val _tmpUploaderId: Long?
        if (_cursor.isNull(_cursorIndexOfUploaderId)) {
          _tmpUploaderId = null
        } else {
          _tmpUploaderId = _cursor.getLong(_cursorIndexOfUploaderId)
        }
        val _tmpViews: Int
        _tmpViews = _cursor.getInt(_cursorIndexOfViews)
        val _tmpFavorites: Int
        _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites)
        val _tmpSource: String
        _tmpSource = _cursor.getString(_cursorIndexOfSource)
        val _tmpPurity: Purity
        val _tmp: String
        // Purity is decoded row by row with the same converter as the single-row reader, so both
        // readers return the same Purity for the same stored text.
        _tmp = _cursor.getString(_cursorIndexOfPurity)
        _tmpPurity = fromPurityStr(_tmp)
        val _tmpCategory: String
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        val _tmpDimensionX: Int
        _tmpDimensionX = _cursor.getInt(_cursorIndexOfDimensionX)
        val _tmpDimensionY: Int
        _tmpDimensionY = _cursor.getInt(_cursorIndexOfDimensionY)
        val _tmpFileSize: Long
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize)
        val _tmpFileType: String
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
        val _tmpCreatedAt: Instant
        val _tmp_1: Long
        // Epoch milliseconds become an Instant; for example, 0 becomes the epoch itself.
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt)
        _tmpCreatedAt = fromEpochMilliseconds(_tmp_1)
        val _tmpColors: List<String>
        val _tmp_2: String
        _tmp_2 = _cursor.getString(_cursorIndexOfColors)
        _tmpColors = fromJsonToStringList(_tmp_2)
        val _tmpPath: String
        _tmpPath = _cursor.getString(_cursorIndexOfPath)
        val _tmpThumbs: ThumbsEntity
        val _tmpThumbLarge: String
        _tmpThumbLarge = _cursor.getString(_cursorIndexOfThumbLarge)
        val _tmpThumbOriginal: String
        _tmpThumbOriginal = _cursor.getString(_cursorIndexOfThumbOriginal)
        val _tmpThumbSmall: String
        _tmpThumbSmall = _cursor.getString(_cursorIndexOfThumbSmall)
        _tmpThumbs =
            ThumbsEntity(large = _tmpThumbLarge, original = _tmpThumbOriginal, small = _tmpThumbSmall)
        // One new entity is built per row, with the same named arguments as the single-row reader.
        _item =
            WallpaperEntity(id = _tmpId, wallhavenId = _tmpWallhavenId, url = _tmpUrl, shortUrl =
            _tmpShortUrl, uploaderId = _tmpUploaderId, views = _tmpViews, favorites = _tmpFavorites,
            source = _tmpSource, purity = _tmpPurity, category = _tmpCategory, dimensionX =
            _tmpDimensionX, dimensionY = _tmpDimensionY, fileSize = _tmpFileSize, fileType =
            _tmpFileType, createdAt = _tmpCreatedAt, colors = _tmpColors, path = _tmpPath, thumbs =
            _tmpThumbs)
        // Rows are appended in the order the cursor delivers them.
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}

/**
 * Reads the first column of each row as a String, whatever that column is called.
 */
class StringListCallable(
  private val dao: WallpapersDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<String>> {
  public override fun call(): List<String> {
    val _cursor: Cursor = query(dao.__db, _statement, false, null)
    try {
      // Sized from the row count; an empty result returns an empty list.
      val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: String
        // Column 0 is read by position, so the query must put the wanted value first. A NULL there
        // fails the non-null String declaration with an exception.
        _item = _cursor.getString(0)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is released even when reading throws.
      _cursor.close()
      _statement.release()
    }
  }
}

/**
 * Loads wallpapers with their uploader and tags. It uses one query for the wallpapers and batched
 * IN queries for the relations, instead of one lookup per row.
 */
class WallpaperWithUploaderAndTagsListCallable(
  private val dao: WallpapersDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<WallpaperWithUploaderAndTags>> {
  /**
   * Reads the rows and both relations inside one transaction, so both lookups see the same state
   * the wallpaper rows came from. setTransactionSuccessful runs only once every row is built, and
   * the outer finally always ends the transaction.
   */
  public override fun call(): List<WallpaperWithUploaderAndTags> {
    dao.__db.beginTransaction()
    try {
      // Unlike the plain readers, this cursor is passed true. It is walked twice: once for keys,
      // and again after a rewind to build the results.
      val _cursor: Cursor = query(dao.__db, _statement, true, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfWallhavenId: Int = getColumnIndexOrThrow(_cursor, "wallhaven_id")
        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
        val _cursorIndexOfShortUrl: Int = getColumnIndexOrThrow(_cursor, "short_url")
        val _cursorIndexOfUploaderId: Int = getColumnIndexOrThrow(_cursor, "uploader_id")
        val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
        val _cursorIndexOfFavorites: Int = getColumnIndexOrThrow(_cursor, "favorites")
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfPurity: Int = getColumnIndexOrThrow(_cursor, "purity")
        val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
        val _cursorIndexOfDimensionX: Int = getColumnIndexOrThrow(_cursor, "dimension_x")
        val _cursorIndexOfDimensionY: Int = getColumnIndexOrThrow(_cursor, "dimension_y")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_cursor, "file_type")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfColors: Int = getColumnIndexOrThrow(_cursor, "colors")
        val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
        val _cursorIndexOfThumbLarge: Int = getColumnIndexOrThrow(_cursor, "thumb_large")
        val _cursorIndexOfThumbOriginal: Int = getColumnIndexOrThrow(_cursor, "thumb_original")
        val _cursorIndexOfThumbSmall: Int = getColumnIndexOrThrow(_cursor, "thumb_small")
        // Maps each uploader id to its entity. Every collected id starts mapped to null and stays
        // null if the uploaders table has no row for it.
        val _collectionUploader: LongSparseArray<UploaderEntity?> = LongSparseArray<UploaderEntity?>()
        // Maps each wallpaper id to its tag list. The DAO's tag fetch appends into these exact
        // list objects, so the lists must exist before the fetch runs.
        val _collectionTags: LongSparseArray<ArrayList<TagEntity>> = LongSparseArray<ArrayList<TagEntity>>()
        // first pass collects the keys of the related rows
        while (_cursor.moveToNext()) {
          val _tmpKey: Long?
          if (_cursor.isNull(_cursorIndexOfUploaderId)) {
            _tmpKey = null
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfUploaderId)
          }
          // Only real uploader ids are collected. Putting an id that is already present just
          // writes null over null, so 10 wallpapers sharing 2 uploaders leave 2 keys.
          if (_tmpKey != null) {
            _collectionUploader.put(_tmpKey, null)
          }
          val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfId)
          // containsKey keeps the first list when an id repeats, so repeated rows for one
          // wallpaper share a single list rather than the later one replacing it.
          if (!_collectionTags.containsKey(_tmpKey_1)) {
            _collectionTags.put(_tmpKey_1, ArrayList<TagEntity>())
          }
        }
        // Rewinds to before row one; without it, the second loop's moveToNext would return false
        // at once and the result would be empty.
        _cursor.moveToPosition(-1)
        // Both fetches fill the maps in place, so they must run between the two passes. Before the
        // first pass the maps are empty, and skipping the fetches leaves every uploader null and
        // every tag list empty.
        dao.__fetchRelationshipuploadersAscomAmmarWallflowDataDbEntityUploaderEntity(_collectionUploader)
        dao.__fetchRelationshiptagsAscomAmmarWallflowDataDbEntityTagEntity(_collectionTags)
        // Pre-sized to the row count seen in the first pass.
        val _result: MutableList<WallpaperWithUploaderAndTags> =
            ArrayList<WallpaperWithUploaderAndTags>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: WallpaperWithUploaderAndTags
          val _tmpWallpaper: WallpaperEntity
          val _tmpId: Long
          // The wallpaper itself is mapped exactly as in the plain list reader; only the uploader
          // and tags below differ.
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpWallhavenId: String
          _tmpWallhavenId = _cursor.getString(_cursorIndexOfWallhavenId)
          val _tmpUrl: String
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          val _tmpShortUrl: String
          _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl)
          val _tmpUploaderId: Long?
          if (_cursor.isNull(_cursorIndexOfUploaderId)) {
            _tmpUploaderId = null
          } else {
            _tmpUploaderId = _cursor.getLong(_cursorIndexOfUploaderId)
          }
          val _tmpViews: Int
          _tmpViews = _cursor.getInt(_cursorIndexOfViews)
          val _tmpFavorites: Int
          _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites)
          val _tmpSource: String
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
          val _tmpPurity: Purity
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfPurity)
          _tmpPurity = fromPurityStr(_tmp)
          val _tmpCategory: String
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
          val _tmpDimensionX: Int
          _tmpDimensionX = _cursor.getInt(_cursorIndexOfDimensionX)
          val _tmpDimensionY: Int
          _tmpDimensionY = _cursor.getInt(_cursorIndexOfDimensionY)
          val _tmpFileSize: Long
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize)
          val _tmpFileType: String
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
          val _tmpCreatedAt: Instant
          val _tmp_1: Long
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt)
          _tmpCreatedAt = fromEpochMilliseconds(_tmp_1)
          val _tmpColors: List<String>
          val _tmp_2: String
          _tmp_2 = _cursor.getString(_cursorIndexOfColors)
          _tmpColors = fromJsonToStringList(_tmp_2)
          val _tmpPath: String
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
          val _tmpThumbs: ThumbsEntity
          val _tmpThumbLarge: String
          _tmpThumbLarge = _cursor.getString(_cursorIndexOfThumbLarge)
          val _tmpThumbOriginal: String
          _tmpThumbOriginal = _cursor.getString(_cursorIndexOfThumbOriginal)
          val _tmpThumbSmall: String
          _tmpThumbSmall = _cursor.getString(_cursorIndexOfThumbSmall)
          _tmpThumbs =
              ThumbsEntity(large = _tmpThumbLarge, original = _tmpThumbOriginal, small = _tmpThumbSmall)
          _tmpWallpaper =
              WallpaperEntity(id = _tmpId, wallhavenId = _tmpWallhavenId, url = _tmpUrl, shortUrl =
              _tmpShortUrl, uploaderId = _tmpUploaderId, views = _tmpViews, favorites = _tmpFavorites,
              source = _tmpSource, purity = _tmpPurity, category = _tmpCategory, dimensionX =
              _tmpDimensionX, dimensionY = _tmpDimensionY, fileSize = _tmpFileSize, fileType =
              _tmpFileType, createdAt = _tmpCreatedAt, colors = _tmpColors, path = _tmpPath, thumbs =
              _tmpThumbs)
          // The uploader id is read again for the lookup. A null id and an id the fetch did not
          // find both give a null uploader.
          val _tmpUploader: UploaderEntity?
          val _tmpKey_2: Long?
          if (_cursor.isNull(_cursorIndexOfUploaderId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfUploaderId)
          }
          if (_tmpKey_2 != null) {
            // Wallpapers with the same uploader id get the same UploaderEntity instance from the
            // map.
            _tmpUploader = _collectionUploader.get(_tmpKey_2)
          } else {
            _tmpUploader = null
          }
          // The first pass stored a list under every id, so this lookup finds one; if it did not,
          // checkNotNull would throw IllegalStateException. A wallpaper without tags gets its
          // empty list.
          val _tmpTagsCollection: ArrayList<TagEntity> =
              checkNotNull(_collectionTags.get(_cursor.getLong(_cursorIndexOfId)))
          _item = WallpaperWithUploaderAndTags(_tmpWallpaper, _tmpUploader, _tmpTagsCollection)
          _result.add(_item)
        }
        // Reached only after the loop finishes; a throw anywhere above skips this line, and
        // endTransaction then rolls the transaction back.
        dao.__db.setTransactionSuccessful()
        return _result
      } finally {
        // The inner finally closes the cursor and frees the statement before the outer finally
        // ends the transaction.
        _cursor.close()
        _statement.release()
      }
    } finally {
      dao.__db.endTransaction()
    }
  }
}

/**
 * Single-result twin of the list variant: it runs the same two passes and relation fetches but
 * returns only the first row, or null.
 */
class WallpaperWithUploaderAndTagsCallable(
  private val dao: WallpapersDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<WallpaperWithUploaderAndTags?> {
  /**
   * Returns null when the query matched nothing. Extra rows still have their keys collected and
   * relations fetched, but only the first row is returned.
   */
  public override fun call(): WallpaperWithUploaderAndTags? {
    dao.__db.beginTransaction()
    try {
      // Same true flag and double walk as the list variant.
      val _cursor: Cursor = query(dao.__db, _statement, true, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfWallhavenId: Int = getColumnIndexOrThrow(_cursor, "wallhaven_id")
        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
        val _cursorIndexOfShortUrl: Int = getColumnIndexOrThrow(_cursor, "short_url")
        val _cursorIndexOfUploaderId: Int = getColumnIndexOrThrow(_cursor, "uploader_id")
        val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
        val _cursorIndexOfFavorites: Int = getColumnIndexOrThrow(_cursor, "favorites")
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfPurity: Int = getColumnIndexOrThrow(_cursor, "purity")
        val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
        val _cursorIndexOfDimensionX: Int = getColumnIndexOrThrow(_cursor, "dimension_x")
        val _cursorIndexOfDimensionY: Int = getColumnIndexOrThrow(_cursor, "dimension_y")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_cursor, "file_type")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfColors: Int = getColumnIndexOrThrow(_cursor, "colors")
        val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
        val _cursorIndexOfThumbLarge: Int = getColumnIndexOrThrow(_cursor, "thumb_large")
        val _cursorIndexOfThumbOriginal: Int = getColumnIndexOrThrow(_cursor, "thumb_original")
        val _cursorIndexOfThumbSmall: Int = getColumnIndexOrThrow(_cursor, "thumb_small")
        val _collectionUploader: LongSparseArray<UploaderEntity?> = LongSparseArray<UploaderEntity?>()
        val _collectionTags: LongSparseArray<ArrayList<TagEntity>> = LongSparseArray<ArrayList<TagEntity>>()
        // first pass collects the keys of the related rows
        while (_cursor.moveToNext()) {
          val _tmpKey: Long?
          if (_cursor.isNull(_cursorIndexOfUploaderId)) {
            _tmpKey = null
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfUploaderId)
          }
          if (_tmpKey != null) {
            _collectionUploader.put(_tmpKey, null)
          }
          val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfId)
          if (!_collectionTags.containsKey(_tmpKey_1)) {
            _collectionTags.put(_tmpKey_1, ArrayList<TagEntity>())
          }
        }
        _cursor.moveToPosition(-1)
        // With an empty result both maps are empty, and each fetch returns immediately at its
        // isEmpty check.
        dao.__fetchRelationshipuploadersAscomAmmarWallflowDataDbEntityUploaderEntity(_collectionUploader)
        dao.__fetchRelationshiptagsAscomAmmarWallflowDataDbEntityTagEntity(_collectionTags)
        // Assigned once in the branches below: the built bundle when a first row exists, null
        // otherwise.
        val _result: WallpaperWithUploaderAndTags?
        if (_cursor.moveToFirst()) {
          val _tmpWallpaper: WallpaperEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpWallhavenId: String
          _tmpWallhavenId = _cursor.getString(_cursorIndexOfWallhavenId)
          val _tmpUrl: String
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          val _tmpShortUrl: String
          _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl)
          val _tmpUploaderId: Long?
          if (_cursor.isNull(_cursorIndexOfUploaderId)) {
            _tmpUploaderId = null
          } else {
            _tmpUploaderId = _cursor.getLong(_cursorIndexOfUploaderId)
          }
          val _tmpViews: Int
          _tmpViews = _cursor.getInt(_cursorIndexOfViews)
          val _tmpFavorites: Int
          _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites)
          val _tmpSource: String
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
          val _tmpPurity: Purity
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfPurity)
          _tmpPurity = fromPurityStr(_tmp)
          val _tmpCategory: String
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
          val _tmpDimensionX: Int
          _tmpDimensionX = _cursor.getInt(_cursorIndexOfDimensionX)
          val _tmpDimensionY: Int
          _tmpDimensionY = _cursor.getInt(_cursorIndexOfDimensionY)
          val _tmpFileSize: Long
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize)
          val _tmpFileType: String
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
          val _tmpCreatedAt: Instant
          val _tmp_1: Long
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt)
          _tmpCreatedAt = fromEpochMilliseconds(_tmp_1)
          val _tmpColors: List<String>
          val _tmp_2: String
          _tmp_2 = _cursor.getString(_cursorIndexOfColors)
          _tmpColors = fromJsonToStringList(_tmp_2)
          val _tmpPath: String
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
          val _tmpThumbs: ThumbsEntity
          val _tmpThumbLarge: String
          _tmpThumbLarge = _cursor.getString(_cursorIndexOfThumbLarge)
          val _tmpThumbOriginal: String
          _tmpThumbOriginal = _cursor.getString(_cursorIndexOfThumbOriginal)
          val _tmpThumbSmall: String
          _tmpThumbSmall = _cursor.getString(_cursorIndexOfThumbSmall)
          _tmpThumbs =
              ThumbsEntity(large = _tmpThumbLarge, original = _tmpThumbOriginal, small = _tmpThumbSmall)
          _tmpWallpaper =
              WallpaperEntity(id = _tmpId, wallhavenId = _tmpWallhavenId, url = _tmpUrl, shortUrl =
              _tmpShortUrl, uploaderId = _tmpUploaderId, views = _tmpViews, favorites = _tmpFavorites,
              source = _tmpSource, purity = _tmpPurity, category = _tmpCategory, dimensionX =
              _tmpDimensionX, dimensionY = _tmpDimensionY, fileSize = _tmpFileSize, fileType =
              _tmpFileType, createdAt = _tmpCreatedAt, colors = _tmpColors, path = _tmpPath, thumbs =
              _tmpThumbs)
          val _tmpUploader: UploaderEntity?
          val _tmpKey_2: Long?
          if (_cursor.isNull(_cursorIndexOfUploaderId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfUploaderId)
          }
          if (_tmpKey_2 != null) {
            // The uploader and tag lookups follow the same rules as the list variant: a missing
            // uploader gives null, and no tags gives an empty list.
            _tmpUploader = _collectionUploader.get(_tmpKey_2)
          } else {
            _tmpUploader = null
          }
          val _tmpTagsCollection: ArrayList<TagEntity> =
              checkNotNull(_collectionTags.get(_cursor.getLong(_cursorIndexOfId)))
          _result = WallpaperWithUploaderAndTags(_tmpWallpaper, _tmpUploader, _tmpTagsCollection)
        } else {
          _result = null
        }
        // Committed on both the found path and the null path, since neither is an error.
        dao.__db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      dao.__db.endTransaction()
    }
  }
}
