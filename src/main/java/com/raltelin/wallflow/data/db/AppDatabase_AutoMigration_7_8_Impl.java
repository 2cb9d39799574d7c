/*
 * Migrates the schema from 7 to 8 by creating a viewed table that records when an item was last
 * viewed.
 */
package com.raltelin.wallflow.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  public AppDatabase_AutoMigration_7_8_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `source` TEXT NOT NULL, `last_viewed_on` INTEGER NOT NULL)");
    // The unique pair lets one source_id appear once per source.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_viewed_source_id_source` ON `viewed` (`source_id`, `source`)");
  }
}
