/*
 * Pages through wallpaper rows for the Paging library. The LimitOffsetPagingSource base runs the
 * given query one page at a time with LIMIT and OFFSET and hands each page's cursor to
 * convertRows. The tables passed in are watched, so a write to any of them invalidates this source
 * and a new one must load. convertRows only reads each page forward and leaves closing the cursor
 * to its caller.
 */
package com.raltelin.wallflow.data.db.dao

import android.annotation.SuppressLint
import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow

import com.raltelin.wallflow.data.db.converters.fromJsonToStringList
import com.raltelin.wallflow.data.db.converters.fromPurityStr
import com.raltelin.wallflow.data.db.entity.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.WallpaperEntity
import com.raltelin.wallflow.model.Purity

import kotlinx.datetime.Instant
import kotlinx.datetime.Instant.Companion.fromEpochMilliseconds

/**
 * The lint suppression covers extending LimitOffsetPagingSource, which Room marks as restricted
 * API.
 */
@SuppressLint("RestrictedApi")
class WallpapersPagingSource(
  query: RoomSQLiteQuery,
  database: RoomDatabase,
  vararg tables: String
) : LimitOffsetPagingSource<WallpaperEntity>(query, database, *tables) {
  /**
   * Called once per loaded page. Column indexes are looked up per call by name, so any column
   * order works, but each listed column must be present or IllegalArgumentException is thrown.
   */
  public override fun convertRows(cursor: Cursor): List<WallpaperEntity> {
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfWallhavenId: Int = getColumnIndexOrThrow(cursor, "wallhaven_id")
    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(cursor, "url")
    val _cursorIndexOfShortUrl: Int = getColumnIndexOrThrow(cursor, "short_url")
    val _cursorIndexOfUploaderId: Int = getColumnIndexOrThrow(cursor, "uploader_id")
    val _cursorIndexOfViews: Int = getColumnIndexOrThrow(cursor, "views")
    val _cursorIndexOfFavorites: Int = getColumnIndexOrThrow(cursor, "favorites")
    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(cursor, "source")
    val _cursorIndexOfPurity: Int = getColumnIndexOrThrow(cursor, "purity")
    val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(cursor, "category")
    val _cursorIndexOfDimensionX: Int = getColumnIndexOrThrow(cursor, "dimension_x")
    val _cursorIndexOfDimensionY: Int = getColumnIndexOrThrow(cursor, "dimension_y")
    val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(cursor, "file_size")
    val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(cursor, "file_type")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfColors: Int = getColumnIndexOrThrow(cursor, "colors")
    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(cursor, "path")
    val _cursorIndexOfThumbLarge: Int = getColumnIndexOrThrow(cursor, "thumb_large")
    val _cursorIndexOfThumbOriginal: Int = getColumnIndexOrThrow(cursor, "thumb_original")
    val _cursorIndexOfThumbSmall: Int = getColumnIndexOrThrow(cursor, "thumb_small")
    // Pre-sized to the page's row count, so a page of 20 allocates 20 slots up front.
    val _result: MutableList<WallpaperEntity> = ArrayList<WallpaperEntity>(cursor.getCount())
    // The loop starts from wherever the cursor stands; a cursor before its first row yields every
    // row of the page.
    while (cursor.moveToNext()) {
      val _item: WallpaperEntity
      val _tmpId: Long
      _tmpId = cursor.getLong(_cursorIndexOfId)
      val _tmpWallhavenId: String
      _tmpWallhavenId = cursor.getString(_cursorIndexOfWallhavenId)
      val _tmpUrl: String
      _tmpUrl = cursor.getString(_cursorIndexOfUrl)
      val _tmpShortUrl: String
      _tmpShortUrl = cursor.getString(_cursorIndexOfShortUrl)
      // Only uploader_id may be NULL; it maps to a null Long instead of going through getLong.
      val _tmpUploaderId: Long?
      if (cursor.isNull(_cursorIndexOfUploaderId)) {
        _tmpUploaderId = null
      } else {
        _tmpUploaderId = cursor.getLong(_cursorIndexOfUploaderId)
      }
      val _tmpViews: Int
      _tmpViews = cursor.getInt(_cursorIndexOfViews)
      val _tmpFavorites: Int
      _tmpFavorites = cursor.getInt(_cursorIndexOfFavorites)
      val _tmpSource: String
      _tmpSource = cursor.getString(_cursorIndexOfSource)
      val _tmpPurity: Purity
      val _tmp: String
      _tmp = cursor.getString(_cursorIndexOfPurity)
      // Stored purity text becomes a Purity through the same converter the DAO callables use.
      _tmpPurity = fromPurityStr(_tmp)
      val _tmpCategory: String
      _tmpCategory = cursor.getString(_cursorIndexOfCategory)
      val _tmpDimensionX: Int
      _tmpDimensionX = cursor.getInt(_cursorIndexOfDimensionX)
      val _tmpDimensionY: Int
      _tmpDimensionY = cursor.getInt(_cursorIndexOfDimensionY)
      val _tmpFileSize: Long
      _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize)
      val _tmpFileType: String
      _tmpFileType = cursor.getString(_cursorIndexOfFileType)
      val _tmpCreatedAt: Instant
      val _tmp_1: Long
      _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt)
      // Epoch milliseconds become an Instant: a stored 86400000 is one day after the epoch.
      _tmpCreatedAt = fromEpochMilliseconds(_tmp_1)
      val _tmpColors: List<String>
      val _tmp_2: String
      _tmp_2 = cursor.getString(_cursorIndexOfColors)
      // The colors text is decoded into a list of strings by fromJsonToStringList.
      _tmpColors = fromJsonToStringList(_tmp_2)
      val _tmpPath: String
      _tmpPath = cursor.getString(_cursorIndexOfPath)
      val _tmpThumbs: ThumbsEntity
      val _tmpThumbLarge: String
      _tmpThumbLarge = cursor.getString(_cursorIndexOfThumbLarge)
      val _tmpThumbOriginal: String
      _tmpThumbOriginal = cursor.getString(_cursorIndexOfThumbOriginal)
      val _tmpThumbSmall: String
      _tmpThumbSmall = cursor.getString(_cursorIndexOfThumbSmall)
      // The three thumb columns are regrouped into one ThumbsEntity.
      _tmpThumbs =
          ThumbsEntity(large = _tmpThumbLarge, original = _tmpThumbOriginal, small = _tmpThumbSmall)
      _item = WallpaperEntity(id = _tmpId, wallhavenId = _tmpWallhavenId, url = _tmpUrl, shortUrl =
          _tmpShortUrl, uploaderId = _tmpUploaderId, views = _tmpViews, favorites = _tmpFavorites,
          source = _tmpSource, purity = _tmpPurity, category = _tmpCategory, dimensionX =
          _tmpDimensionX, dimensionY = _tmpDimensionY, fileSize = _tmpFileSize, fileType =
          _tmpFileType, createdAt = _tmpCreatedAt, colors = _tmpColors, path = _tmpPath, thumbs =
          _tmpThumbs)
      _result.add(_item)
    }
    // Rows come back in cursor order; an empty page gives an empty list.
    return _result
  }
}
