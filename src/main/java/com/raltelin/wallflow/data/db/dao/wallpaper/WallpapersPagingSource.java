/*
 * Adapts Room's limit/offset paging to two wallpaper tables. Each page's cursor is turned into
 * Reddit or Wallhaven entities according to an integer mode fixed at construction. The base class
 * runs the paged query and calls convertRows for each loaded page; this class only maps rows. The
 * Reddit mapping mirrors RedditWallpapersQuery. The Wallhaven mapping also rebuilds a timestamp, a
 * JSON color list and a nested thumbnail group from flat columns.
 */
package com.raltelin.wallflow.data.db.dao.wallpaper;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;


import com.raltelin.wallflow.JsonKt;
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity;
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity;
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;
import java.util.List;


import kotlinx.datetime.Instant;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;


public final class WallpapersPagingSource extends LimitOffsetPagingSource {
    // 0 maps rows to Reddit wallpapers, anything else to Wallhaven wallpapers
    public final int entityType;

    /**
     * tables goes to the base class as the tables whose changes invalidate this source.
     */
    public WallpapersPagingSource(RoomSQLiteQuery query, RoomDatabase db, String[] tables, int entityType) {
        // The query and table list go straight to the base class, which keeps them for every page
        // load.
        super(query, db, tables);
        this.entityType = entityType;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Column indexes are fetched again on each call because every page arrives as a new
        // cursor.
        switch (this.entityType) {
            case 0: {
                // Throws NullPointerException at once if a null cursor is passed in.
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int redditIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reddit_id");
                int subredditColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subreddit");
                int postIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "post_id");
                int postTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "post_title");
                int postUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "post_url");
                int purityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "purity");
                int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int thumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int widthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int authorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                int mimeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
                int galleryPosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gallery_pos");
                // The cursor is read with moveToNext and is not closed here, so its lifetime stays
                // with the caller.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String redditId = cursor.getString(redditIdColumn);
                    Intrinsics.checkNotNullExpressionValue(redditId, "getString(...)");
                    String subreddit = cursor.getString(subredditColumn);
                    Intrinsics.checkNotNullExpressionValue(subreddit, "getString(...)");
                    String postId = cursor.getString(postIdColumn);
                    Intrinsics.checkNotNullExpressionValue(postId, "getString(...)");
                    String postTitle = cursor.getString(postTitleColumn);
                    Intrinsics.checkNotNullExpressionValue(postTitle, "getString(...)");
                    String postUrl = cursor.getString(postUrlColumn);
                    Intrinsics.checkNotNullExpressionValue(postUrl, "getString(...)");
                    String purityName = cursor.getString(purityColumn);
                    Intrinsics.checkNotNullExpressionValue(purityName, "getString(...)");
                    // Purity comes back from its stored name, as in the DAO's own queries.
                    Purity purity = Purity.fromName(purityName);
                    String url = cursor.getString(urlColumn);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                    String thumbnailUrl = cursor.getString(thumbnailUrlColumn);
                    Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "getString(...)");
                    int width = cursor.getInt(widthColumn);
                    int height = cursor.getInt(heightColumn);
                    String author = cursor.getString(authorColumn);
                    Intrinsics.checkNotNullExpressionValue(author, "getString(...)");
                    // Only mime_type and gallery_pos may be NULL; every other string column throws
                    // NullPointerException on NULL.
                    String mimeType = cursor.isNull(mimeTypeColumn) ? null : cursor.getString(mimeTypeColumn);
                    Integer galleryPos;
                    // isNull is tested first, so a NULL gallery_pos becomes null rather than a
                    // number read from an empty cell.
                    if (cursor.isNull(galleryPosColumn)) {
                        galleryPos = null;
                    } else {
                        galleryPos = Integer.valueOf(cursor.getInt(galleryPosColumn));
                    }
                    arrayList.add(new RedditWallpaperEntity(id, redditId, subreddit, postId, postTitle, postUrl, purity, url, thumbnailUrl, width, height, author, mimeType, galleryPos));
                }
                return arrayList;
            }
            // Any mode other than 0 maps Wallhaven rows. A Reddit query given a wrong mode fails
            // on the first missing column, wallhaven_id.
            default: {
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int wallhavenIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wallhaven_id");
                int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int shortUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "short_url");
                int viewsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                int favoritesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
                int sourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                int purityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "purity");
                int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int dimensionXColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dimension_x");
                int dimensionYColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dimension_y");
                int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
                int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int colorsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
                int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                int thumbLargeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_large");
                int thumbOriginalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_original");
                int thumbSmallColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_small");
                // Presized to the page's row count, so each page allocates its list once.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String wallhavenId = cursor.getString(wallhavenIdColumn);
                    Intrinsics.checkNotNullExpressionValue(wallhavenId, "getString(...)");
                    String url = cursor.getString(urlColumn);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                    String shortUrl = cursor.getString(shortUrlColumn);
                    Intrinsics.checkNotNullExpressionValue(shortUrl, "getString(...)");
                    // views and favorites are read as int, while file_size below is read as long.
                    int views = cursor.getInt(viewsColumn);
                    int favorites = cursor.getInt(favoritesColumn);
                    String source = cursor.getString(sourceColumn);
                    Intrinsics.checkNotNullExpressionValue(source, "getString(...)");
                    String purityName = cursor.getString(purityColumn);
                    Intrinsics.checkNotNullExpressionValue(purityName, "getString(...)");
                    Purity purity = Purity.fromName(purityName);
                    String category = cursor.getString(categoryColumn);
                    Intrinsics.checkNotNullExpressionValue(category, "getString(...)");
                    int dimensionX = cursor.getInt(dimensionXColumn);
                    int dimensionY = cursor.getInt(dimensionYColumn);
                    // Read as a long, so sizes beyond the int range keep their value.
                    long fileSize = cursor.getLong(fileSizeColumn);
                    String fileType = cursor.getString(fileTypeColumn);
                    Intrinsics.checkNotNullExpressionValue(fileType, "getString(...)");
                    // created_at holds epoch milliseconds; a stored 1500 becomes the instant 1.5
                    // seconds after the epoch.
                    Instant createdAt = Instant.Companion.fromEpochMilliseconds(cursor.getLong(createdAtColumn));
                    String colorsJson = cursor.getString(colorsColumn);
                    Intrinsics.checkNotNullExpressionValue(colorsJson, "getString(...)");
                    // The colors column stores a JSON array as text. Text that fails to parse, or
                    // parses to something other than an array, throws here.
                    JsonArray jsonArray = JsonElementKt.getJsonArray(JsonKt.json.parseToJsonElement(colorsJson));
                    // The list is presized to the array's element count.
                    ArrayList colors = new ArrayList(jsonArray.size());
                    for (JsonElement element : jsonArray) {
                        // getContent gives each primitive's text without quotes, so the array
                        // ["x", 3] becomes the strings x and 3. A nested array or object element
                        // throws.
                        colors.add(JsonElementKt.getJsonPrimitive(element).getContent());
                    }
                    String path = cursor.getString(pathColumn);
                    Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
                    String thumbLarge = cursor.getString(thumbLargeColumn);
                    Intrinsics.checkNotNullExpressionValue(thumbLarge, "getString(...)");
                    String thumbOriginal = cursor.getString(thumbOriginalColumn);
                    Intrinsics.checkNotNullExpressionValue(thumbOriginal, "getString(...)");
                    String thumbSmall = cursor.getString(thumbSmallColumn);
                    Intrinsics.checkNotNullExpressionValue(thumbSmall, "getString(...)");
                    // The three thumbnail columns are grouped into one ThumbsEntity in large,
                    // original, small order. The rest of the arguments follow the order the
                    // columns were read.
                    arrayList.add(new WallhavenWallpaperEntity(id, wallhavenId, url, shortUrl, views, favorites, source, purity, category, dimensionX, dimensionY, fileSize, fileType, createdAt, colors, path, new ThumbsEntity(thumbLarge, thumbOriginal, thumbSmall)));
                }
                return arrayList;
            }
        }
    }
}
