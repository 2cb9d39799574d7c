/*
 * Exposes one static instance, created once at class load with the argument 5, for other code to
 * read.
 */
package com.raltelin.wallflow.data.db.manualmigrations;

import androidx.work.impl.WorkDatabase_AutoMigration_13_14_Impl;

public abstract class ManualMigration3To4Kt {
    public static final WorkDatabase_AutoMigration_13_14_Impl MIGRATION_3_4 = new WorkDatabase_AutoMigration_13_14_Impl(5);
}
