/*
 * Builds Room EntityInsertionAdapter objects, one factory per table or conflict mode, plus
 * bindRateLimit, which the rate-limit update adapter reuses. Room calls bind with each entity on
 * one shared prepared statement and then executes it, so every bind index must mirror the column
 * list in createQuery. Tables with a generated id pass it through nullif(?, 0), so an entity id of
 * 0 asks SQLite for a new rowid. The OR IGNORE, OR REPLACE, OR ABORT or plain prefix decides
 * whether a key conflict is skipped, replaces the old row or throws.
 */
package com.raltelin.wallflow.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity
import com.raltelin.wallflow.data.db.entity.RateLimitEntity
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.data.db.entity.reddit.RedditSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.data.db.entity.search.SearchHistoryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryEntity
import com.raltelin.wallflow.data.db.entity.search.SearchQueryRemoteKeyEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenPopularTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenSearchQueryWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperTagsEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenWallpaperUploaderEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/**
 * Insertion adapter for table 'object_detection_models'
 */
public fun objectDetectionModelInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<ObjectDetectionModelEntity> =
    object : EntityInsertionAdapter<ObjectDetectionModelEntity>(__db) {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh rowid. Any other
        // id is inserted as given. For example, id 0 gives the next free rowid, while id 7 targets
        // row 7 and throws if that row exists.
        protected override fun createQuery(): String =
            "INSERT INTO `object_detection_models` (`id`,`name`,`file_name`,`url`) VALUES (nullif(?, 0),?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: ObjectDetectionModelEntity
        ) {
            // Bind indexes are 1-based and must follow the column order in createQuery exactly.
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.name)
            statement.bindString(3, `value`.fileName)
            statement.bindString(4, `value`.url)
        }
    }

/**
 * Insertion adapter for table 'saved_searches'
 */
public fun savedSearchInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<SavedSearchEntity> =
    object : EntityInsertionAdapter<SavedSearchEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT INTO `saved_searches` (`id`,`name`,`query`,`filters`) VALUES (nullif(?, 0),?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SavedSearchEntity
        ) {
            // A saved search built with id 0 gets a fresh rowid, and that rowid is what the insert
            // reports as the new id.
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.name)
            // query and filters are stored as the given text, with no encoding step in this
            // adapter.
            statement.bindString(3, `value`.query)
            statement.bindString(4, `value`.filters)
        }
    }

/**
 * Insertion adapter for table 'search_history'
 */
public fun searchHistoryInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<SearchHistoryEntity> =
    object : EntityInsertionAdapter<SearchHistoryEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT INTO `search_history` (`id`,`query`,`filters`,`last_updated_on`) VALUES (nullif(?, 0),?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SearchHistoryEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.query)
            statement.bindString(3, `value`.filters)
            // The Instant is stored as epoch milliseconds, as the readers expect.
            statement.bindLong(4, `value`.lastUpdatedOn.toEpochMilliseconds())
        }
    }

/**
 * Insertion adapter for table 'last_updated'
 */
public fun lastUpdatedInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<LastUpdatedEntity> =
    object : EntityInsertionAdapter<LastUpdatedEntity>(__db) {
        // This stays a plain INSERT so that a conflict throws. lastUpdatedUpdateAdapter is the
        // half of the upsert that runs on that failure, and OR IGNORE here would keep it from ever
        // running.
        protected override fun createQuery(): String =
            "INSERT INTO `last_updated` (`id`,`key`,`last_updated_on`) VALUES (nullif(?, 0),?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: LastUpdatedEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.key)
            // This is written in epoch milliseconds, matching the update half, so both writes use
            // one format.
            statement.bindLong(3, `value`.lastUpdatedOn.toEpochMilliseconds())
        }
    }

/**
 * Insertion adapter for table 'search_query_remote_keys'
 */
