package com.raltelin.wallflow.data.db.dao.wallpaper;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import coil.util._Calls;

import com.raltelin.wallflow.JsonKt;
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity;
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity;
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;
import java.util.List;

import kotlin.UInt$Companion;
import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import kotlinx.datetime.Instant;
import kotlinx.datetime.Instant$Companion;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import okio.Okio;

/**
 * Row mapping for a LimitOffsetPagingSource. The base class runs the limit/offset page queries and
 * hands each page's cursor to convertRows.
 */
public final class WallpapersPagingSource extends LimitOffsetPagingSource {
    // 0 maps rows to Reddit wallpapers, anything else to Wallhaven wallpapers
    public final int entityType;

    /**
     * strArr goes to the base class as the tables whose changes invalidate this source.
     */
    public WallpapersPagingSource(RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String[] strArr, int entityType) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.entityType = entityType;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        switch (this.entityType) {
            case 0: {
                Okio.checkNotNullParameter("cursor", cursor);
                // Column indices are found by name once per page, so the query's column order does
                // not matter.
                int idColumn = _Calls.getColumnIndexOrThrow(cursor, "id");
                int redditIdColumn = _Calls.getColumnIndexOrThrow(cursor, "reddit_id");
                int subredditColumn = _Calls.getColumnIndexOrThrow(cursor, "subreddit");
                int postIdColumn = _Calls.getColumnIndexOrThrow(cursor, "post_id");
                int postTitleColumn = _Calls.getColumnIndexOrThrow(cursor, "post_title");
                int postUrlColumn = _Calls.getColumnIndexOrThrow(cursor, "post_url");
                int purityColumn = _Calls.getColumnIndexOrThrow(cursor, "purity");
                int urlColumn = _Calls.getColumnIndexOrThrow(cursor, "url");
                int thumbnailUrlColumn = _Calls.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int widthColumn = _Calls.getColumnIndexOrThrow(cursor, "width");
                int heightColumn = _Calls.getColumnIndexOrThrow(cursor, "height");
                int authorColumn = _Calls.getColumnIndexOrThrow(cursor, "author");
                int mimeTypeColumn = _Calls.getColumnIndexOrThrow(cursor, "mime_type");
                int galleryPosColumn = _Calls.getColumnIndexOrThrow(cursor, "gallery_pos");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String redditId = cursor.getString(redditIdColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", redditId);
                    String subreddit = cursor.getString(subredditColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", subreddit);
                    String postId = cursor.getString(postIdColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", postId);
                    String postTitle = cursor.getString(postTitleColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", postTitle);
                    String postUrl = cursor.getString(postUrlColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", postUrl);
                    String purityName = cursor.getString(purityColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", purityName);
                    Purity.Companion.getClass();
                    Purity purity = UInt$Companion.fromName(purityName);
                    String url = cursor.getString(urlColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", url);
                    String thumbnailUrl = cursor.getString(thumbnailUrlColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", thumbnailUrl);
                    int width = cursor.getInt(widthColumn);
                    int height = cursor.getInt(heightColumn);
                    String author = cursor.getString(authorColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", author);
                    // mime_type and gallery_pos are the only nullable fields. gallery_pos needs
                    // isNull because getInt would turn NULL into 0.
                    String mimeType = cursor.isNull(mimeTypeColumn) ? null : cursor.getString(mimeTypeColumn);
                    Integer galleryPos;
                    if (cursor.isNull(galleryPosColumn)) {
                        galleryPos = null;
                    } else {
                        galleryPos = Integer.valueOf(cursor.getInt(galleryPosColumn));
                    }
                    arrayList.add(new RedditWallpaperEntity(id, redditId, subreddit, postId, postTitle, postUrl, purity, url, thumbnailUrl, width, height, author, mimeType, galleryPos));
                }
                return arrayList;
            }
            default: {
                Okio.checkNotNullParameter("cursor", cursor);
                int idColumn = _Calls.getColumnIndexOrThrow(cursor, "id");
                // The Wallhaven rows use a different column set. The thumb_large, thumb_original
                // and thumb_small columns are folded into one ThumbsEntity below.
                int wallhavenIdColumn = _Calls.getColumnIndexOrThrow(cursor, "wallhaven_id");
                int urlColumn = _Calls.getColumnIndexOrThrow(cursor, "url");
                int shortUrlColumn = _Calls.getColumnIndexOrThrow(cursor, "short_url");
                int viewsColumn = _Calls.getColumnIndexOrThrow(cursor, "views");
                int favoritesColumn = _Calls.getColumnIndexOrThrow(cursor, "favorites");
                int sourceColumn = _Calls.getColumnIndexOrThrow(cursor, "source");
                int purityColumn = _Calls.getColumnIndexOrThrow(cursor, "purity");
                int categoryColumn = _Calls.getColumnIndexOrThrow(cursor, "category");
                int dimensionXColumn = _Calls.getColumnIndexOrThrow(cursor, "dimension_x");
                int dimensionYColumn = _Calls.getColumnIndexOrThrow(cursor, "dimension_y");
                int fileSizeColumn = _Calls.getColumnIndexOrThrow(cursor, "file_size");
                int fileTypeColumn = _Calls.getColumnIndexOrThrow(cursor, "file_type");
                int createdAtColumn = _Calls.getColumnIndexOrThrow(cursor, "created_at");
                int colorsColumn = _Calls.getColumnIndexOrThrow(cursor, "colors");
                int pathColumn = _Calls.getColumnIndexOrThrow(cursor, "path");
                int thumbLargeColumn = _Calls.getColumnIndexOrThrow(cursor, "thumb_large");
                int thumbOriginalColumn = _Calls.getColumnIndexOrThrow(cursor, "thumb_original");
                int thumbSmallColumn = _Calls.getColumnIndexOrThrow(cursor, "thumb_small");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String wallhavenId = cursor.getString(wallhavenIdColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", wallhavenId);
                    String url = cursor.getString(urlColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", url);
                    String shortUrl = cursor.getString(shortUrlColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", shortUrl);
                    int views = cursor.getInt(viewsColumn);
                    int favorites = cursor.getInt(favoritesColumn);
                    String source = cursor.getString(sourceColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", source);
                    String purityName = cursor.getString(purityColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", purityName);
                    Purity.Companion.getClass();
                    Purity purity = UInt$Companion.fromName(purityName);
                    String category = cursor.getString(categoryColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", category);
                    int dimensionX = cursor.getInt(dimensionXColumn);
                    int dimensionY = cursor.getInt(dimensionYColumn);
                    // file_size is read as a long, so sizes above 2147483647 bytes keep their
                    // value instead of wrapping.
                    long fileSize = cursor.getLong(fileSizeColumn);
                    String fileType = cursor.getString(fileTypeColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", fileType);
                    Instant.Companion.getClass();
                    // created_at holds epoch milliseconds. A stored 1500 becomes an Instant 1.5
                    // seconds after the Unix epoch.
                    Instant createdAt = Instant$Companion.fromEpochMilliseconds(cursor.getLong(createdAtColumn));
                    String colorsJson = cursor.getString(colorsColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", colorsJson);
                    // colors holds a JSON array text. A value that is not an array, or an element
                    // that is not a primitive, makes the whole page fail to load.
                    JsonArray jsonArray = JsonElementKt.getJsonArray(JsonKt.json.parseToJsonElement(colorsJson));
                    // The list is presized to the array's element count. The fallback of 10
                    // applies only to non-collections, and a JsonArray is a collection.
                    ArrayList colors = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(jsonArray, 10));
                    for (JsonElement element : (List<JsonElement>) jsonArray.content) {
                        // getContent gives a string primitive without its quotes, so '["a","b"]'
                        // becomes the two strings a and b.
                        colors.add(JsonElementKt.getJsonPrimitive(element).getContent());
                    }
                    String path = cursor.getString(pathColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", path);
                    String thumbLarge = cursor.getString(thumbLargeColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", thumbLarge);
                    String thumbOriginal = cursor.getString(thumbOriginalColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", thumbOriginal);
                    String thumbSmall = cursor.getString(thumbSmallColumn);
                    Okio.checkNotNullExpressionValue("getString(...)", thumbSmall);
                    // ThumbsEntity takes large, original and small in that order. Swapping these
                    // reads would silently mix up the thumbnails, since all three are strings.
                    arrayList.add(new WallhavenWallpaperEntity(id, wallhavenId, url, shortUrl, views, favorites, source, purity, category, dimensionX, dimensionY, fileSize, fileType, createdAt, colors, path, new ThumbsEntity(thumbLarge, thumbOriginal, thumbSmall)));
                }
                return arrayList;
            }
        }
    }
}
