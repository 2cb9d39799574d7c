/*
 * Builds Room EntityDeletionOrUpdateAdapter objects, one factory per entity and statement kind,
 * each pairing a fixed DELETE or UPDATE text with a bind method. Room acquires the shared
 * statement, calls bind with one entity, runs it and counts the rows changed, so every bind index
 * has to match the position of its ? in createQuery. Every update rewrites all columns, the key
 * included, and finds the row through a WHERE on the key, bound once more at the last index.
 * Values are encoded the same way the insertion adapters encode them: instants as epoch
 * milliseconds, enums as text and colors as JSON array text.
 */
package com.raltelin.wallflow.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.raltelin.wallflow.data.db.AppDatabase_Impl
import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.RateLimitEntity
import com.raltelin.wallflow.data.db.entity.ViewedEntity
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/**
 * This deletes by primary key only, and the other fields are not read. An id with no matching row
 * deletes nothing and reports 0 rows.
 */
public fun objectDetectionModelDeletionAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<ObjectDetectionModelEntity> =
    object : EntityDeletionOrUpdateAdapter<ObjectDetectionModelEntity>(__db) {
        protected override fun createQuery(): String =
            "DELETE FROM `object_detection_models` WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: ObjectDetectionModelEntity
        ) {
            // Only the id is bound, so the entity's other fields do not affect which row is
            // deleted.
            statement.bindLong(1, `value`.id)
        }
    }

public fun objectDetectionModelUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<ObjectDetectionModelEntity> =
    object : EntityDeletionOrUpdateAdapter<ObjectDetectionModelEntity>(__db) {
        // The id is bound twice with the same value. The SET rewrites the key to itself and the
        // WHERE chooses the row, so an id missing from the table updates nothing.
        protected override fun createQuery(): String =
            "UPDATE `object_detection_models` SET `id` = ?,`name` = ?,`file_name` = ?,`url` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: ObjectDetectionModelEntity
        ) {
            // Indexes 1 and 5 both come from the same id, so this update can never move a row to a
            // different key.
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.name)
            statement.bindString(3, `value`.fileName)
            statement.bindString(4, `value`.url)
            // The last placeholder belongs to the WHERE clause, not to the SET list.
            statement.bindLong(5, `value`.id)
        }
    }

/**
 * This has the same layout as the adapter above, with four SET columns and then the WHERE id at
 * index 5. A saved search whose id is absent from the table changes nothing and reports 0 rows.
 */
public fun savedSearchUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<SavedSearchEntity> =
    object : EntityDeletionOrUpdateAdapter<SavedSearchEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `saved_searches` SET `id` = ?,`name` = ?,`query` = ?,`filters` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SavedSearchEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.name)
            statement.bindString(3, `value`.query)
            statement.bindString(4, `value`.filters)
            statement.bindLong(5, `value`.id)
        }
    }

public fun searchHistoryUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<SearchHistoryEntity> =
    object : EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
        // last_updated_on must use the same text format as the insert adapter so that readers
        // parse both alike.
        protected override fun createQuery(): String =
            "UPDATE `search_history` SET `id` = ?,`query` = ?,`filters` = ?,`last_updated_on` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SearchHistoryEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.query)
            statement.bindString(3, `value`.filters)
            // The instant becomes epoch milliseconds, so an instant 1.5 seconds after the epoch is
            // stored as 1500.
            statement.bindLong(4, `value`.lastUpdatedOn.toEpochMilliseconds())
            statement.bindLong(5, `value`.id)
        }
    }

/**
 * This is the fallback half of the upsert in LastUpdatedDao_Impl, and it runs when the insert hits
 * a constraint.
 */
