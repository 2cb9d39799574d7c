/*
 * Implements the database. Each DAO is built lazily on first request and then cached, and the open
 * helper creates, drops and opens the schema. When the database file is new, the helper runs every
 * statement in SCHEMA. On open it starts the invalidation tracker over TABLES, which observers
 * depend on to learn about writes. Dropping, clearing and change tracking all go by TABLES, while
 * creation goes by SCHEMA, so the two must name the same tables.
 */
package com.raltelin.wallflow.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao
import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao_Impl
import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.FavoriteDao_Impl
import com.raltelin.wallflow.data.db.dao.LastUpdatedDao
import com.raltelin.wallflow.data.db.dao.LastUpdatedDao_Impl
import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao
import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao_Impl
import com.raltelin.wallflow.data.db.dao.RateLimitDao
import com.raltelin.wallflow.data.db.dao.RateLimitDao_Impl
import com.raltelin.wallflow.data.db.dao.ViewedDao
import com.raltelin.wallflow.data.db.dao.ViewedDao_Impl
import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao_Impl
import com.raltelin.wallflow.data.db.dao.search.SearchHistoryDao
import com.raltelin.wallflow.data.db.dao.search.SearchHistoryDao_Impl
import com.raltelin.wallflow.data.db.dao.search.SearchQueryDao
import com.raltelin.wallflow.data.db.dao.search.SearchQueryDao_Impl
import com.raltelin.wallflow.data.db.dao.search.SearchQueryRemoteKeysDao
import com.raltelin.wallflow.data.db.dao.search.SearchQueryRemoteKeysDao_Impl
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenPopularTagsDao
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenPopularTagsDao_Impl
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenTagsDao
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenTagsDao_Impl
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenUploadersDao
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenUploadersDao_Impl
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditSearchQueryWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditSearchQueryWallpapersDao_Impl
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao_Impl
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenSearchQueryWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenSearchQueryWallpapersDao_Impl
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao_Impl

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still share one DAO, and
   * each DAO keeps a reference to this database.
   */
  private val _rateLimitDao = lazy { RateLimitDao_Impl(this) }
  private val _savedSearchDao = lazy { SavedSearchDao_Impl(this) }
  private val _searchHistoryDao = lazy { SearchHistoryDao_Impl(this) }
  private val _autoWallpaperHistoryDao = lazy { AutoWallpaperHistoryDao_Impl(this) }
  private val _objectDetectionModelDao = lazy { ObjectDetectionModelDao_Impl(this) }
  private val _favoriteDao = lazy { FavoriteDao_Impl(this) }
  private val _wallhavenWallpapersDao = lazy { WallhavenWallpapersDao_Impl(this) }
  private val _redditWallpapersDao = lazy { RedditWallpapersDao_Impl(this) }
  private val _viewedDao = lazy { ViewedDao_Impl(this) }
  private val _lastUpdatedDao = lazy { LastUpdatedDao_Impl(this) }
  private val _searchQueryDao = lazy { SearchQueryDao_Impl(this) }
  private val _searchQueryRemoteKeysDao = lazy { SearchQueryRemoteKeysDao_Impl(this) }
  private val _wallhavenPopularTagsDao = lazy { WallhavenPopularTagsDao_Impl(this) }
  private val _wallhavenTagsDao = lazy { WallhavenTagsDao_Impl(this) }
  private val _wallhavenUploadersDao = lazy { WallhavenUploadersDao_Impl(this) }
  private val _wallhavenSearchQueryWallpapersDao = lazy { WallhavenSearchQueryWallpapersDao_Impl(this) }
  private val _redditSearchQueryWallpapersDao = lazy { RedditSearchQueryWallpapersDao_Impl(this) }

  /**
   * Room calls this when the database is first used. The returned helper opens the file named in
   * config and passes its create, upgrade and open events through the callback built here.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(8) sets the schema version the file is opened at. An older file is brought up to
    // this version through the migrations from getAutoMigrations.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(8) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Statements run in list order, so each index is created after its own table.
        SCHEMA.forEach { db.execSQL(it) }
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS lets this run over a partly built schema without failing. It goes by TABLES,
        // so a table missing from that array would not be dropped.
        TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
      }

      // Nothing is seeded when the file is first created, so every table starts empty.
      override fun onCreate(db: SupportSQLiteDatabase) {}

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Links the tracker to this connection so that writes to the tracked tables reach
        // observers.
        internalInitInvalidationTracker(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
          RoomOpenHelper.ValidationResult(true, null)
    }, IDENTITY_HASH, IDENTITY_HASH)
    // Only the context, the file name from the config and the callback above are set. A null name
    // gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  /**
   * The two empty maps mean there are no shadow tables and no views, so every name in TABLES is
   * observed directly.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), *TABLES)

  public override fun clearAllTables() {
    // false means no foreign keys are declared, so no foreign-key checks are toggled. Rows in
    // every TABLES entry are deleted, but the tables and the version remain.
    super.performClear(false, *TABLES)
  }

  /**
   * Room chains these steps by version. A file at version 6, for example, reaches 8 through the 6
   * to 7 step and then the 7 to 8 step. The specs map passed in is not read here.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = listOf(
      AppDatabase_AutoMigration_2_3_Impl(2, 3),
      AppDatabase_AutoMigration_4_5_Impl(4, 5),
      AppDatabase_AutoMigration_6_7_Impl(),
      AppDatabase_AutoMigration_7_8_Impl(7, 8),
  )

  /**
   * Each accessor forces its lazy value on the first call and returns the cached DAO after that.
   */
  public override fun rateLimitDao(): RateLimitDao = _rateLimitDao.value
  public override fun savedSearchDao(): SavedSearchDao = _savedSearchDao.value
  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value
  public override fun autoWallpaperHistoryDao(): AutoWallpaperHistoryDao = _autoWallpaperHistoryDao.value
  public override fun objectDetectionModelDao(): ObjectDetectionModelDao = _objectDetectionModelDao.value
  public override fun favoriteDao(): FavoriteDao = _favoriteDao.value
  public override fun wallhavenWallpapersDao(): WallhavenWallpapersDao = _wallhavenWallpapersDao.value
  public override fun redditWallpapersDao(): RedditWallpapersDao = _redditWallpapersDao.value
  public override fun viewedDao(): ViewedDao = _viewedDao.value
  public override fun lastUpdatedDao(): LastUpdatedDao = _lastUpdatedDao.value
  public override fun searchQueryDao(): SearchQueryDao = _searchQueryDao.value
  public override fun searchQueryRemoteKeysDao(): SearchQueryRemoteKeysDao = _searchQueryRemoteKeysDao.value
  public override fun wallhavenPopularTagsDao(): WallhavenPopularTagsDao = _wallhavenPopularTagsDao.value
  public override fun wallhavenTagsDao(): WallhavenTagsDao = _wallhavenTagsDao.value
  public override fun wallhavenUploadersDao(): WallhavenUploadersDao = _wallhavenUploadersDao.value
  public override fun wallhavenSearchQueryWallpapersDao(): WallhavenSearchQueryWallpapersDao =
      _wallhavenSearchQueryWallpapersDao.value
  public override fun redditSearchQueryWallpapersDao(): RedditSearchQueryWallpapersDao =
      _redditSearchQueryWallpapersDao.value

  /**
   * Holds the fixed schema data shared by the open helper and the tracker. In SCHEMA most tables
   * pair an autoincrement id with a unique index on their natural key, such as favorites on
   * source_id plus source, so one wallpaper from one source has a single row. Link tables such as
   * wallhaven_wallpaper_tags use a composite primary key instead. auto_wallpaper_history gives
   * source_choice the value 'SAVED_SEARCH' when an insert leaves it out.
   */
  private companion object {
    const val IDENTITY_HASH = "wallflow-schema-8"

    /**
     * Order does not matter for dropping, clearing or tracking, but each string must match a
     * CREATE TABLE name in SCHEMA exactly, because these strings are used as table names.
     */
    val TABLES = arrayOf("favorites", "viewed", "auto_wallpaper_history", "rate_limits",
        "object_detection_models", "last_updated", "saved_searches", "search_history",
        "search_query", "search_query_remote_keys", "wallhaven_wallpapers", "wallhaven_tags",
        "wallhaven_uploaders", "wallhaven_popular_tags", "wallhaven_wallpaper_tags",
        "wallhaven_wallpaper_uploaders", "wallhaven_search_query_wallpapers", "reddit_wallpapers",
        "reddit_search_query_wallpapers")

    /** Version 8. Column names and types follow what the DAO impls and the auto migrations use. */
    val SCHEMA = listOf(
        "CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `source` TEXT NOT NULL, `favorited_on` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_source_id_source` ON `favorites` (`source_id`, `source`)",
        "CREATE TABLE IF NOT EXISTS `viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `source` TEXT NOT NULL, `last_viewed_on` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_viewed_source_id_source` ON `viewed` (`source_id`, `source`)",
        "CREATE TABLE IF NOT EXISTS `auto_wallpaper_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `source` TEXT NOT NULL, `source_choice` TEXT NOT NULL DEFAULT 'SAVED_SEARCH', `set_on` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `rate_limits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT NOT NULL, `limit` INTEGER, `remaining` INTEGER, `reset` INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_rate_limits_source` ON `rate_limits` (`source`)",
        "CREATE TABLE IF NOT EXISTS `object_detection_models` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `file_name` TEXT NOT NULL, `url` TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_object_detection_models_name` ON `object_detection_models` (`name`)",
        "CREATE TABLE IF NOT EXISTS `last_updated` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `last_updated_on` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_last_updated_key` ON `last_updated` (`key`)",
        "CREATE TABLE IF NOT EXISTS `saved_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `query` TEXT NOT NULL, `filters` TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_searches_name` ON `saved_searches` (`name`)",
        "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `filters` TEXT NOT NULL, `last_updated_on` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)",
        "CREATE TABLE IF NOT EXISTS `search_query` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query_string` TEXT NOT NULL, `last_updated_on` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_query_query_string` ON `search_query` (`query_string`)",
        "CREATE TABLE IF NOT EXISTS `search_query_remote_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_query_id` INTEGER NOT NULL, `next_page` TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_query_remote_keys_search_query_id` ON `search_query_remote_keys` (`search_query_id`)",
        "CREATE TABLE IF NOT EXISTS `wallhaven_wallpapers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallhaven_id` TEXT NOT NULL, `url` TEXT NOT NULL, `short_url` TEXT NOT NULL, `views` INTEGER NOT NULL, `favorites` INTEGER NOT NULL, `source` TEXT NOT NULL, `purity` TEXT NOT NULL, `category` TEXT NOT NULL, `dimension_x` INTEGER NOT NULL, `dimension_y` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `file_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `colors` TEXT NOT NULL, `path` TEXT NOT NULL, `thumb_large` TEXT NOT NULL, `thumb_original` TEXT NOT NULL, `thumb_small` TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_wallhaven_wallpapers_wallhaven_id` ON `wallhaven_wallpapers` (`wallhaven_id`)",
        "CREATE TABLE IF NOT EXISTS `wallhaven_tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallhaven_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `category` TEXT NOT NULL, `purity` TEXT NOT NULL, `created_at` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_wallhaven_tags_wallhaven_id` ON `wallhaven_tags` (`wallhaven_id`)",
        "CREATE TABLE IF NOT EXISTS `wallhaven_uploaders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `group` TEXT NOT NULL, `avatar_large` TEXT NOT NULL, `avatar_medium` TEXT NOT NULL, `avatar_small` TEXT NOT NULL, `avatar_tiny` TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_wallhaven_uploaders_username` ON `wallhaven_uploaders` (`username`)",
        "CREATE TABLE IF NOT EXISTS `wallhaven_popular_tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `wallhaven_wallpaper_tags` (`wallpaper_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`wallpaper_id`, `tag_id`))",
        "CREATE TABLE IF NOT EXISTS `wallhaven_wallpaper_uploaders` (`wallpaper_id` INTEGER NOT NULL, `uploader_id` INTEGER NOT NULL, PRIMARY KEY(`wallpaper_id`, `uploader_id`))",
        "CREATE TABLE IF NOT EXISTS `wallhaven_search_query_wallpapers` (`search_query_id` INTEGER NOT NULL, `wallpaper_id` INTEGER NOT NULL, `order` INTEGER DEFAULT NULL, PRIMARY KEY(`search_query_id`, `wallpaper_id`))",
        "CREATE TABLE IF NOT EXISTS `reddit_wallpapers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reddit_id` TEXT NOT NULL, `subreddit` TEXT NOT NULL, `post_id` TEXT NOT NULL, `post_title` TEXT NOT NULL, `post_url` TEXT NOT NULL, `purity` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `author` TEXT NOT NULL, `mime_type` TEXT, `gallery_pos` INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_reddit_wallpapers_reddit_id` ON `reddit_wallpapers` (`reddit_id`)",
        "CREATE TABLE IF NOT EXISTS `reddit_search_query_wallpapers` (`search_query_id` INTEGER NOT NULL, `wallpaper_id` INTEGER NOT NULL, `order` INTEGER DEFAULT NULL, PRIMARY KEY(`search_query_id`, `wallpaper_id`))",
    )
  }
}
