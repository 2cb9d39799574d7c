/*
 * Migrates the schema from 4 to 5 by adding a nullable order column to two search-result tables.
 */
package com.raltelin.wallflow.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SupportSQLiteDatabase database) {
    // Existing rows get NULL, and the name is backquoted because ORDER is an SQL keyword.
    database.execSQL("ALTER TABLE `wallhaven_search_query_wallpapers` ADD COLUMN `order` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `reddit_search_query_wallpapers` ADD COLUMN `order` INTEGER DEFAULT NULL");
  }
}