public fun lastUpdatedUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<LastUpdatedEntity> =
    object : EntityDeletionOrUpdateAdapter<LastUpdatedEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `last_updated` SET `id` = ?,`key` = ?,`last_updated_on` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: LastUpdatedEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.key)
            // This is stored in epoch milliseconds, matching lastUpdatedInsertionAdapter, since
            // either half of the upsert may be the one that writes the row.
            statement.bindLong(3, `value`.lastUpdatedOn.toEpochMilliseconds())
            // Index 4 here is the WHERE id, since this table has only three SET columns.
            statement.bindLong(4, `value`.id)
        }
    }

public fun searchQueryRemoteKeyUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<SearchQueryRemoteKeyEntity> =
    object : EntityDeletionOrUpdateAdapter<SearchQueryRemoteKeyEntity>(__db) {
        // The SET list has three columns, so the WHERE id moves to index 4.
        protected override fun createQuery(): String =
            "UPDATE `search_query_remote_keys` SET `id` = ?,`search_query_id` = ?,`next_page` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SearchQueryRemoteKeyEntity
        ) {
            statement.bindLong(1, value.id)
            // searchQueryId is rewritten too, so an update can attach an existing key row to a
            // different search query.
            statement.bindLong(2, `value`.searchQueryId)
            val _tmpNextPage: String? = value.nextPage
            // With a null next page the column is set to NULL, so the page stored before is
            // cleared rather than kept.
            if (_tmpNextPage == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpNextPage)
            }
            // The WHERE value is the same id bound at index 1.
            statement.bindLong(4, `value`.id)
        }
    }

public fun searchQueryUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<SearchQueryEntity> =
    object : EntityDeletionOrUpdateAdapter<SearchQueryEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `search_query` SET `id` = ?,`query_string` = ?,`last_updated_on` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SearchQueryEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.queryString)
            // The timestamp is written in epoch milliseconds, the same form the search_query
            // insert uses.
            statement.bindLong(3, `value`.lastUpdatedOn.toEpochMilliseconds())
            // With three SET columns, the WHERE id lands at index 4.
            statement.bindLong(4, `value`.id)
        }
    }

public fun wallhavenTagUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<WallhavenTagEntity> =
    object : EntityDeletionOrUpdateAdapter<WallhavenTagEntity>(__db) {
        // If the new values collide with another row's unique constraint, the statement fails and
        // throws, and the row stays unchanged.
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `wallhaven_tags` SET `id` = ?,`wallhaven_id` = ?,`name` = ?,`alias` = ?,`category_id` = ?,`category` = ?,`purity` = ?,`created_at` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenTagEntity
        ) {
            statement.bindLong(1, `value`.id)
            // wallhavenId is bound as a number here, whereas the wallpaper adapters bind their
            // wallhavenId as text.
            statement.bindLong(2, `value`.wallhavenId)
            statement.bindString(3, `value`.name)
            statement.bindString(4, `value`.alias)
            statement.bindLong(5, `value`.categoryId)
            statement.bindString(6, `value`.category)
            // Purity is stored as its purityName text, the same form the tag insert writes.
            statement.bindString(7, `value`.purity.purityName)
            statement.bindLong(8, `value`.createdAt.toEpochMilliseconds())
            // There are nine placeholders: eight SET columns, then the id for the WHERE.
            statement.bindLong(9, `value`.id)
        }
    }

public fun wallhavenWallpaperUploaderUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<WallhavenWallpaperUploaderEntity> =
    object : EntityDeletionOrUpdateAdapter<WallhavenWallpaperUploaderEntity>(__db) {
        // Both key columns are set to the values they are matched on. The row is rewritten as it
        // is, and a missing pair updates nothing.
        protected override fun createQuery(): String =
            "UPDATE `wallhaven_wallpaper_uploaders` SET `wallpaper_id` = ?,`uploader_id` = ? WHERE `wallpaper_id` = ? AND `uploader_id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenWallpaperUploaderEntity
        ) {
            statement.bindLong(1, `value`.wallpaperId)
            statement.bindLong(2, `value`.uploaderId)
            // Indexes 3 and 4 repeat 1 and 2 for the composite-key WHERE clause.
            statement.bindLong(3, `value`.wallpaperId)
            statement.bindLong(4, `value`.uploaderId)
        }
    }

