/*
 * Migrates the schema from 2 to 3 by adding one column to auto_wallpaper_history.
 */
package com.raltelin.wallflow.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SupportSQLiteDatabase database) {
    // The SAVED_SEARCH default fills existing rows, which NOT NULL would otherwise reject.
    database.execSQL("ALTER TABLE `auto_wallpaper_history` ADD COLUMN `source_choice` TEXT NOT NULL DEFAULT 'SAVED_SEARCH'");
  }
}
