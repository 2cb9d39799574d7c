/*
 * Runs exactly one Room DAO operation, chosen by an integer, as a Callable that returns Object.
 * The caller supplies the DAO implementation as owner, a branch id and an argument. call()
 * switches on the id to a private method, which casts owner to one DAO implementation and argument
 * to the type that operation expects. Write branches wrap an adapter call or a shared statement in
 * begin, mark-successful and end transaction calls. Read branches run a RoomSQLiteQuery through
 * DBUtil.query, map the first row (or, for popular tags, every row) into entities, then close the
 * cursor and release the query. The fields are final, so one instance always repeats the same
 * operation on the same argument.
 */
package com.raltelin.wallflow.data.db.dao;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.collection.LongSparseArray;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao_Impl;
import com.raltelin.wallflow.data.db.dao.search.SearchHistoryDao_Impl;
import com.raltelin.wallflow.data.db.dao.search.SearchQueryDao_Impl;
import com.raltelin.wallflow.data.db.dao.search.SearchQueryRemoteKeysDao_Impl;
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenPopularTagsDao_Impl;
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenUploadersDao_Impl;
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditSearchQueryWallpapersDao_Impl;
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao_Impl;
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenSearchQueryWallpapersDao_Impl;
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao_Impl;
import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity;
import com.raltelin.wallflow.data.db.entity.FavoriteEntity;
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity;
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity;
import com.raltelin.wallflow.data.db.entity.RateLimitEntity;
import com.raltelin.wallflow.data.db.entity.ViewedEntity;
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity;
import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity;
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity;
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenAvatarEntity;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenPopularTagEntity;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenPopularTagWithDetails;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity;
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity;
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity;
import com.raltelin.wallflow.model.OnlineSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.datetime.Instant;