/**
 * SQLite's default conflict action for a plain UPDATE is also ABORT. This adapter and the next one
 * therefore behave the same on conflicts.
 */
public fun wallhavenWallpaperUpdateOrAbortAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<WallhavenWallpaperEntity> =
    object : EntityDeletionOrUpdateAdapter<WallhavenWallpaperEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `wallhaven_wallpapers` SET `id` = ?,`wallhaven_id` = ?,`url` = ?,`short_url` = ?,`views` = ?,`favorites` = ?,`source` = ?,`purity` = ?,`category` = ?,`dimension_x` = ?,`dimension_y` = ?,`file_size` = ?,`file_type` = ?,`created_at` = ?,`colors` = ?,`path` = ?,`thumb_large` = ?,`thumb_original` = ?,`thumb_small` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenWallpaperEntity
        ) {
            // The bindings are the same as in wallhavenWallpaperUpdateAdapter below, and only the
            // conflict clause in the SQL differs. A column change must therefore be made in both.
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.wallhavenId)
            statement.bindString(3, `value`.url)
            statement.bindString(4, `value`.shortUrl)
            // views and favorites are widened with toLong because bindLong is the only integer
            // binder.
            statement.bindLong(5, `value`.views.toLong())
            statement.bindLong(6, `value`.favorites.toLong())
            statement.bindString(7, `value`.source)
            statement.bindString(8, `value`.purity.purityName)
            statement.bindString(9, `value`.category)
            statement.bindLong(10, `value`.dimensionX.toLong())
            statement.bindLong(11, `value`.dimensionY.toLong())
            // fileSize is passed without conversion, so it is already a Long.
            statement.bindLong(12, `value`.fileSize)
            statement.bindString(13, `value`.fileType)
            statement.bindLong(14, `value`.createdAt.toEpochMilliseconds())
            // Colors must be encoded exactly as the insert adapters encode them, so that one
            // parser reads every row.
            statement.bindString(15, JsonArray(`value`.colors.map { JsonPrimitive(it) }).toString())
            statement.bindString(16, `value`.path)
            // The nested thumbs object is flattened into three columns, in the order large,
            // original, small.
            statement.bindString(17, `value`.thumbs.large)
            statement.bindString(18, `value`.thumbs.original)
            statement.bindString(19, `value`.thumbs.small)
            statement.bindLong(20, `value`.id)
        }
    }

/**
 * There are 20 placeholders here: 19 SET columns followed by the WHERE id.
 */
public fun wallhavenWallpaperUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<WallhavenWallpaperEntity> =
    object : EntityDeletionOrUpdateAdapter<WallhavenWallpaperEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `wallhaven_wallpapers` SET `id` = ?,`wallhaven_id` = ?,`url` = ?,`short_url` = ?,`views` = ?,`favorites` = ?,`source` = ?,`purity` = ?,`category` = ?,`dimension_x` = ?,`dimension_y` = ?,`file_size` = ?,`file_type` = ?,`created_at` = ?,`colors` = ?,`path` = ?,`thumb_large` = ?,`thumb_original` = ?,`thumb_small` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenWallpaperEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.wallhavenId)
            statement.bindString(3, `value`.url)
            statement.bindString(4, `value`.shortUrl)
            statement.bindLong(5, `value`.views.toLong())
            statement.bindLong(6, `value`.favorites.toLong())
            statement.bindString(7, `value`.source)
            statement.bindString(8, `value`.purity.purityName)
            statement.bindString(9, `value`.category)
            statement.bindLong(10, `value`.dimensionX.toLong())
            statement.bindLong(11, `value`.dimensionY.toLong())
            statement.bindLong(12, `value`.fileSize)
            statement.bindString(13, `value`.fileType)
            // createdAt is rewritten in epoch milliseconds, so an unchanged entity writes back the
            // same number.
            statement.bindLong(14, `value`.createdAt.toEpochMilliseconds())
            // The colors text is replaced whole on every update, so removing a color from the list
            // drops it from the stored array.
            statement.bindString(15, JsonArray(`value`.colors.map { JsonPrimitive(it) }).toString())
            statement.bindString(16, `value`.path)
            statement.bindString(17, `value`.thumbs.large)
            statement.bindString(18, `value`.thumbs.original)
            statement.bindString(19, `value`.thumbs.small)
            statement.bindLong(20, `value`.id)
        }
    }

