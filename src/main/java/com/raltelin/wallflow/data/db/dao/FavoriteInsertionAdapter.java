/*
 * Binds a FavoriteEntity into a four-column INSERT on favorites for Room's insertion and upsertion
 * adapters. The variant changes only the SQL conflict clause. Both bind branches write id,
 * source_id, source text and favorited_on in the same order.
 */
package com.raltelin.wallflow.data.db.dao;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.entity.FavoriteEntity;



public final class FavoriteInsertionAdapter extends EntityInsertionAdapter {
    /**
     * 0 selects INSERT OR ABORT; any other value selects a plain INSERT.
     */
    public final int variant;
    public final FavoriteDao_Impl dao;

    public FavoriteInsertionAdapter(AppDatabase_Impl db, FavoriteDao_Impl dao, int variant) {
        super(db);
        this.variant = variant;
        this.dao = dao;
    }

    public final void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.sourceId);
                statement.bindString(3, FavoriteDao_Impl.__Source_enumToString(entity.source));
                // Instants are stored as epoch milliseconds, so an instant 1.5 seconds after the
                // epoch is stored as 1500.
                statement.bindLong(4, entity.favoritedOn.toEpochMilliseconds());
                return;
            default:
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.sourceId);
                statement.bindString(3, FavoriteDao_Impl.__Source_enumToString(entity.source));
                statement.bindLong(4, entity.favoritedOn.toEpochMilliseconds());
                return;
        }
    }

    /**
     * Room calls this untyped overload; the cast throws ClassCastException for anything but a
     * FavoriteEntity.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object object) {
        bind(statement, (FavoriteEntity) object);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without an
                // explicit id, while id 5 is written as 5.
                return "INSERT OR ABORT INTO `favorites` (`id`,`source_id`,`source`,`favorited_on`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT INTO `favorites` (`id`,`source_id`,`source`,`favorited_on`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