public fun searchQueryRemoteKeyInsertOrReplaceAdapter(__db: RoomDatabase): EntityInsertionAdapter<SearchQueryRemoteKeyEntity> =
    object : EntityInsertionAdapter<SearchQueryRemoteKeyEntity>(__db) {
        // On any uniqueness conflict SQLite deletes the existing row and inserts this one. Because
        // of nullif, an entity with id 0 can end up under a different id than the row it replaced.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `search_query_remote_keys` (`id`,`search_query_id`,`next_page`) VALUES (nullif(?, 0),?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SearchQueryRemoteKeyEntity
        ) {
            statement.bindLong(1, value.id)
            // searchQueryId ties the key row to a search query, and DeleteStatement id 7 deletes
            // key rows by this same value.
            statement.bindLong(2, value.searchQueryId)
            val _tmpNextPage: String? = value.nextPage
            // bindString takes no null, so a missing next page is written as SQL NULL through
            // bindNull.
            if (_tmpNextPage == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpNextPage)
            }
        }
    }

/**
 * This uses the same SQL as the adapter above but without OR REPLACE. A conflicting row makes the
 * insert throw instead of replacing it.
 */
public fun searchQueryRemoteKeyInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<SearchQueryRemoteKeyEntity> =
    object : EntityInsertionAdapter<SearchQueryRemoteKeyEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT INTO `search_query_remote_keys` (`id`,`search_query_id`,`next_page`) VALUES (nullif(?, 0),?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SearchQueryRemoteKeyEntity
        ) {
            // The bindings are identical to the OR REPLACE adapter above, so a column change must
            // be made in both.
            statement.bindLong(1, value.id)
            statement.bindLong(2, value.searchQueryId)
            val _tmpNextPage: String? = value.nextPage
            if (_tmpNextPage == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpNextPage)
            }
        }
    }

/**
 * Insertion adapter for table 'search_query'
 */
public fun searchQueryInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<SearchQueryEntity> =
    object : EntityInsertionAdapter<SearchQueryEntity>(__db) {
        // This is a plain INSERT. An explicit id that already exists throws, while id 0 always
        // inserts a new query row.
        protected override fun createQuery(): String =
            "INSERT INTO `search_query` (`id`,`query_string`,`last_updated_on`) VALUES (nullif(?, 0),?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: SearchQueryEntity
        ) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.queryString)
            // lastUpdatedOn is stored in epoch milliseconds, the same form the search query update
            // adapter writes.
            statement.bindLong(3, `value`.lastUpdatedOn.toEpochMilliseconds())
        }
    }

/**
 * OR IGNORE skips a row that conflicts on a unique or primary key without raising an error. For
 * that row, the insert reports -1 instead of a rowid.
 */
public fun redditWallpaperInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<RedditWallpaperEntity> =
    object : EntityInsertionAdapter<RedditWallpaperEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `reddit_wallpapers` (`id`,`reddit_id`,`subreddit`,`post_id`,`post_title`,`post_url`,`purity`,`url`,`thumbnail_url`,`width`,`height`,`author`,`mime_type`,`gallery_pos`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: RedditWallpaperEntity
        ) {
            // There are 14 placeholders here, and positions 2 to 14 must stay in the same order as
            // the column list.
            statement.bindLong(1, `value`.id)
            // redditId is the value favorites.source_id is compared with when DeleteStatement id
            // 12 decides which Reddit wallpapers to keep.
            statement.bindString(2, value.redditId)
            statement.bindString(3, value.subreddit)
            statement.bindString(
                4,
                value.postId
            )
            statement.bindString(5, value.postTitle)
            statement.bindString(
                6, value.postUrl
            )
            // Purity is stored by its purityName text, not its ordinal. Renaming a purityName
            // leaves existing rows holding the old text.
            statement.bindString(7, `value`.purity.purityName)
            statement.bindString(
                8, value.url
            )
            statement.bindString(9, `value`.thumbnailUrl)
            // SQLite binds integers as 64-bit, so the Int is widened to Long. Because of that, no
            // value is lost.
            statement.bindLong(
                10,
                value.width.toLong()
            )
            statement.bindLong(11, value.height.toLong())
            statement.bindString(12, `value`.author)
            // A null mimeType is stored as SQL NULL at index 13.
            val _tmpMimeType: String? = value.mimeType
            if (_tmpMimeType == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, _tmpMimeType)
            }
            // Nullable columns take bindNull explicitly. Otherwise the value from a previous bind
            // of this reused statement could remain.
            val _tmpGalleryPosition: Int? = value.galleryPosition
            if (_tmpGalleryPosition == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, _tmpGalleryPosition.toLong())
            }
        }
    }

public fun redditSearchQueryWallpaperInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<RedditSearchQueryWallpaperEntity> =
    object : EntityInsertionAdapter<RedditSearchQueryWallpaperEntity>(__db) {
        // This table has no id column, so there is no nullif. The `order` column is backticked
        // because ORDER is an SQL keyword. With OR IGNORE, adding the same row again is a no-op.
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `reddit_search_query_wallpapers` (`search_query_id`,`wallpaper_id`,`order`) VALUES (?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: RedditSearchQueryWallpaperEntity
        ) {
            // These two ids form the link that DeleteStatement ids 11 and 12 read. Id 11 deletes
            // the links of one query, and id 12 removes wallpapers that only that query links to.
            statement.bindLong(1, `value`.searchQueryId)
            statement.bindLong(2, `value`.wallpaperId)
            // A null order is written as SQL NULL, not as 0.
            val _tmpOrder: Int? = value.order
            if (_tmpOrder == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmpOrder.toLong())
            }
        }
    }

public fun wallhavenTagInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenTagEntity> =
    object : EntityInsertionAdapter<WallhavenTagEntity>(__db) {
        // OR ABORT is SQLite's default conflict behaviour. A duplicate stops the statement, undoes
        // its changes and throws.
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `wallhaven_tags` (`id`,`wallhaven_id`,`name`,`alias`,`category_id`,`category`,`purity`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenTagEntity
        ) {
            statement.bindLong(1, `value`.id)
            // wallhavenId is bound with bindLong here, while the wallpaper adapters bind their
            // wallhavenId as text.
            statement.bindLong(2, `value`.wallhavenId)
            statement.bindString(3, `value`.name)
            statement.bindString(4, `value`.alias)
            statement.bindLong(5, `value`.categoryId)
            statement.bindString(6, `value`.category)
            // Purity is stored as purityName text, the same form the tag update adapter writes.
            statement.bindString(7, `value`.purity.purityName)
            // createdAt is written as epoch milliseconds, like the other Instant columns.
            statement.bindLong(8, `value`.createdAt.toEpochMilliseconds())
        }
    }

public fun wallhavenWallpaperUploaderInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenWallpaperUploaderEntity> =
    object : EntityInsertionAdapter<WallhavenWallpaperUploaderEntity>(__db) {
        // This adapter stores a link row holding two ids and no id of its own. A plain insert of a
        // duplicate link fails with a constraint error.
        protected override fun createQuery(): String =
            "INSERT INTO `wallhaven_wallpaper_uploaders` (`wallpaper_id`,`uploader_id`) VALUES (?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenWallpaperUploaderEntity
        ) {
            // The pair is the whole row, and wallhavenWallpaperUploaderUpdateAdapter matches on
            // both columns in its WHERE.
            statement.bindLong(1, `value`.wallpaperId)
            statement.bindLong(2, `value`.uploaderId)
        }
    }

public fun wallhavenPopularTagInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenPopularTagEntity> =
    object : EntityInsertionAdapter<WallhavenPopularTagEntity>(__db) {
        // A duplicate id makes the insert throw rather than be ignored.
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `wallhaven_popular_tags` (`id`,`tag_id`) VALUES (nullif(?, 0),?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenPopularTagEntity
        ) {
            // With id 0 a new rowid is assigned, while a nonzero id that already exists aborts the
            // insert.
            statement.bindLong(1, `value`.id)
            statement.bindLong(2, `value`.tagId)
        }
    }

/**
 * This adapter shares its SQL with the one below except for OR IGNORE. Choose this one when
 * existing wallpapers should be kept as they are and re-inserts skipped.
 */
