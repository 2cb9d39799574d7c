/*
 * Connects the app's Room database to its SQLite file and hands out one DAO object per data area.
 * Room calls createOpenHelper to build the SQLite helper and createInvalidationTracker to learn
 * which fourteen tables it watches for changes, while getAutoMigrations supplies the single step
 * from schema version 2 to 3. Each DAO is built on the first call to its accessor and reused after
 * that, with the database itself passed in so every DAO shares the same helper and transactions.
 * clearAllTables wipes every watched table in one transaction and then compacts the file.
 */
package com.raltelin.wallflow.data.db.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabaseCallback
import com.raltelin.wallflow.data.db.AppDatabase_AutoMigration_2_3_Impl
import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao
import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao_Impl
import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.FavoriteDao_Impl
import com.raltelin.wallflow.data.db.dao.LastUpdatedDao
import com.raltelin.wallflow.data.db.dao.LastUpdatedDao_Impl
import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao
import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao_Impl
import com.raltelin.wallflow.data.db.dao.PopularTagsDao
import com.raltelin.wallflow.data.db.dao.PopularTagsDao_Impl
import com.raltelin.wallflow.data.db.dao.SavedSearchDao
import com.raltelin.wallflow.data.db.dao.SavedSearchDao_Impl
import com.raltelin.wallflow.data.db.dao.SearchHistoryDao
import com.raltelin.wallflow.data.db.dao.SearchHistoryDao_Impl
import com.raltelin.wallflow.data.db.dao.SearchQueryDao
import com.raltelin.wallflow.data.db.dao.SearchQueryDao_Impl
import com.raltelin.wallflow.data.db.dao.SearchQueryRemoteKeysDao
import com.raltelin.wallflow.data.db.dao.SearchQueryRemoteKeysDao_Impl
import com.raltelin.wallflow.data.db.dao.SearchQueryWallpapersDao
import com.raltelin.wallflow.data.db.dao.SearchQueryWallpapersDao_Impl
import com.raltelin.wallflow.data.db.dao.TagsDao
import com.raltelin.wallflow.data.db.dao.TagsDao_Impl
import com.raltelin.wallflow.data.db.dao.UploadersDao
import com.raltelin.wallflow.data.db.dao.UploadersDao_Impl
import com.raltelin.wallflow.data.db.dao.WallpapersDao
import com.raltelin.wallflow.data.db.dao.WallpapersDao_Impl

