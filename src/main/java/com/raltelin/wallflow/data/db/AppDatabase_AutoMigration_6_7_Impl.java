/*
 * Migrates the schema from 6 to 7 by rebuilding wallhaven_wallpapers with the column set listed
 * below. Once the rebuild is done, it hands the database to an AutoMigration6To7 spec for
 * follow-up work.
 */
package com.raltelin.wallflow.data.db;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;


public final class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  /**
   * Spec whose onPostMigrate runs once the table rebuild and the index creation have finished.
   */
  public final AutoMigrationSpec callback;

  public AppDatabase_AutoMigration_6_7_Impl() {
    // The versions are fixed here, unlike the sibling migrations that take them as arguments.
    super(6, 7);
    this.callback = new AppDatabase.AutoMigration6To7();
  }

  @Override
  public final void migrate(final SupportSQLiteDatabase database) {
    // Rebuilds the table: create the new one, copy rows, drop the old one, rename
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS `_new_wallhaven_wallpapers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallhaven_id` TEXT NOT NULL, `url` TEXT NOT NULL, `short_url` TEXT NOT NULL, `views` INTEGER NOT NULL, `favorites` INTEGER NOT NULL, `source` TEXT NOT NULL, `purity` TEXT NOT NULL, `category` TEXT NOT NULL, `dimension_x` INTEGER NOT NULL, `dimension_y` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `file_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `colors` TEXT NOT NULL, `path` TEXT NOT NULL, `thumb_large` TEXT NOT NULL, `thumb_original` TEXT NOT NULL, `thumb_small` TEXT NOT NULL)");
    // Copies every row column by column in the same order, so each id keeps its value.
    database.execSQL(
        "INSERT INTO `_new_wallhaven_wallpapers` (`id`,`wallhaven_id`,`url`,`short_url`,`views`,`favorites`,`source`,`purity`,`category`,`dimension_x`,`dimension_y`,`file_size`,`file_type`,`created_at`,`colors`,`path`,`thumb_large`,`thumb_original`,`thumb_small`) SELECT `id`,`wallhaven_id`,`url`,`short_url`,`views`,`favorites`,`source`,`purity`,`category`,`dimension_x`,`dimension_y`,`file_size`,`file_type`,`created_at`,`colors`,`path`,`thumb_large`,`thumb_original`,`thumb_small` FROM `wallhaven_wallpapers`");
    // Dropping the old table also drops its indexes, which is why the index is recreated
    // afterwards.
    database.execSQL(
        "DROP TABLE `wallhaven_wallpapers`");
    database.execSQL(
        "ALTER TABLE `_new_wallhaven_wallpapers` RENAME TO `wallhaven_wallpapers`");
    // The index is unique, so this step fails if two copied rows share a wallhaven_id.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_wallhaven_wallpapers_wallhaven_id` ON `wallhaven_wallpapers` (`wallhaven_id`)");
    this.callback.onPostMigrate(database);
  }
}