public fun wallhavenWallpaperInsertOrIgnoreAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenWallpaperEntity> =
    object : EntityInsertionAdapter<WallhavenWallpaperEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `wallhaven_wallpapers` (`id`,`wallhaven_id`,`url`,`short_url`,`views`,`favorites`,`source`,`purity`,`category`,`dimension_x`,`dimension_y`,`file_size`,`file_type`,`created_at`,`colors`,`path`,`thumb_large`,`thumb_original`,`thumb_small`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenWallpaperEntity
        ) {
            // When OR IGNORE skips a row that already exists, every stored value of that row, such
            // as views and favorites, stays as it was.
            statement.bindLong(1, `value`.id)
            // The 19 bindings line up one-to-one with the 19 columns. The nested thumbs fields
            // take positions 17 to 19.
            statement.bindString(2, value.wallhavenId)
            statement.bindString(3, value.url)
            statement.bindString(4, value.shortUrl)
            // The counts are widened with toLong because bindLong is the only integer binder.
            statement.bindLong(5, `value`.views.toLong())
            statement.bindLong(6, `value`.favorites.toLong())
            statement.bindString(7, value.source)
            statement.bindString(
                8,
                value.purity.purityName
            )
            statement.bindString(9, value.category)
            statement.bindLong(10, `value`.dimensionX.toLong())
            statement.bindLong(11, `value`.dimensionY.toLong())
            // fileSize is bound without conversion, so it is already a Long.
            statement.bindLong(12, `value`.fileSize)
            statement.bindString(13, value.fileType)
            statement.bindLong(14, value.createdAt.toEpochMilliseconds())
            // Colors are stored as one JSON array text with each entry as a JSON primitive. Two
            // colors become a two-element array, and an empty list is stored as [].
            statement.bindString(15, JsonArray(`value`.colors.map { JsonPrimitive(it) }).toString())
            statement.bindString(16, `value`.path)
            // Thumbs are flattened into three separate columns rather than serialized.
            statement.bindString(17, `value`.thumbs.large)
            statement.bindString(18, value.thumbs.original)
            statement.bindString(19, value.thumbs.small)
        }
    }

/**
 * Here a conflicting wallhaven_wallpapers row makes the insert throw instead of being skipped.
 */
public fun wallhavenWallpaperInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenWallpaperEntity> =
    object : EntityInsertionAdapter<WallhavenWallpaperEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT INTO `wallhaven_wallpapers` (`id`,`wallhaven_id`,`url`,`short_url`,`views`,`favorites`,`source`,`purity`,`category`,`dimension_x`,`dimension_y`,`file_size`,`file_type`,`created_at`,`colors`,`path`,`thumb_large`,`thumb_original`,`thumb_small`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenWallpaperEntity
        ) {
            // These bindings match wallhavenWallpaperInsertOrIgnoreAdapter and the two wallpaper
            // update adapters index for index, except that the updates add the WHERE id at 20. A
            // new column must be added to all four.
            statement.bindLong(1, `value`.id)
            statement.bindString(2, value.wallhavenId)
            statement.bindString(3, value.url)
            statement.bindString(4, value.shortUrl)
            statement.bindLong(5, `value`.views.toLong())
            statement.bindLong(6, `value`.favorites.toLong())
            statement.bindString(7, value.source)
            statement.bindString(8, value.purity.purityName)
            statement.bindString(9, value.category)
            statement.bindLong(10, `value`.dimensionX.toLong())
            statement.bindLong(11, `value`.dimensionY.toLong())
            statement.bindLong(12, `value`.fileSize)
            statement.bindString(13, value.fileType)
            statement.bindLong(14, value.createdAt.toEpochMilliseconds())
            statement.bindString(15, JsonArray(`value`.colors.map { JsonPrimitive(it) }).toString())
            statement.bindString(16, `value`.path)
            statement.bindString(17, `value`.thumbs.large)
            statement.bindString(18, value.thumbs.original)
            statement.bindString(19, value.thumbs.small)
        }
    }

/**
 * This is a link row between a wallpaper and a tag. OR ABORT makes a repeated pair throw.
 */
public fun wallhavenWallpaperTagsInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenWallpaperTagsEntity> =
    object : EntityInsertionAdapter<WallhavenWallpaperTagsEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `wallhaven_wallpaper_tags` (`wallpaper_id`,`tag_id`) VALUES (?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenWallpaperTagsEntity
        ) {
            // The wallpaper id bound first is the value DeleteStatement's default query uses to
            // clear all tag links of one wallpaper.
            statement.bindLong(1, `value`.wallpaperId)
            statement.bindLong(2, `value`.tagId)
        }
    }

public fun wallhavenSearchQueryWallpaperInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenSearchQueryWallpaperEntity> =
    object : EntityInsertionAdapter<WallhavenSearchQueryWallpaperEntity>(__db) {
        // A repeated search query and wallpaper row is skipped rather than raising an error.
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `wallhaven_search_query_wallpapers` (`search_query_id`,`wallpaper_id`,`order`) VALUES (?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenSearchQueryWallpaperEntity
        ) {
            // These are the ids DeleteStatement id 15 checks to find wallpapers linked to only one
            // query.
            statement.bindLong(1, `value`.searchQueryId)
            statement.bindLong(2, `value`.wallpaperId)
            // A missing order is kept as NULL here too, so a row without a position stays distinct
            // from position 0.
            val _tmpOrder: Int? = value.order
            if (_tmpOrder == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmpOrder.toLong())
            }
        }
    }

public fun wallhavenUploaderInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<WallhavenUploaderEntity> =
    object : EntityInsertionAdapter<WallhavenUploaderEntity>(__db) {
        // The `group` column is backticked because GROUP is an SQL keyword.
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `wallhaven_uploaders` (`id`,`username`,`group`,`avatar_large`,`avatar_medium`,`avatar_small`,`avatar_tiny`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        protected override fun bind(
            statement: SupportSQLiteStatement,
            `value`: WallhavenUploaderEntity
        ) {
            // An uploader built with id 0 gets a new rowid, while a nonzero id already present
            // aborts the insert.
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.username)
            // The avatar fields are flattened into four columns, in the order large, medium,
            // small, tiny.
            statement.bindString(3, `value`.group)
            statement.bindString(4, `value`.avatar.large)
            statement.bindString(5, value.avatar.medium)
            statement.bindString(
                6, value.avatar.small
            )
            statement.bindString(7, `value`.avatar.tiny)
        }
    }

/**
 * This is a plain INSERT with a nullif id. Each history entry built with id 0 gets a new row, and
 * a nonzero existing id throws.
 */
public fun autoWallpaperHistoryInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<AutoWallpaperHistoryEntity> =
    object : EntityInsertionAdapter<AutoWallpaperHistoryEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT INTO `auto_wallpaper_history` (`id`,`source_id`,`source`,`source_choice`,`set_on`) VALUES (nullif(?, 0),?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, `value`: AutoWallpaperHistoryEntity) {
            statement.bindLong(1, `value`.id)
            statement.bindString(2, `value`.sourceId)
            // Source is converted by AutoWallpaperHistoryDao_Impl.__Source_enumToString, and
            // sourceChoice is stored by its enum name. The update adapter uses the same two
            // conversions.
            statement.bindString(3, AutoWallpaperHistoryDao_Impl.__Source_enumToString(`value`.source))
            statement.bindString(4, `value`.sourceChoice.name)
            // setOn is stored in epoch milliseconds, so one second after the epoch is written as
            // 1000.
            statement.bindLong(5, `value`.setOn.toEpochMilliseconds())
        }
    }

public fun rateLimitInsertionAdapter(__db: RoomDatabase): EntityInsertionAdapter<RateLimitEntity> =
    object : EntityInsertionAdapter<RateLimitEntity>(__db) {
        protected override fun createQuery(): String =
            "INSERT INTO `rate_limits` (`id`,`source`,`limit`,`remaining`,`reset`) VALUES (nullif(?, 0),?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, `value`: RateLimitEntity) {
            // All five values come from bindRateLimit, the same helper the update adapter calls
            // before binding its WHERE id at 6.
            bindRateLimit(statement, `value`)
        }
    }

/**
 * This fills indexes 1 to 5 in rate_limits column order. The insert passes index 1 through nullif,
 * while the update writes it as the new key, so one binding of id serves both.
 */
internal fun bindRateLimit(statement: SupportSQLiteStatement, `value`: RateLimitEntity) {
    statement.bindLong(1, `value`.id)
    // The api field fills the source column, converted to text by
    // RateLimitDao_Impl.__OnlineSource_enumToString.
    statement.bindString(2, RateLimitDao_Impl.__OnlineSource_enumToString(`value`.api))
    // When the value exists, let binds it and returns Unit, which is not null, so the elvis runs
    // only for a null value and then binds SQL NULL. A limit of 60 is stored as 60, and a null
    // limit as NULL.
    `value`.limit?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
    `value`.remaining?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
    // reset follows the same pattern as an instant. An instant 2.5 seconds after the epoch is
    // stored as 2500, and null becomes NULL.
    `value`.reset?.let { statement.bindLong(5, it.toEpochMilliseconds()) } ?: statement.bindNull(5)
}