/**
 * 对应的数据库操作语句
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoOperationCallable implements Callable<Object> {

  // The DAO whose database, adapters and statements the chosen branch uses. Each branch casts it
  // to one fixed DAO type.
  public final Object owner;

  // The argument for the chosen branch. It can be an entity, an array or collection of entities, a
  // name or query string, or a RoomSQLiteQuery for the read branches.
  public final Object argument;

  // id, owner and argument must be chosen together. A mismatch fails with ClassCastException
  // only when call() runs, not here.
  public DaoOperationCallable(final Object owner, final int id, final Object argument) {
    // Nothing is validated or copied here. The argument reference is kept as passed, so an array
    // or collection that is changed before call() runs is written in its changed state.
    this.id = id;
    this.owner = owner;
    this.argument = argument;
  }

  // Selects which DAO operation call() runs
  public final int id;

  // Branches 4, 8, 16, 17, 19, 21, 22, 23, 25, 26 and 28 return their result; the others return
  // Unit.INSTANCE. Any id outside 0 to 28, including a negative one, runs upsertWallpaperUploaderMappings.
  @Override
  public Object call() {
    // The branch number is the only link between a caller and an operation. Renumbering a case
    // silently sends existing callers to a different DAO. For example, id 9 casts owner to
    // RateLimitDao_Impl and argument to a single RateLimitEntity.
    switch (id) {
      // Ids 0 and 10 both use ViewedDao_Impl, but 0 upserts one ViewedEntity while 10 inserts a
      // Collection of them. Swapping the two ids fails at the argument cast.
      case 0: {
        upsertViewed();
        return Unit.INSTANCE;
      }
      case 1: {
        upsertAutoWallpaperHistory();
        return Unit.INSTANCE;
      }
      case 2: {
        insertFavorites();
        return Unit.INSTANCE;
      }
      // Ids 2 and 3 share FavoriteDao_Impl. 2 expects a Collection of favorites and 3 expects a
      // single FavoriteEntity.
      case 3: {
        upsertFavorite();
        return Unit.INSTANCE;
      }
      // Here the argument must be the prepared RoomSQLiteQuery, not an entity. The result is a
      // LastUpdatedEntity, or null when no row matches.
      case 4: {
        return getLastUpdated();
      }
      case 5: {
        upsertLastUpdated();
        return Unit.INSTANCE;
      }
      case 6: {
        deleteObjectDetectionModel();
        return Unit.INSTANCE;
      }
      case 7: {
        upsertObjectDetectionModels();
        return Unit.INSTANCE;
      }
      // The argument is a RoomSQLiteQuery. The returned RateLimitEntity may be null, and so may
      // its limit, remaining and reset values.
      case 8: {
        return getRateLimit();
      }
      case 9: {
        upsertRateLimit();
        return Unit.INSTANCE;
      }
      case 10: {
        insertViewed();
        return Unit.INSTANCE;
      }
      case 11: {
        deleteSavedSearchByName();
        return Unit.INSTANCE;
      }
      // 12 takes one SavedSearchEntity and 13 takes any Iterable of them. Both go through the same
      // upsertion adapter on SavedSearchDao_Impl.
      case 12: {
        upsertSavedSearch();
        return Unit.INSTANCE;
      }
      case 13: {
        upsertSavedSearches();
        return Unit.INSTANCE;
      }
      case 14: {
        deleteSearchHistoryByQuery();
        return Unit.INSTANCE;
      }
      case 15: {
        upsertSearchHistory();
        return Unit.INSTANCE;
      }
      // Unlike the other upserts, 16 hands back the adapter's list of row ids instead of Unit.
      case 16: {
        return upsertSearchQueries();
      }
      case 17: {
        return getSearchQueryRemoteKey();
      }
      case 18: {
        insertSearchQueryRemoteKey();
        return Unit.INSTANCE;
      }
      case 19: {
        return getPopularTagsWithDetails();
      }
      case 20: {
        insertPopularTags();
        return Unit.INSTANCE;
      }
      case 21: {
        return getUploader();
      }
      // Ids 21 and 22 both target WallhavenUploadersDao_Impl. 21 reads through a query and 22
      // inserts an array of uploaders, returning their ids.
      case 22: {
        return insertUploaders();
      }
      case 23: {
        // 23 and 26 return a nullable Integer, taken from column 0 of the query's first row,
        // against the Reddit and Wallhaven link DAOs respectively.
        return getRedditMaxOrder();
      }
      case 24: {
        insertRedditSearchQueryWallpapers();
        return Unit.INSTANCE;
      }
      case 25: {
        return insertRedditWallpapers();
      }
      case 26: {
        return getWallhavenMaxOrder();
      }
      case 27: {
        insertWallhavenSearchQueryWallpapers();
        return Unit.INSTANCE;
      }
      case 28: {
        return insertWallhavenWallpapers();
      }
      // This branch is the only path to upsertWallpaperUploaderMappings. It requires a
      // WallhavenWallpapersDao_Impl owner and a WallhavenWallpaperUploaderEntity array, so an
      // unmatched id paired with any other owner fails with ClassCastException.
      default: {
        upsertWallpaperUploaderMappings();
        return Unit.INSTANCE;
      }
    }
  }

  // Every write branch has this shape. setTransactionSuccessful is reached only if the adapter
  // call returns, so an exception leaves the transaction unmarked and endTransaction rolls
  // it back.
  private void upsertViewed() {
    ((ViewedDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((ViewedDao_Impl) this.owner).__upsertionAdapterOfViewedEntity.upsert((ViewedEntity) argument);
      ((ViewedDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((ViewedDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // The whole array is upserted in one transaction, so either every entry is written or none is.
  private void upsertAutoWallpaperHistory() {
    ((AutoWallpaperHistoryDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((AutoWallpaperHistoryDao_Impl) this.owner).__upsertionAdapterOfAutoWallpaperHistoryEntity.upsert((AutoWallpaperHistoryEntity[]) argument);
      ((AutoWallpaperHistoryDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((AutoWallpaperHistoryDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Inserts the collection in one transaction. An exception on any element undoes the elements
  // already inserted.
  private void insertFavorites() {
    ((FavoriteDao_Impl) this.owner).__db.beginTransaction();
    // The generic cast is unchecked, so a collection holding other element types passes this line
    // and fails only when the adapter reaches such an element. By then the transaction is open, so
    // the failure rolls back the earlier elements.
    try {
      ((FavoriteDao_Impl) this.owner).__insertionAdapterOfFavoriteEntity.insert((Collection<FavoriteEntity>) argument);
      ((FavoriteDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((FavoriteDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Single favorite upsert in its own transaction.
  private void upsertFavorite() {
    ((FavoriteDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((FavoriteDao_Impl) this.owner).__upsertionAdapterOfFavoriteEntity.upsert((FavoriteEntity) argument);
      ((FavoriteDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((FavoriteDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Reads at most one row: moveToFirst takes the first match, and an empty result returns null.
  // The query is released in finally, so the caller must not run it again.
  private LastUpdatedEntity getLastUpdated() {
    // The query must arrive with its parameters already bound, because this method binds nothing
    // and only executes it.
    final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
    final Cursor _cursor = DBUtil.query(((LastUpdatedDao_Impl) owner).__db, _statement, false, null);
    try {
      // Columns are found by name, so the query may return them in any order. Each of the three
      // must be present, or the lookup throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfLastUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_on");
      final LastUpdatedEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        // key maps to a non-null Kotlin String, so a NULL in that column makes this check throw
        // NullPointerException instead of building an entity.
        Intrinsics.checkNotNullExpressionValue(_tmpKey, "getString(...)");
        final Instant _tmpLastUpdatedOn;
        final long _value;
        // last_updated_on holds epoch milliseconds. For example, 60000 becomes one minute after
        // the epoch.
        _value = _cursor.getLong(_cursorIndexOfLastUpdatedOn);
        _tmpLastUpdatedOn = Instant.Companion.fromEpochMilliseconds(_value);
        // The arguments follow the constructor order id, key, lastUpdatedOn, which is not the
        // order the column indexes were found in.
        _result = new LastUpdatedEntity(_tmpId, _tmpKey, _tmpLastUpdatedOn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument is a LastUpdatedEntity array, matching the vararg upsert. Every entry is written
  // in one transaction, and an empty array commits without writing anything.
  private void upsertLastUpdated() {
    ((LastUpdatedDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((LastUpdatedDao_Impl) this.owner).__upsertionAdapterOfLastUpdatedEntity.upsert((LastUpdatedEntity[]) argument);
      ((LastUpdatedDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((LastUpdatedDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Deletes a single model through the deletion adapter in its own transaction.
  private void deleteObjectDetectionModel() {
    ((ObjectDetectionModelDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((ObjectDetectionModelDao_Impl) this.owner).__deletionAdapterOfObjectDetectionModelEntity.handle((ObjectDetectionModelEntity) argument);
      ((ObjectDetectionModelDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((ObjectDetectionModelDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Array upsert of models. All entries commit together or roll back together.
  private void upsertObjectDetectionModels() {
    ((ObjectDetectionModelDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((ObjectDetectionModelDao_Impl) this.owner).__upsertionAdapterOfObjectDetectionModelEntity.upsert((ObjectDetectionModelEntity[]) argument);
      ((ObjectDetectionModelDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((ObjectDetectionModelDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Like the other single-row reads, this returns null when no row matches and always releases the
  // query.
  private RateLimitEntity getRateLimit() {
    // As with the other reads, the argument is a bound RoomSQLiteQuery, and the same instance is
    // closed and released before this method returns.
    final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
    final Cursor _cursor = DBUtil.query(((RateLimitDao_Impl) owner).__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The source column fills the api field. Its text is converted by RateLimitDao_Impl, not by
      // the Source switch used for viewed rows.
      final int _cursorIndexOfApi = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
      final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
      final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "reset");
      final RateLimitEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final OnlineSource _tmpApi;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfApi);
        // A NULL source throws here, before the string reaches __OnlineSource_stringToEnum, so
        // only rows with a stored source can be read.
        Intrinsics.checkNotNullExpressionValue(_tmp, "getString(...)");
        _tmpApi = ((RateLimitDao_Impl) owner).__OnlineSource_stringToEnum(_tmp);
        final Integer _tmpLimit;
        // limit, remaining and reset are nullable. isNull is checked first, so an absent value
        // stays null instead of going through getInt or getLong.
        if (_cursor.isNull(_cursorIndexOfLimit)) {
          _tmpLimit = null;
        } else {
          _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
        }
        final Integer _tmpRemaining;
        if (_cursor.isNull(_cursorIndexOfRemaining)) {
          _tmpRemaining = null;
        } else {
          _tmpRemaining = _cursor.getInt(_cursorIndexOfRemaining);
        }
        final Instant _tmpReset;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReset)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReset);
        }
        // reset is converted only when present. For example, a stored 1000 becomes one second
        // after the epoch.
        if (_tmp_1 == null) {
          _tmpReset = null;
        } else {
          final long _value = _tmp_1;
          _tmpReset = Instant.Companion.fromEpochMilliseconds(_value);
        }
        // The constructor order is id, api, limit, remaining, reset. A row whose three optional
        // columns are all NULL still yields an entity, with those three fields null.
        _result = new RateLimitEntity(_tmpId, _tmpApi, _tmpLimit, _tmpRemaining, _tmpReset);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single rate-limit upsert in its own transaction.
  private void upsertRateLimit() {
    ((RateLimitDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((RateLimitDao_Impl) this.owner).__upsertionAdapterOfRateLimitEntity.upsert((RateLimitEntity) argument);
      ((RateLimitDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((RateLimitDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Inserts a Collection of ViewedEntity in one transaction, whereas branch 0 upserts a single
  // one. The insertion adapter's conflict rule, not this method, decides what happens when a row
  // already exists.
  private void insertViewed() {
    ((ViewedDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((ViewedDao_Impl) this.owner).__insertionAdapterOfViewedEntity.insert((Collection<ViewedEntity>) argument);
      ((ViewedDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((ViewedDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Acquires the shared delete-by-name statement and binds the name to its only parameter, then
  // deletes in a transaction. The outer finally returns the statement even if the delete throws.
  private void deleteSavedSearchByName() {
    // The statement is a field of the DAO, reused across calls. Every acquire must be paired with
    // the release below, so the compiled statement is returned for the next delete.
    final SharedSQLiteStatement _stmtDeleteByName = (((SavedSearchDao_Impl) this.owner)).__preparedStmtOfDeleteByName;
    final SupportSQLiteStatement _stmtDeleteByName_1 = _stmtDeleteByName.acquire();
    // SQLite parameter indexes start at 1, so index 1 is the statement's first and only
    // placeholder.
    int _argIndex = 1;
    _stmtDeleteByName_1.bindString(_argIndex, (String) argument);
    try {
      ((SavedSearchDao_Impl) this.owner).__db.beginTransaction();
      try {
        // The count of deleted rows is discarded. Deleting zero rows still reaches
        // setTransactionSuccessful and commits.
        _stmtDeleteByName_1.executeUpdateDelete();
        ((SavedSearchDao_Impl) this.owner).__db.setTransactionSuccessful();
      } finally {
        ((SavedSearchDao_Impl) this.owner).__db.endTransaction();
      }
    } finally {
      _stmtDeleteByName.release(_stmtDeleteByName_1);
    }
  }

  // Upserts a single SavedSearchEntity in its own transaction. Branch 13 uses the same adapter for
  // many entities at once.
  private void upsertSavedSearch() {
    ((SavedSearchDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((SavedSearchDao_Impl) this.owner).__upsertionAdapterOfSavedSearchEntity.upsert((SavedSearchEntity) argument);
      ((SavedSearchDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((SavedSearchDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // The raw Iterable cast accepts any Iterable, such as a List or a Set. An empty one opens and
  // commits a transaction that writes nothing.
  private void upsertSavedSearches() {
    ((SavedSearchDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((SavedSearchDao_Impl) this.owner).__upsertionAdapterOfSavedSearchEntity.upsert((Iterable) argument);
      ((SavedSearchDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((SavedSearchDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Deletes search history rows whose query equals the string. No match deletes nothing and is not
  // an error.
  private void deleteSearchHistoryByQuery() {
    // Follows the same order as deleteSavedSearchByName: acquire, bind the string at index 1,
    // delete inside a transaction, then release. Here the statement belongs to
    // SearchHistoryDao_Impl.
    final SharedSQLiteStatement _stmtDeleteByQuery = (((SearchHistoryDao_Impl) this.owner)).__preparedStmtOfDeleteByQuery;
    final SupportSQLiteStatement _stmtDeleteByQuery_1 = _stmtDeleteByQuery.acquire();
    int _argIndex = 1;
    _stmtDeleteByQuery_1.bindString(_argIndex, (String) argument);
    try {
      ((SearchHistoryDao_Impl) this.owner).__db.beginTransaction();
      try {
        _stmtDeleteByQuery_1.executeUpdateDelete();
        ((SearchHistoryDao_Impl) this.owner).__db.setTransactionSuccessful();
      } finally {
        ((SearchHistoryDao_Impl) this.owner).__db.endTransaction();
      }
    } finally {
      _stmtDeleteByQuery.release(_stmtDeleteByQuery_1);
    }
  }

  // Single search-history upsert in its own transaction.
  private void upsertSearchHistory() {
    ((SearchHistoryDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((SearchHistoryDao_Impl) this.owner).__upsertionAdapterOfSearchHistoryEntity.upsert((SearchHistoryEntity) argument);
      ((SearchHistoryDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((SearchHistoryDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // The ids list is returned only after the transaction is marked successful. If any entity fails,
  // nothing is returned and all entities are rolled back.
  private List<Long> upsertSearchQueries() {
    ((SearchQueryDao_Impl) owner).__db.beginTransaction();
    try {
      // The adapter yields one row id per array entry. The list exists only if every upsert
      // succeeds.
      final List<Long> _result = ((SearchQueryDao_Impl) owner).__upsertionAdapterOfSearchQueryEntity.upsertAndReturnIdsList((SearchQueryEntity[]) argument);
      ((SearchQueryDao_Impl) owner).__db.setTransactionSuccessful();
      // The return value is fixed before the finally block runs endTransaction. That commit
      // succeeds because the transaction was marked just above.
      return _result;
    } finally {
      ((SearchQueryDao_Impl) owner).__db.endTransaction();
    }
  }

  // next_page is nullable, so a NULL stays null. id and search_query_id are read as plain longs.
  private SearchQueryRemoteKeyEntity getSearchQueryRemoteKey() {
    // The argument is a bound RoomSQLiteQuery. A missing row gives null, and the query is released
    // either way.
    final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
    final Cursor _cursor = DBUtil.query(((SearchQueryRemoteKeysDao_Impl) owner).__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchQueryId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_query_id");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page");
      final SearchQueryRemoteKeyEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSearchQueryId;
        _tmpSearchQueryId = _cursor.getLong(_cursorIndexOfSearchQueryId);
        final String _tmpNextPage;
        if (_cursor.isNull(_cursorIndexOfNextPage)) {
          _tmpNextPage = null;
        } else {
          _tmpNextPage = _cursor.getString(_cursorIndexOfNextPage);
        }
        // The constructor order is id, searchQueryId, nextPage, matching the order the columns are
        // read.
        _result = new SearchQueryRemoteKeyEntity(_tmpId, _tmpSearchQueryId, _tmpNextPage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Plain insert of a single remote key in its own transaction.
  private void insertSearchQueryRemoteKey() {
    ((SearchQueryRemoteKeysDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((SearchQueryRemoteKeysDao_Impl) this.owner).__insertionAdapterOfSearchQueryRemoteKeyEntity.insert((SearchQueryRemoteKeyEntity) argument);
      ((SearchQueryRemoteKeysDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((SearchQueryRemoteKeysDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Reads popular tags and their tag rows in one transaction, so both reads see the same data.
  private ArrayList<WallhavenPopularTagWithDetails> getPopularTagsWithDetails() {
    // The cast happens before beginTransaction, so a wrong argument type throws without ever
    // opening a transaction.
    final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
    ((WallhavenPopularTagsDao_Impl) owner).__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(((WallhavenPopularTagsDao_Impl) owner).__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
        // The first pass registers each tag_id as a key with a null value. Repeated tag_ids
        // collapse to one key, so each tag is fetched once.
        final LongSparseArray _collectionTagEntity = new LongSparseArray();
        while (_cursor.moveToNext()) {
          _collectionTagEntity.put(_cursor.getLong(_cursorIndexOfTagId), null);
        }
        // Rewinds to before the first row, so the second pass visits every row again.
        _cursor.moveToPosition(-1);
        // Fills the keys with wallhaven_tags rows. A key still null afterwards means no tag row
        // has that id.
        WallhavenPopularTagsDao_Impl.__fetchRelationshipwallhavenTagsAscomAmmarWallflowDataDbEntityWallhavenWallhavenTagEntity((WallhavenPopularTagsDao_Impl) owner, _collectionTagEntity);
        // Capacity is the full row count, because every cursor row yields one result. For example,
        // rows with tag_ids 5, 5 and 9 give three results, while the map holds only two keys, 5
        // and 9.
        final ArrayList<WallhavenPopularTagWithDetails> _result = new ArrayList<WallhavenPopularTagWithDetails>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTagId;
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
          final WallhavenPopularTagEntity _tmpPopularTagEntity = new WallhavenPopularTagEntity(_tmpId, _tmpTagId);
          // The map is looked up with the row's tag_id read again, which is the same value as
          // _tmpTagId. Two popular tags with the same tag_id therefore share one
          // WallhavenTagEntity instance.
          final WallhavenTagEntity _tmpTagEntity = (WallhavenTagEntity) _collectionTagEntity.get(_cursor.getLong(_cursorIndexOfTagId));
          // A popular tag without a matching wallhaven_tags row throws here, before
          // setTransactionSuccessful. The read then ends without being marked successful.
          if (_tmpTagEntity == null) {
            throw new IllegalStateException("Relationship item 'tagEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'tag_id' and entityColumn named 'id'.");
          }
          _result.add(new WallhavenPopularTagWithDetails(_tmpPopularTagEntity, _tmpTagEntity));
        }
        ((WallhavenPopularTagsDao_Impl) owner).__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      ((WallhavenPopularTagsDao_Impl) owner).__db.endTransaction();
    }
  }

  // Inserts any Iterable of WallhavenPopularTagEntity in one transaction. Each of these rows
  // carries the tag_id that getPopularTagsWithDetails later resolves against wallhaven_tags, where
  // a missing tag row makes that read throw.
  private void insertPopularTags() {
    ((WallhavenPopularTagsDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((WallhavenPopularTagsDao_Impl) this.owner).__insertionAdapterOfWallhavenPopularTagEntity.insert((Iterable<WallhavenPopularTagEntity>) argument);
      ((WallhavenPopularTagsDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((WallhavenPopularTagsDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Returns the row ids from insertAndReturnIdsList for the uploaders. If the transaction fails,
  // nothing is returned.
  private List<Long> insertUploaders() {
    ((WallhavenUploadersDao_Impl) owner).__db.beginTransaction();
    try {
      // The argument must be a WallhavenUploaderEntity array. The returned list has one entry per
      // element, and it reaches the caller only after a successful commit.
      final List<Long> _result = ((WallhavenUploadersDao_Impl) owner).__insertionAdapterOfWallhavenUploaderEntity.insertAndReturnIdsList((WallhavenUploaderEntity[]) argument);
      ((WallhavenUploadersDao_Impl) owner).__db.setTransactionSuccessful();
      return _result;
    } finally {
      ((WallhavenUploadersDao_Impl) owner).__db.endTransaction();
    }
  }

  // The four avatar_* columns are folded into one WallhavenAvatarEntity. They, username and group
  // must all be non-null, or the read throws.
  private WallhavenUploaderEntity getUploader() {
    // The argument is a bound RoomSQLiteQuery. Only the first row is read, and an empty result
    // gives null.
    final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
    final Cursor _cursor = DBUtil.query(((WallhavenUploadersDao_Impl) owner).__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_large");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_medium");
      final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_small");
      final int _cursorIndexOfTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_tiny");
      final WallhavenUploaderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        Intrinsics.checkNotNullExpressionValue(_tmpUsername, "getString(...)");
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        Intrinsics.checkNotNullExpressionValue(_tmpGroup, "getString(...)");
        final WallhavenAvatarEntity _tmpAvatar;
        final String _tmpLarge;
        _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
        Intrinsics.checkNotNullExpressionValue(_tmpLarge, "getString(...)");
        final String _tmpMedium;
        _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
        Intrinsics.checkNotNullExpressionValue(_tmpMedium, "getString(...)");
        final String _tmpSmall;
        _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
        Intrinsics.checkNotNullExpressionValue(_tmpSmall, "getString(...)");
        final String _tmpTiny;
        _tmpTiny = _cursor.getString(_cursorIndexOfTiny);
        Intrinsics.checkNotNullExpressionValue(_tmpTiny, "getString(...)");
        // The avatar columns are passed in the order large, medium, small, tiny, which must match
        // the WallhavenAvatarEntity constructor.
        _tmpAvatar = new WallhavenAvatarEntity(_tmpLarge, _tmpMedium, _tmpSmall, _tmpTiny);
        _result = new WallhavenUploaderEntity(_tmpId, _tmpUsername, _tmpGroup, _tmpAvatar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as the uploader insert, for wallpaper rows.
  private List<Long> insertWallhavenWallpapers() {
    ((WallhavenWallpapersDao_Impl) owner).__db.beginTransaction();
    try {
      // The argument must be a WallhavenWallpaperEntity array, not a collection. Any element that
      // fails to insert rolls back the whole batch, and no ids are returned.
      final List<Long> _result = ((WallhavenWallpapersDao_Impl) owner).__insertionAdapterOfWallhavenWallpaperEntity.insertAndReturnIdsList((WallhavenWallpaperEntity[]) argument);
      ((WallhavenWallpapersDao_Impl) owner).__db.setTransactionSuccessful();
      return _result;
    } finally {
      ((WallhavenWallpapersDao_Impl) owner).__db.endTransaction();
    }
  }

  // Upserts the wallpaper-uploader links as one batch.
  private void upsertWallpaperUploaderMappings() {
    ((WallhavenWallpapersDao_Impl) this.owner).__db.beginTransaction();
    try {
      ((WallhavenWallpapersDao_Impl) this.owner).__upsertionAdapterOfWallhavenWallpaperUploaderEntity.upsert((WallhavenWallpaperUploaderEntity[]) argument);
      ((WallhavenWallpapersDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((WallhavenWallpapersDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Reads a single integer from column 0. An empty result and a NULL value both give null, so the
  // return value cannot tell them apart.
  private Integer getRedditMaxOrder() {
    final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
    final Cursor _cursor = DBUtil.query(((RedditSearchQueryWallpapersDao_Impl) owner).__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is read by position, not by name, so the value must be the query's first
        // column. For example, a first row holding 7 gives 7, and one holding NULL gives null.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the Reddit wallpapers and returns their row ids, all within one transaction.
  private List<Long> insertRedditWallpapers() {
    ((RedditWallpapersDao_Impl) owner).__db.beginTransaction();
    try {
      // The raw Collection cast leaves the element type to the adapter, which uses each element as
      // a RedditWallpaperEntity. The ids come back in the collection's iteration order.
      final List<Long> _result = ((RedditWallpapersDao_Impl) owner).__insertionAdapterOfRedditWallpaperEntity.insertAndReturnIdsList((Collection) argument);
      ((RedditWallpapersDao_Impl) owner).__db.setTransactionSuccessful();
      return _result;
    } finally {
      ((RedditWallpapersDao_Impl) owner).__db.endTransaction();
    }
  }

  // Inserts the search-query links for Reddit wallpapers in one transaction.
  private void insertRedditSearchQueryWallpapers() {
    ((RedditSearchQueryWallpapersDao_Impl) this.owner).__db.beginTransaction();
    // The raw Iterable cast accepts any Iterable of link entities. A failure on any element undoes
    // the links already inserted in this call.
    try {
      ((RedditSearchQueryWallpapersDao_Impl) this.owner).__insertionAdapterOfRedditSearchQueryWallpaperEntity.insert((Iterable) argument);
      ((RedditSearchQueryWallpapersDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((RedditSearchQueryWallpapersDao_Impl) this.owner).__db.endTransaction();
    }
  }

  // Same scalar read as getRedditMaxOrder, run against the Wallhaven links.
  private Integer getWallhavenMaxOrder() {
    final RoomSQLiteQuery _statement = (RoomSQLiteQuery) argument;
    final Cursor _cursor = DBUtil.query(((WallhavenSearchQueryWallpapersDao_Impl) owner).__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Like the Reddit read, a NULL in column 0 and an empty result both produce null.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the search-query links for Wallhaven wallpapers in one transaction.
  private void insertWallhavenSearchQueryWallpapers() {
    ((WallhavenSearchQueryWallpapersDao_Impl) this.owner).__db.beginTransaction();
    // Same shape as the Reddit link insert, using WallhavenSearchQueryWallpapersDao_Impl's
    // adapter. An empty Iterable commits without writing.
    try {
      ((WallhavenSearchQueryWallpapersDao_Impl) this.owner).__insertionAdapterOfWallhavenSearchQueryWallpaperEntity.insert((Iterable) argument);
      ((WallhavenSearchQueryWallpapersDao_Impl) this.owner).__db.setTransactionSuccessful();
    } finally {
      ((WallhavenSearchQueryWallpapersDao_Impl) this.owner).__db.endTransaction();
    }
  }
}
