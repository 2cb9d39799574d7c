/*
 * Runs an array of wallpapers through either the insert adapter or the update adapter inside a
 * single transaction, committing only after the adapter returns. If the adapter throws,
 * endTransaction rolls back every row of the batch.
 */
package com.raltelin.wallflow.data.db.dao

import com.raltelin.wallflow.data.db.entity.WallpaperEntity

import java.util.concurrent.Callable

class WallpaperEntitiesInsertCallable(
  private val dao: WallpapersDao_Impl,
  private val entitys: Array<out WallpaperEntity>,
) : Callable<List<Long>> {
  public override fun call(): List<Long> {
    dao.__db.beginTransaction()
    try {
      val _result: List<Long> =
          dao.__insertionAdapterOfWallpaperEntity.insertAndReturnIdsList(entitys)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}

class WallpaperEntitiesCallable(
  private val dao: WallpapersDao_Impl,
  private val entitys: Array<out WallpaperEntity>,
) : Callable<Unit> {
  public override fun call() {
    dao.__db.beginTransaction()
    try {
      // handleMultiple's count of updated rows is not passed on.
      dao.__updateAdapterOfWallpaperEntity.handleMultiple(entitys)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
