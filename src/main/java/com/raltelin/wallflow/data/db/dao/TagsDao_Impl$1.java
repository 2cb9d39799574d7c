/*
 * Turns app entities into parameter bindings for Room insert statements, one table per classId.
 * createQuery picks the INSERT text, and the Object bind method casts the entity and fills its
 * placeholders in the same column order, so the two switches must stay paired case by case.
 * Classes 7, 8, 11 and the default send their work to the typed bind helpers. Room compiles the
 * text from createQuery and then calls bind once for each entity it inserts. Every statement that
 * has an id column wraps that placeholder in nullif(?, 0), so an id of 0 reaches SQLite as NULL.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltelin.wallflow.data.db.entity.AvatarEntity;
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity;
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity;
import com.raltelin.wallflow.data.db.entity.PopularTagEntity;
import com.raltelin.wallflow.data.db.entity.SavedSearchEntity;
import com.raltelin.wallflow.data.db.entity.SearchHistoryEntity;
import com.raltelin.wallflow.data.db.entity.SearchQueryEntity;
import com.raltelin.wallflow.data.db.entity.SearchQueryRemoteKeyEntity;
import com.raltelin.wallflow.data.db.entity.SearchQueryWallpaperEntity;
import com.raltelin.wallflow.data.db.entity.TagEntity;
import com.raltelin.wallflow.data.db.entity.ThumbsEntity;
import com.raltelin.wallflow.data.db.entity.UploaderEntity;
import com.raltelin.wallflow.data.db.entity.WallpaperEntity;
import com.raltelin.wallflow.data.db.entity.WallpaperTagsEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import kotlinx.datetime.Instant;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;

/** Insertion adapter shared by several DAOs; classId selects the table. */
public final class TagsDao_Impl$1 extends EntityInsertionAdapter {
    /**
     * Set once in the constructor and never changed. Values 0 through 12 each have their own SQL
     * and binding, and any other value falls through to the plain wallpapers insert.
     */
    public final int classId;