/**
 * The row is chosen by id, and all five columns, id included, are overwritten from the entity.
 */
public fun autoWallpaperHistoryUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<AutoWallpaperHistoryEntity> =
    object : EntityDeletionOrUpdateAdapter<AutoWallpaperHistoryEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `auto_wallpaper_history` SET `id` = ?,`source_id` = ?,`source` = ?,`source_choice` = ?,`set_on` = ? WHERE `id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, `value`: AutoWallpaperHistoryEntity) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.sourceId)
            // Source goes through AutoWallpaperHistoryDao_Impl.__Source_enumToString, while
            // sourceChoice at index 4 is stored by its enum name. Both land as text, as in the
            // insertion adapter.
            statement.bindString(3, AutoWallpaperHistoryDao_Impl.__Source_enumToString(`value`.source))
            statement.bindString(4, `value`.sourceChoice.name)
            // setOn is stored in epoch milliseconds, so two seconds after the epoch becomes 2000.
            statement.bindLong(5, `value`.setOn.toEpochMilliseconds())
            statement.bindLong(6, `value`.id)
        }
    }

/**
 * This updates one favorite by id, rewriting its source id, source and time. A missing id changes
 * nothing.
 */
public fun favoriteUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<FavoriteEntity> =
    object : EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `favorites` SET `id` = ?,`source_id` = ?,`source` = ?,`favorited_on` = ? WHERE `id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, `value`: FavoriteEntity) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.sourceId)
            // The source enum is stored as the text produced by
            // FavoriteDao_Impl.__Source_enumToString, and the DELETE statements that filter
            // favorites by source compare against this stored text.
            statement.bindString(3, FavoriteDao_Impl.__Source_enumToString(`value`.source))
            statement.bindLong(4, `value`.favoritedOn.toEpochMilliseconds())
            statement.bindLong(5, `value`.id)
        }
    }

public fun rateLimitUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<RateLimitEntity> =
    object : EntityDeletionOrUpdateAdapter<RateLimitEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `rate_limits` SET `id` = ?,`source` = ?,`limit` = ?,`remaining` = ?,`reset` = ? WHERE `id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, `value`: RateLimitEntity) {
            // bindRateLimit fills indexes 1 to 5 in the same order as the insert, so only the
            // WHERE id at index 6 is bound here. A missing limit, remaining or reset is written as
            // NULL.
            bindRateLimit(statement, `value`)
            statement.bindLong(6, `value`.id)
        }
    }

public fun viewedUpdateAdapter(__db: AppDatabase_Impl): EntityDeletionOrUpdateAdapter<ViewedEntity> =
    object : EntityDeletionOrUpdateAdapter<ViewedEntity>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `viewed` SET `id` = ?,`source_id` = ?,`source` = ?,`last_viewed_on` = ? WHERE `id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, `value`: ViewedEntity) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.sourceId)
            // ViewedDao_Impl.__Source_enumToString turns the source enum into the stored text.
            statement.bindString(3, ViewedDao_Impl.__Source_enumToString(`value`.source))
            // lastViewedOn is stored in epoch milliseconds, so three seconds after the epoch is
            // written as 3000.
            statement.bindLong(4, `value`.lastViewedOn.toEpochMilliseconds())
            statement.bindLong(5, `value`.id)
        }
    }
