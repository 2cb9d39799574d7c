/*
 * Deletes one wallpaper's tag mappings. It binds the wallpaper id to the DAO's shared prepared
 * statement and runs the delete inside a transaction. The outer finally releases the statement
 * even if the delete throws.
 */
package com.raltelin.wallflow.data.db.dao

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class DeleteWallpaperTagMappingsCallable(
    private val dao: WallpapersDao_Impl,
    private val wallpaperId: Long,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteWallpaperTagMappings.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, wallpaperId)
    try {
      dao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.__db.setTransactionSuccessful()
      } finally {
        dao.__db.endTransaction()
      }
    } finally {
      dao.__preparedStmtOfDeleteWallpaperTagMappings.release(_stmt)
    }
  }
}