    public TagsDao_Impl$1(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    /**
     * Classes 7 and 8 both use this helper because they bind the same three columns and differ
     * only in conflict handling. The second argument of bindLong, bindString and bindNull is the
     * 1-based placeholder position, which can be checked against bindNull(3) and
     * bindLong(nextPageNumber, 3) just below.
     */
    public final void bind(SupportSQLiteStatement statement, SearchQueryRemoteKeyEntity entity) {
        statement.bindLong(entity.id, 1);
        statement.bindLong(entity.searchQueryId, 2);
        Integer nextPageNumber = entity.nextPageNumber;
        // A missing page number is stored as SQL NULL rather than as a number, so a read-back sees
        // it as absent.
        if (nextPageNumber == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(nextPageNumber.intValue(), 3);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT (tags, popular_tags, uploaders, wallpaper_tags) makes a constraint clash fail
        // the statement. OR REPLACE (class 7) removes the clashing remote-key row and writes the
        // new one. OR IGNORE (classes 9 and 11) skips a clashing row without an error. Class 8 and
        // the default repeat the tables of 7 and 11 with no clause, and SQLite's default for that
        // is ABORT.
        switch (classId) {
            case 0:
                // When id is an integer primary key, a TagEntity with id 0 binds NULL and SQLite
                // assigns a fresh key. An id of 17 is written as 17 and aborts if row 17 already
                // exists.
                return "INSERT OR ABORT INTO `tags` (`id`,`wallhaven_id`,`name`,`alias`,`category_id`,`category`,`purity`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `last_updated` (`id`,`key`,`last_updated_on`) VALUES (nullif(?, 0),?,?)";
            case 2:
                return "INSERT INTO `object_detection_models` (`id`,`name`,`file_name`,`url`) VALUES (nullif(?, 0),?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `popular_tags` (`id`,`tag_id`) VALUES (nullif(?, 0),?)";
            case 4:
                return "INSERT INTO `saved_searches` (`id`,`name`,`query`,`filters`) VALUES (nullif(?, 0),?,?,?)";
            case 5:
                return "INSERT INTO `search_history` (`id`,`query`,`filters`,`last_updated_on`) VALUES (nullif(?, 0),?,?,?)";
            case 6:
                return "INSERT INTO `search_query` (`id`,`query_string`,`last_updated_on`) VALUES (nullif(?, 0),?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `search_query_remote_keys` (`id`,`search_query_id`,`next_page_number`) VALUES (nullif(?, 0),?,?)";
            case 8:
                return "INSERT INTO `search_query_remote_keys` (`id`,`search_query_id`,`next_page_number`) VALUES (nullif(?, 0),?,?)";
            case 9:
                // Only the two link ids are written. OR IGNORE lets a conflicting link be skipped
                // without failing the rest of a batch.
                return "INSERT OR IGNORE INTO `search_query_wallpapers` (`search_query_id`,`wallpaper_id`) VALUES (?,?)";
            case 10:
                return "INSERT OR ABORT INTO `uploaders` (`id`,`username`,`group`,`avatar_large`,`avatar_medium`,`avatar_small`,`avatar_tiny`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 11:
                return "INSERT OR IGNORE INTO `wallpapers` (`id`,`wallhaven_id`,`url`,`short_url`,`uploader_id`,`views`,`favorites`,`source`,`purity`,`category`,`dimension_x`,`dimension_y`,`file_size`,`file_type`,`created_at`,`colors`,`path`,`thumb_large`,`thumb_original`,`thumb_small`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR ABORT INTO `wallpaper_tags` (`wallpaper_id`,`tag_id`) VALUES (?,?)";
            default:
                return "INSERT INTO `wallpapers` (`id`,`wallhaven_id`,`url`,`short_url`,`uploader_id`,`views`,`favorites`,`source`,`purity`,`category`,`dimension_x`,`dimension_y`,`file_size`,`file_type`,`created_at`,`colors`,`path`,`thumb_large`,`thumb_original`,`thumb_small`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills all 20 wallpaper placeholders in the column order of the class 11 and default
     * statements, and is shared by both.
     */
    public final void bind(SupportSQLiteStatement statement, WallpaperEntity entity) {
        statement.bindLong(entity.id, 1);
        statement.bindString(entity.wallhavenId, 2);
        statement.bindString(entity.url, 3);
        statement.bindString(entity.shortUrl, 4);
        // A wallpaper with no uploader binds NULL at position 5 instead of a number.
        Long uploaderId = entity.uploaderId;
        if (uploaderId == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(uploaderId.longValue(), 5);
        }
        statement.bindLong(entity.views, 6);
        statement.bindLong(entity.favorites, 7);
        statement.bindString(entity.source, 8);
        // Purity is stored as the text of purityName. createdAt is stored as epoch milliseconds,
        // so an instant 1.5 seconds after the epoch binds 1500.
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
        // The list is presized to the size of colors, or to 10 when colors is not a Collection.
        // The colors "#000000" and "#ffffff" are stored as ["#000000","#ffffff"], and an empty
        // iterable is stored as [].
        ArrayList list = new ArrayList<>(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(colors, 10));
        for (String color : colors) {
            list.add(JsonElementKt.JsonPrimitive(color));
        }
        statement.bindString(new JsonArray(list).toString(), 16);
        statement.bindString(entity.path, 17);
        // The thumbs object has no table of its own and is flattened into the last three columns.
        ThumbsEntity thumbs = entity.thumbs;
        statement.bindString(thumbs.large, 18);
        statement.bindString(thumbs.original, 19);
        statement.bindString(thumbs.small, 20);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Casts o to the entity type that matches classId. An entity of any other type throws
        // ClassCastException before anything is bound.
        switch (classId) {
            case 0:
                {
                    TagEntity entity = (TagEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindLong(entity.wallhavenId, 2);
                    statement.bindString(entity.name, 3);
                    statement.bindString(entity.alias, 4);
                    statement.bindLong(entity.categoryId, 5);
                    statement.bindString(entity.category, 6);
                    Purity purity = entity.purity;
                    statement.bindString(purity.purityName, 7);
                    // Uses the same epoch-millisecond encoding as the wallpaper binder, so every
                    // time column in these tables can be read back the same way.
                    Instant createdAt = entity.createdAt;
                    statement.bindLong(createdAt.toEpochMilliseconds(), 8);
                    return;
                }
            case 1:
                {
                    LastUpdatedEntity entity = (LastUpdatedEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindString(entity.key, 2);
                    Instant lastUpdatedOn = entity.lastUpdatedOn;
                    statement.bindLong(lastUpdatedOn.toEpochMilliseconds(), 3);
                    return;
                }
            case 2:
                {
                    ObjectDetectionModelEntity entity = (ObjectDetectionModelEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindString(entity.name, 2);
                    statement.bindString(entity.fileName, 3);
                    statement.bindString(entity.url, 4);
                    return;
                }
            case 3:
                {
                    PopularTagEntity entity = (PopularTagEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindLong(entity.tagId, 2);
                    return;
                }
            case 4:
                {
                    SavedSearchEntity entity = (SavedSearchEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindString(entity.name, 2);
                    statement.bindString(entity.query, 3);
                    statement.bindString(entity.filters, 4);
                    return;
                }
            case 5:
                {
                    SearchHistoryEntity entity = (SearchHistoryEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindString(entity.query, 2);
                    statement.bindString(entity.filters, 3);
                    Instant lastUpdatedOn = entity.lastUpdatedOn;
                    statement.bindLong(lastUpdatedOn.toEpochMilliseconds(), 4);
                    return;
                }
            case 6:
                {
                    SearchQueryEntity entity = (SearchQueryEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindString(entity.queryString, 2);
                    Instant lastUpdatedOn = entity.lastUpdatedOn;
                    statement.bindLong(lastUpdatedOn.toEpochMilliseconds(), 3);
                    return;
                }
            case 7:
                bind(statement, (SearchQueryRemoteKeyEntity) o);
                return;
            case 8:
                bind(statement, (SearchQueryRemoteKeyEntity) o);
                return;
            case 9:
                {
                    SearchQueryWallpaperEntity entity = (SearchQueryWallpaperEntity) o;
                    statement.bindLong(entity.searchQueryId, 1);
                    statement.bindLong(entity.wallpaperId, 2);
                    return;
                }
            case 10:
                {
                    UploaderEntity entity = (UploaderEntity) o;
                    statement.bindLong(entity.id, 1);
                    statement.bindString(entity.username, 2);
                    statement.bindString(entity.group, 3);
                    // The avatar is flattened into four text columns, from large to tiny, matching
                    // the uploaders column list.
                    AvatarEntity avatar = entity.avatar;
                    statement.bindString(avatar.large, 4);
                    statement.bindString(avatar.medium, 5);
                    statement.bindString(avatar.small, 6);
                    statement.bindString(avatar.tiny, 7);
                    return;
                }
            case 11:
                bind(statement, (WallpaperEntity) o);
                return;
            case 12:
                {
                    WallpaperTagsEntity entity = (WallpaperTagsEntity) o;
                    statement.bindLong(entity.wallpaperId, 1);
                    statement.bindLong(entity.tagId, 2);
                    return;
                }
            default:
                bind(statement, (WallpaperEntity) o);
                return;
        }
    }
}
