/*
 * Supplies the insert SQL and the row binding that Room's EntityInsertionAdapter uses for
 * ViewedEntity, and ViewedDao_Impl builds one instance for each variant it needs.
 */
package com.raltelin.wallflow.data.db.dao;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.entity.ViewedEntity;


/**
 * Binds ViewedEntity rows into `viewed`. variant changes only the conflict clause of the query; both
 * bind branches write the same four values.
 */
public final class ViewedEntityAdapter extends EntityInsertionAdapter<ViewedEntity> {

  public ViewedEntityAdapter(AppDatabase_Impl db, ViewedDao_Impl dao, int variant) {
    super(db);
    this.dao = dao;
    this.variant = variant;
  }

  // 0: plain insert (INSERT OR ABORT), otherwise the insert half of the upsert adapter
  public final int variant;

  public final ViewedDao_Impl dao;

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is stored without an
    // explicit key, while an id of 5 is written as 5.
    return variant != 0 ? "INSERT INTO `viewed` (`id`,`source_id`,`source`,`last_viewed_on`) VALUES (nullif(?, 0),?,?,?)" : "INSERT OR ABORT INTO `viewed` (`id`,`source_id`,`source`,`last_viewed_on`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ViewedEntity entity) {
    switch (variant) {
      case 0: {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Indexes follow the column order in createQuery: id, source_id, source, last_viewed_on.
        // The instant is stored as epoch milliseconds, so sub-millisecond precision is dropped.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.sourceId);
        statement.bindString(3, ViewedDao_Impl.__Source_enumToString(entity.source));
        statement.bindLong(4, entity.lastViewedOn.toEpochMilliseconds());
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.sourceId);
        statement.bindString(3, ViewedDao_Impl.__Source_enumToString(entity.source));
        statement.bindLong(4, entity.lastViewedOn.toEpochMilliseconds());
        break;
      }
    }
  }
}