/**
 * Overrides AppDatabase's DAO accessors and Room's setup hooks.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy uses a synchronized initializer by default, so even under concurrent first calls
   * each DAO below is constructed once and the same instance is returned afterwards; none is built
   * until its accessor runs.
   */
  private val _lastUpdatedDao: Lazy<LastUpdatedDao> = lazy {
    LastUpdatedDao_Impl(this)
  }

  private val _popularTagsDao: Lazy<PopularTagsDao> = lazy {
    PopularTagsDao_Impl(this)
  }

  private val _searchQueryDao: Lazy<SearchQueryDao> = lazy {
    SearchQueryDao_Impl(this)
  }

  private val _searchQueryRemoteKeysDao: Lazy<SearchQueryRemoteKeysDao> = lazy {
    SearchQueryRemoteKeysDao_Impl(this)
  }

  private val _searchQueryWallpapersDao: Lazy<SearchQueryWallpapersDao> = lazy {
    SearchQueryWallpapersDao_Impl(this)
  }

  private val _wallpapersDao: Lazy<WallpapersDao> = lazy {
    WallpapersDao_Impl(this)
  }

  private val _tagsDao: Lazy<TagsDao> = lazy {
    TagsDao_Impl(this)
  }

  private val _uploadersDao: Lazy<UploadersDao> = lazy {
    UploadersDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _objectDetectionModelDao: Lazy<ObjectDetectionModelDao> = lazy {
    ObjectDetectionModelDao_Impl(this)
  }

  private val _savedSearchDao: Lazy<SavedSearchDao> = lazy {
    SavedSearchDao_Impl(this)
  }

  private val _autoWallpaperHistoryDao: Lazy<AutoWallpaperHistoryDao> = lazy {
    AutoWallpaperHistoryDao_Impl(this)
  }

  private val _favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  /**
   * Room calls this while initializing the database, and the helper returned here is what
   * super.openHelper refers to in clearAllTables.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, WorkDatabaseCallback(this),
        "6fcfb78746466eafc5bdb6780b5aad91", "3404c8abae44b0a9e70ffb5bfa86d841")
    // The file name comes from the configuration, and the callback built above is what runs when
    // the file is created, opened or upgraded, so schema checks and migrations happen through it.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory in the configuration decides which SQLite implementation backs the helper; the
    // file itself is opened later, on the first readable or writable access.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: no table is shadowed and no view depends on a table, so each change
    // notification maps directly to one of the names listed below.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // A table left out of this list would never make observing queries refresh, so a new entity
    // table must be added here as well as to clearAllTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_updated",
        "popular_tags", "search_query", "search_query_remote_keys", "search_query_wallpapers",
        "wallpapers", "uploaders", "tags", "wallpaper_tags", "search_history",
        "object_detection_models", "saved_searches", "auto_wallpaper_history", "favorites")
  }

  /**
   * Removes every row from all fourteen tables but keeps their schema.
   */
  public override fun clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM are all
    // blocking disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The deletes commit or roll back together: if any one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the whole batch back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `last_updated`")
      _db.execSQL("DELETE FROM `popular_tags`")
      _db.execSQL("DELETE FROM `search_query`")
      _db.execSQL("DELETE FROM `search_query_remote_keys`")
      _db.execSQL("DELETE FROM `search_query_wallpapers`")
      _db.execSQL("DELETE FROM `wallpapers`")
      _db.execSQL("DELETE FROM `uploaders`")
      _db.execSQL("DELETE FROM `tags`")
      _db.execSQL("DELETE FROM `wallpaper_tags`")
      _db.execSQL("DELETE FROM `search_history`")
      _db.execSQL("DELETE FROM `object_detection_models`")
      _db.execSQL("DELETE FROM `saved_searches`")
      _db.execSQL("DELETE FROM `auto_wallpaper_history`")
      _db.execSQL("DELETE FROM `favorites`")
      super.setTransactionSuccessful()
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed before the file
      // maintenance below.
      super.endTransaction()
      // A full write-ahead log checkpoint copies the committed deletions into the main database
      // file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when the caller already held an outer
      // transaction, endTransaction leaves that open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO class to the type converters it requires; every list is empty, so Room has no
   * converter instances to look up for these DAOs.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(LastUpdatedDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(PopularTagsDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(SearchQueryDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(SearchQueryRemoteKeysDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(SearchQueryWallpapersDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(WallpapersDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(TagsDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(UploadersDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(SearchHistoryDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(ObjectDetectionModelDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(SavedSearchDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(AutoWallpaperHistoryDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(FavoriteDao::class.java, emptyList<Class<*>>())
    return _typeConvertersMap
  }

  /**
   * The set stays empty, so no AutoMigrationSpec classes need to be supplied when the database is
   * built.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The incoming spec map is not read, because the one automatic migration takes no spec.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    // Only the 2 to 3 step is listed; Room chains it with any manually registered migrations when
    // upgrading across versions.
    _autoMigrations.add(AppDatabase_AutoMigration_2_3_Impl(2, 3))
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built DAO, creating it on the first call only.
   */
  public override fun lastUpdatedDao(): LastUpdatedDao = _lastUpdatedDao.value

  public override fun popularTagsDao(): PopularTagsDao = _popularTagsDao.value

  public override fun searchQueryDao(): SearchQueryDao = _searchQueryDao.value

  public override fun searchQueryRemoteKeysDao(): SearchQueryRemoteKeysDao =
      _searchQueryRemoteKeysDao.value

  public override fun searchQueryWallpapersDao(): SearchQueryWallpapersDao =
      _searchQueryWallpapersDao.value

  public override fun wallpapersDao(): WallpapersDao = _wallpapersDao.value

  public override fun tagsDao(): TagsDao = _tagsDao.value

  public override fun uploadersDao(): UploadersDao = _uploadersDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun objectDetectionModelDao(): ObjectDetectionModelDao =
      _objectDetectionModelDao.value

  public override fun savedSearchDao(): SavedSearchDao = _savedSearchDao.value

  public override fun autoWallpaperHistoryDao(): AutoWallpaperHistoryDao =
      _autoWallpaperHistoryDao.value

  /**
   * As with the accessors above, repeated calls return the same FavoriteDao_Impl instance.
   */
  public override fun favoriteDao(): FavoriteDao = _favoriteDao.value
}
