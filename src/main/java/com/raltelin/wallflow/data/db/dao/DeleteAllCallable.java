/*
 * Runs one DAO's delete-all statement as a Room callable: id 0 casts dao to ViewedDao_Impl, and
 * any other id casts it to WallhavenPopularTagsDao_Impl. Each branch acquires that DAO's shared
 * __preparedStmtOfDeleteAll, runs it inside a transaction on the DAO's __db, and hands the
 * statement back even when the update fails.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenPopularTagsDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * 对应的数据库操作语句
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteAllCallable implements Callable<Unit> {

  public final Object dao;

  // id must match the runtime type of dao, or the cast in the chosen branch throws
  // ClassCastException.
  public DeleteAllCallable(final int id, final Object dao) {
    this.id = id;
    this.dao = dao;
  }

  public final int id;

  @Override
  public Unit call() {
    switch (id) {
      case 0: {
        deleteAllViewed();
        return Unit.INSTANCE;
      }
      default: {
        deleteAllPopularTags();
        return Unit.INSTANCE;
      }
    }
  }

  private void deleteAllViewed() {
    final SharedSQLiteStatement _stmtDeleteAll = (((ViewedDao_Impl) this.dao)).__preparedStmtOfDeleteAll;
    // acquire hands out a compiled statement that must go back through release, so the outer
    // finally returns it even when beginTransaction or the update throws.
    final SupportSQLiteStatement _stmtDeleteAll_1 = _stmtDeleteAll.acquire();
    try {
      ((ViewedDao_Impl) this.dao).__db.beginTransaction();
      // endTransaction commits only if setTransactionSuccessful ran, so an exception from
      // executeUpdateDelete rolls the delete back.
      try {
        _stmtDeleteAll_1.executeUpdateDelete();
        ((ViewedDao_Impl) this.dao).__db.setTransactionSuccessful();
      } finally {
        ((ViewedDao_Impl) this.dao).__db.endTransaction();
      }
    } finally {
      _stmtDeleteAll.release(_stmtDeleteAll_1);
    }
  }

  // Same steps as deleteAllViewed, run against the popular-tags DAO's delete statement.
  private void deleteAllPopularTags() {
    final SharedSQLiteStatement _stmtDeleteAll = (((WallhavenPopularTagsDao_Impl) this.dao)).__preparedStmtOfDeleteAll;
    final SupportSQLiteStatement _stmtDeleteAll_1 = _stmtDeleteAll.acquire();
    try {
      ((WallhavenPopularTagsDao_Impl) this.dao).__db.beginTransaction();
      try {
        _stmtDeleteAll_1.executeUpdateDelete();
        ((WallhavenPopularTagsDao_Impl) this.dao).__db.setTransactionSuccessful();
      } finally {
        ((WallhavenPopularTagsDao_Impl) this.dao).__db.endTransaction();
      }
    } finally {
      _stmtDeleteAll.release(_stmtDeleteAll_1);
    }
  }
}
