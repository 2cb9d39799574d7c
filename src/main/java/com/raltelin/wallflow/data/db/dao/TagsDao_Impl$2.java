/*
 * Binds entities to Room UPDATE and DELETE statements for several tables, with classId choosing
 * both the SQL in createQuery and the binding in bind. Each UPDATE sets every column, including
 * id, and finds the row with a trailing WHERE id placeholder, so its binder binds the id twice,
 * first and last. The one DELETE (class 2) binds only the id. The two switches must agree on
 * column order case by case, and class 8 and the default share one wallpaper binder that differs
 * only in conflict clause.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.data.db.database.AppDatabase_Impl;
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity;
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity;
import com.raltelin.wallflow.data.db.entity.SavedSearchEntity;
import com.raltelin.wallflow.data.db.entity.SearchHistoryEntity;
import com.raltelin.wallflow.data.db.entity.SearchQueryEntity;
import com.raltelin.wallflow.data.db.entity.SearchQueryRemoteKeyEntity;
import com.raltelin.wallflow.data.db.entity.TagEntity;
import com.raltelin.wallflow.data.db.entity.ThumbsEntity;
import com.raltelin.wallflow.data.db.entity.WallpaperEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import kotlinx.datetime.Instant;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;

/** Update/delete adapter shared by several DAOs; classId selects the statement. */
public final class TagsDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed per instance. These numbers do not line up with TagsDao_Impl$1's: here 2 deletes
     * detection models, 3 updates them and 8 updates wallpapers.
     */
    public final int classId;

    public TagsDao_Impl$2(AppDatabase_Impl database, int classId) {
        super(database);
        this.classId = classId;
    }

    /**
     * Serves classes 2 and 3 for the same entity type. Class 2's DELETE has a single placeholder,
     * while class 3's UPDATE has five.
     */
    public final void bind(SupportSQLiteStatement statement, ObjectDetectionModelEntity entity) {
        switch (classId) {
            case 2:
                // Delete: only the id is bound.
                statement.bindLong(entity.id, 1);
                return;
            default:
                {
                    // A model with id 9 binds 9 at positions 1 and 5, so SET id = 9 ... WHERE id =
                    // 9 rewrites the row in place without changing its key.
                    long id = entity.id;
                    statement.bindLong(id, 1);
                    statement.bindString(entity.name, 2);
                    statement.bindString(entity.fileName, 3);
                    statement.bindString(entity.url, 4);
                    statement.bindLong(id, 5);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT (classes 0 and 8) stops the statement on a constraint clash, and the
        // others use SQLite's default, which is also ABORT. A WHERE id that matches no row changes
        // nothing and raises no error.
        switch (classId) {
            case 0:
                return "UPDATE OR ABORT `tags` SET `id` = ?,`wallhaven_id` = ?,`name` = ?,`alias` = ?,`category_id` = ?,`category` = ?,`purity` = ?,`created_at` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE `last_updated` SET `id` = ?,`key` = ?,`last_updated_on` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `object_detection_models` WHERE `id` = ?";
            case 3:
                return "UPDATE `object_detection_models` SET `id` = ?,`name` = ?,`file_name` = ?,`url` = ? WHERE `id` = ?";
            case 4:
                return "UPDATE `saved_searches` SET `id` = ?,`name` = ?,`query` = ?,`filters` = ? WHERE `id` = ?";
            case 5:
                return "UPDATE `search_history` SET `id` = ?,`query` = ?,`filters` = ?,`last_updated_on` = ? WHERE `id` = ?";
            case 6:
                return "UPDATE `search_query` SET `id` = ?,`query_string` = ?,`last_updated_on` = ? WHERE `id` = ?";
            case 7:
                return "UPDATE `search_query_remote_keys` SET `id` = ?,`search_query_id` = ?,`next_page_number` = ? WHERE `id` = ?";
            case 8:
                return "UPDATE OR ABORT `wallpapers` SET `id` = ?,`wallhaven_id` = ?,`url` = ?,`short_url` = ?,`uploader_id` = ?,`views` = ?,`favorites` = ?,`source` = ?,`purity` = ?,`category` = ?,`dimension_x` = ?,`dimension_y` = ?,`file_size` = ?,`file_type` = ?,`created_at` = ?,`colors` = ?,`path` = ?,`thumb_large` = ?,`thumb_original` = ?,`thumb_small` = ? WHERE `id` = ?";
            default:
                return "UPDATE `wallpapers` SET `id` = ?,`wallhaven_id` = ?,`url` = ?,`short_url` = ?,`uploader_id` = ?,`views` = ?,`favorites` = ?,`source` = ?,`purity` = ?,`category` = ?,`dimension_x` = ?,`dimension_y` = ?,`file_size` = ?,`file_type` = ?,`created_at` = ?,`colors` = ?,`path` = ?,`thumb_large` = ?,`thumb_original` = ?,`thumb_small` = ? WHERE `id` = ?";
        }
    }

    /**
     * Matches TagsDao_Impl$1's wallpaper binder for positions 1 to 20 and adds the id at 21 for
     * the WHERE clause.
     */
    public final void bind(SupportSQLiteStatement statement, WallpaperEntity entity) {
        long id = entity.id;
        statement.bindLong(id, 1);
        statement.bindString(entity.wallhavenId, 2);
        statement.bindString(entity.url, 3);
        statement.bindString(entity.shortUrl, 4);
        Long uploaderId = entity.uploaderId;
        // A wallpaper with no uploader binds NULL at position 5, as the insert binder does.
        if (uploaderId == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(uploaderId.longValue(), 5);
        }
        statement.bindLong(entity.views, 6);
        statement.bindLong(entity.favorites, 7);
        statement.bindString(entity.source, 8);
        Purity purity = entity.purity;
        statement.bindString(purity.purityName, 9);
        statement.bindString(entity.category, 10);
        statement.bindLong(entity.dimensionX, 11);
        statement.bindLong(entity.dimensionY, 12);
        statement.bindLong(entity.fileSize, 13);
        statement.bindString(entity.fileType, 14);
        Instant createdAt = entity.createdAt;
        statement.bindLong(createdAt.toEpochMilliseconds(), 15);
        // Colors are stored as a JSON array of strings.
        Iterable<String> colors = entity.colors;
        // Uses the same JSON-array encoding as the insert binder, so a row stays readable the same
        // way after an update. Empty colors become [].
        ArrayList list = new ArrayList<>(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(colors, 10));
        for (String color : colors) {
            list.add(JsonElementKt.JsonPrimitive(color));
        }
        statement.bindString(new JsonArray(list).toString(), 16);
        statement.bindString(entity.path, 17);
        ThumbsEntity thumbs = entity.thumbs;
        statement.bindString(thumbs.large, 18);
        statement.bindString(thumbs.original, 19);
        statement.bindString(thumbs.small, 20);
        // Binding the entity's own id here means the statement only ever targets the row with that
        // id.
        statement.bindLong(id, 21);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Each case casts o, so the caller has to pass the entity type that matches classId, or a
        // ClassCastException is thrown.
        switch (classId) {
            case 0:
                {
                    TagEntity entity = (TagEntity) o;
                    long id = entity.id;
                    statement.bindLong(id, 1);
                    statement.bindLong(entity.wallhavenId, 2);
                    statement.bindString(entity.name, 3);
                    statement.bindString(entity.alias, 4);
                    statement.bindLong(entity.categoryId, 5);
                    statement.bindString(entity.category, 6);
                    Purity purity = entity.purity;
                    statement.bindString(purity.purityName, 7);
                    Instant createdAt = entity.createdAt;
                    statement.bindLong(createdAt.toEpochMilliseconds(), 8);
                    // A tag with id 42 binds 42 at positions 1 and 9.
                    statement.bindLong(id, 9);
                    return;
                }
            case 1:
                {
                    LastUpdatedEntity entity = (LastUpdatedEntity) o;
                    long id = entity.id;
                    statement.bindLong(id, 1);
                    statement.bindString(entity.key, 2);
                    Instant lastUpdatedOn = entity.lastUpdatedOn;
                    statement.bindLong(lastUpdatedOn.toEpochMilliseconds(), 3);
                    statement.bindLong(id, 4);
                    return;
                }
            case 2:
                bind(statement, (ObjectDetectionModelEntity) o);
                return;
            case 3:
                bind(statement, (ObjectDetectionModelEntity) o);
                return;
            case 4:
                {
                    SavedSearchEntity entity = (SavedSearchEntity) o;
                    long id = entity.id;
                    statement.bindLong(id, 1);
                    statement.bindString(entity.name, 2);
                    statement.bindString(entity.query, 3);
                    statement.bindString(entity.filters, 4);
                    statement.bindLong(id, 5);
                    return;
                }
            case 5:
                {
                    SearchHistoryEntity entity = (SearchHistoryEntity) o;
                    long id = entity.id;
                    statement.bindLong(id, 1);
                    statement.bindString(entity.query, 2);
                    statement.bindString(entity.filters, 3);
                    Instant lastUpdatedOn = entity.lastUpdatedOn;
                    statement.bindLong(lastUpdatedOn.toEpochMilliseconds(), 4);
                    statement.bindLong(id, 5);
                    return;
                }
            case 6:
                {
                    SearchQueryEntity entity = (SearchQueryEntity) o;
                    long id = entity.id;
                    statement.bindLong(id, 1);
                    statement.bindString(entity.queryString, 2);
                    Instant lastUpdatedOn = entity.lastUpdatedOn;
                    statement.bindLong(lastUpdatedOn.toEpochMilliseconds(), 3);
                    statement.bindLong(id, 4);
                    return;
                }
            case 7:
                {
                    SearchQueryRemoteKeyEntity entity = (SearchQueryRemoteKeyEntity) o;
                    long id = entity.id;
                    statement.bindLong(id, 1);
                    statement.bindLong(entity.searchQueryId, 2);
                    Integer nextPageNumber = entity.nextPageNumber;
                    // A null page number binds NULL at position 3, and the id still goes to
                    // position 4 for the WHERE clause.
                    if (nextPageNumber == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(nextPageNumber.intValue(), 3);
                    }
                    statement.bindLong(id, 4);
                    return;
                }
            case 8:
                bind(statement, (WallpaperEntity) o);
                return;
            default:
                bind(statement, (WallpaperEntity) o);
                return;
        }
    }
}
