/*
 * Runs bulk writes inside one transaction each. One callable inserts wallpapers and returns their
 * row ids; the other inserts wallpaper-tag links. Each commits only after the adapter call
 * returns, so an exception rolls back the whole batch.
 */
package com.raltelin.wallflow.data.db.dao

import com.raltelin.wallflow.data.db.entity.WallpaperEntity
import com.raltelin.wallflow.data.db.entity.WallpaperTagsEntity

import java.util.concurrent.Callable

class WallpaperCollectionCallable(
  private val dao: WallpapersDao_Impl,
  private val wallpapers: Collection<WallpaperEntity>,
) : Callable<List<Long>> {
  public override fun call(): List<Long> {
    dao.__db.beginTransaction()
    try {
      // One id per element, collected while the adapter walks the collection.
      val _result: List<Long> =
          dao.__insertionAdapterOfWallpaperEntity.insertAndReturnIdsList(wallpapers)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}

class WallpaperTagsCollectionCallable(
  private val dao: WallpapersDao_Impl,
  private val wallpaperTags: Collection<WallpaperTagsEntity>,
) : Callable<Unit> {
  public override fun call() {
    dao.__db.beginTransaction()
    try {
      dao.__insertionAdapterOfWallpaperTagsEntity.insert(wallpaperTags)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
