package com.raltelin.wallflow.data.db.dao;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.data.db.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.entity.FavoriteEntity;



/**
 * Binds a FavoriteEntity to one of two insert statements chosen by variant. Variant 0 aborts on
 * conflict, and any other value uses a plain INSERT.
 */
public final class FavoriteInsertionAdapter extends EntityInsertionAdapter {
    public final int variant;
    public final FavoriteDao_Impl dao;

    public FavoriteInsertionAdapter(AppDatabase_Impl appDatabase_Impl, FavoriteDao_Impl favoriteDao_Impl, int i) {
        super(appDatabase_Impl);
        this.variant = i;
        this.dao = favoriteDao_Impl;
    }

    /**
     * Both variants bind the same way. Indexes 1 to 4 must follow the column order in createQuery.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FavoriteEntity favoriteEntity) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(supportSQLiteStatement, "statement");
                Intrinsics.checkNotNullParameter(favoriteEntity, "entity");
                supportSQLiteStatement.bindLong(1, favoriteEntity.id);
                supportSQLiteStatement.bindString(2, favoriteEntity.sourceId);
                this.dao.getClass();
                supportSQLiteStatement.bindString(3, FavoriteDao_Impl.__Source_enumToString(favoriteEntity.source));
                supportSQLiteStatement.bindLong(4, favoriteEntity.favoritedOn.toEpochMilliseconds());
                return;
            default:
                Intrinsics.checkNotNullParameter(supportSQLiteStatement, "statement");
                Intrinsics.checkNotNullParameter(favoriteEntity, "entity");
                supportSQLiteStatement.bindLong(1, favoriteEntity.id);
                supportSQLiteStatement.bindString(2, favoriteEntity.sourceId);
                this.dao.getClass();
                supportSQLiteStatement.bindString(3, FavoriteDao_Impl.__Source_enumToString(favoriteEntity.source));
                supportSQLiteStatement.bindLong(4, favoriteEntity.favoritedOn.toEpochMilliseconds());
                return;
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        bind(supportSQLiteStatement, (FavoriteEntity) object);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // nullif turns a bound id of 0 into NULL, so an unsaved entity does not insert the
                // literal key 0.
                return "INSERT OR ABORT INTO `favorites` (`id`,`source_id`,`source`,`favorited_on`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT INTO `favorites` (`id`,`source_id`,`source`,`favorited_on`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
