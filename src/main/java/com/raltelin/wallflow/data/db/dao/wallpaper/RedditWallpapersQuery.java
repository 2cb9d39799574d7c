/*
 * Runs one prepared read against the DAO's database and turns the cursor into entities or strings,
 * chosen by an integer mode. The DAO builds and binds the RoomSQLiteQuery, then passes this object
 * to CoroutinesRoom, which invokes call(). Every branch opens a cursor with DBUtil.query and maps
 * it. In a finally it then closes the cursor and releases the query, so an instance must have
 * call() run only once. Entity results read columns by name, while the string result reads its
 * column by position.
 */
package com.raltelin.wallflow.data.db.dao.wallpaper;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;
import java.util.concurrent.Callable;



public final class RedditWallpapersQuery implements Callable {
    // Selects which result mapping call() runs: 0 single entity, 1 string column, others entity lists
    public final int queryType;
    /**
     * Supplies only the database handle; the SQL and its arguments come entirely from statement.
     */
    public final RedditWallpapersDao_Impl dao;
    /**
     * Already bound by the DAO. call() releases it when done, so it must not be reused afterwards.
     */
    public final RoomSQLiteQuery statement;

    public RedditWallpapersQuery(RedditWallpapersDao_Impl dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Unknown modes take the default branch, so any value other than 0, 1 or 2 yields a list
        // of entities; the DAO's mode 3 lands there.
        switch (this.queryType) {
            case 0: {
                RedditWallpapersDao_Impl redditWallpapersDao_Impl = this.dao;
                RoomDatabase roomDatabase = redditWallpapersDao_Impl.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // The false flag asks for the cursor to be used as returned rather than copied
                // first, and no cancellation signal is passed at this level.
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Indexes are looked up by name once before any row is read. A missing column
                    // throws IllegalArgumentException, so a renamed column fails here instead of
                    // reading the wrong data.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int redditIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "reddit_id");
                    int subredditColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "subreddit");
                    int postIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_id");
                    int postTitleColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_title");
                    int postUrlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_url");
                    int purityColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "purity");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "url");
                    int thumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "thumbnail_url");
                    int widthColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "width");
                    int heightColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "height");
                    int authorColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "author");
                    int mimeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mime_type");
                    int galleryPosColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gallery_pos");
                    RedditWallpaperEntity redditWallpaperEntity;
                    // Only the first row is mapped and further matches are ignored; an empty
                    // result leaves the entity null.
                    if (cursorQuery.moveToFirst()) {
                        long id = cursorQuery.getLong(idColumn);
                        String redditId = cursorQuery.getString(redditIdColumn);
                        // Each of these checks throws NullPointerException when the column holds
                        // SQL NULL, which keeps the entity's non-null string fields true.
                        Intrinsics.checkNotNullExpressionValue(redditId, "getString(...)");
                        String subreddit = cursorQuery.getString(subredditColumn);
                        Intrinsics.checkNotNullExpressionValue(subreddit, "getString(...)");
                        String postId = cursorQuery.getString(postIdColumn);
                        Intrinsics.checkNotNullExpressionValue(postId, "getString(...)");
                        String postTitle = cursorQuery.getString(postTitleColumn);
                        Intrinsics.checkNotNullExpressionValue(postTitle, "getString(...)");
                        String postUrl = cursorQuery.getString(postUrlColumn);
                        Intrinsics.checkNotNullExpressionValue(postUrl, "getString(...)");
                        String purityName = cursorQuery.getString(purityColumn);
                        Intrinsics.checkNotNullExpressionValue(purityName, "getString(...)");
                        // The column stores the purity's name as text, and fromName turns it back
                        // into a Purity value.
                        Purity purity = Purity.fromName(purityName);
                        String url = cursorQuery.getString(urlColumn);
                        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                        String thumbnailUrl = cursorQuery.getString(thumbnailUrlColumn);
                        Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "getString(...)");
                        int width = cursorQuery.getInt(widthColumn);
                        int height = cursorQuery.getInt(heightColumn);
                        String author = cursorQuery.getString(authorColumn);
                        Intrinsics.checkNotNullExpressionValue(author, "getString(...)");
                        // mime_type and gallery_pos are the only columns read as nullable. isNull
                        // is tested first because a plain read of NULL could not be told apart
                        // from a stored value, so a NULL gallery_pos becomes null rather than a
                        // number.
                        String mimeType = cursorQuery.isNull(mimeTypeColumn) ? null : cursorQuery.getString(mimeTypeColumn);
                        Integer galleryPos = cursorQuery.isNull(galleryPosColumn) ? null : Integer.valueOf(cursorQuery.getInt(galleryPosColumn));
                        redditWallpaperEntity = new RedditWallpaperEntity(id, redditId, subreddit, postId, postTitle, postUrl, purity, url, thumbnailUrl, width, height, author, mimeType, galleryPos);
                    } else {
                        redditWallpaperEntity = null;
                    }
                    return redditWallpaperEntity;
                } finally {
                    // Runs whether mapping succeeds or throws, so the cursor is closed and the
                    // pooled statement is returned even after a failed null check.
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            }
            case 1: {
                RedditWallpapersDao_Impl redditWallpapersDao_Impl = this.dao;
                RoomDatabase roomDatabase = redditWallpapersDao_Impl.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Presized to the row count, so a 20-row result reserves space for 20 strings
                    // up front.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Mode 1 reads column 0 by position, not by name, so the query's first
                        // selected column must hold the strings.
                        String value = cursorQuery.getString(0);
                        // A NULL in that column throws instead of adding null to the list.
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        arrayList.add(value);
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            }
            case 2: {
                RedditWallpapersDao_Impl redditWallpapersDao_Impl = this.dao;
                RoomDatabase roomDatabase = redditWallpapersDao_Impl.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Mode 2 builds one entity per row with the same column rules as mode 0. An
                    // empty result gives an empty list, never null.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int redditIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "reddit_id");
                    int subredditColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "subreddit");
                    int postIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_id");
                    int postTitleColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_title");
                    int postUrlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_url");
                    int purityColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "purity");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "url");
                    int thumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "thumbnail_url");
                    int widthColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "width");
                    int heightColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "height");
                    int authorColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "author");
                    int mimeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mime_type");
                    int galleryPosColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gallery_pos");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // moveToNext starts before the first row, so every row is visited exactly once
                    // and in cursor order.
                    while (cursorQuery.moveToNext()) {
                        long id = cursorQuery.getLong(idColumn);
                        String redditId = cursorQuery.getString(redditIdColumn);
                        Intrinsics.checkNotNullExpressionValue(redditId, "getString(...)");
                        String subreddit = cursorQuery.getString(subredditColumn);
                        Intrinsics.checkNotNullExpressionValue(subreddit, "getString(...)");
                        String postId = cursorQuery.getString(postIdColumn);
                        Intrinsics.checkNotNullExpressionValue(postId, "getString(...)");
                        String postTitle = cursorQuery.getString(postTitleColumn);
                        Intrinsics.checkNotNullExpressionValue(postTitle, "getString(...)");
                        String postUrl = cursorQuery.getString(postUrlColumn);
                        Intrinsics.checkNotNullExpressionValue(postUrl, "getString(...)");
                        String purityName = cursorQuery.getString(purityColumn);
                        Intrinsics.checkNotNullExpressionValue(purityName, "getString(...)");
                        // Purity is restored from its stored name exactly as in mode 0.
                        Purity purity = Purity.fromName(purityName);
                        String url = cursorQuery.getString(urlColumn);
                        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                        String thumbnailUrl = cursorQuery.getString(thumbnailUrlColumn);
                        Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "getString(...)");
                        int width = cursorQuery.getInt(widthColumn);
                        int height = cursorQuery.getInt(heightColumn);
                        String author = cursorQuery.getString(authorColumn);
                        Intrinsics.checkNotNullExpressionValue(author, "getString(...)");
                        String mimeType = cursorQuery.isNull(mimeTypeColumn) ? null : cursorQuery.getString(mimeTypeColumn);
                        Integer galleryPos = cursorQuery.isNull(galleryPosColumn) ? null : Integer.valueOf(cursorQuery.getInt(galleryPosColumn));
                        // The constructor receives fourteen values in schema order, and the two
                        // nullable ones are already resolved to null or a value.
                        arrayList.add(new RedditWallpaperEntity(id, redditId, subreddit, postId, postTitle, postUrl, purity, url, thumbnailUrl, width, height, author, mimeType, galleryPos));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // The cleanup is the same as in the other branches: the query is released
                    // here, so this instance cannot run again.
                    roomSQLiteQuery.release();
                }
            }
            // Same mapping as mode 2; the DAO's list lookup by ids reaches this branch through
            // mode 3.
            default: {
                RedditWallpapersDao_Impl redditWallpapersDao_Impl = this.dao;
                RoomDatabase roomDatabase = redditWallpapersDao_Impl.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // These are the same fourteen names as the other entity branches, so a schema
                    // change must be mirrored in every branch.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int redditIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "reddit_id");
                    int subredditColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "subreddit");
                    int postIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_id");
                    int postTitleColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_title");
                    int postUrlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "post_url");
                    int purityColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "purity");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "url");
                    int thumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "thumbnail_url");
                    int widthColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "width");
                    int heightColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "height");
                    int authorColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "author");
                    int mimeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mime_type");
                    int galleryPosColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gallery_pos");
                    // Presized to the cursor's row count before iteration starts.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long id = cursorQuery.getLong(idColumn);
                        String redditId = cursorQuery.getString(redditIdColumn);
                        Intrinsics.checkNotNullExpressionValue(redditId, "getString(...)");
                        String subreddit = cursorQuery.getString(subredditColumn);
                        Intrinsics.checkNotNullExpressionValue(subreddit, "getString(...)");
                        String postId = cursorQuery.getString(postIdColumn);
                        Intrinsics.checkNotNullExpressionValue(postId, "getString(...)");
                        String postTitle = cursorQuery.getString(postTitleColumn);
                        Intrinsics.checkNotNullExpressionValue(postTitle, "getString(...)");
                        String postUrl = cursorQuery.getString(postUrlColumn);
                        Intrinsics.checkNotNullExpressionValue(postUrl, "getString(...)");
                        String purityName = cursorQuery.getString(purityColumn);
                        Intrinsics.checkNotNullExpressionValue(purityName, "getString(...)");
                        Purity purity = Purity.fromName(purityName);
                        String url = cursorQuery.getString(urlColumn);
                        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                        String thumbnailUrl = cursorQuery.getString(thumbnailUrlColumn);
                        Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "getString(...)");
                        int width = cursorQuery.getInt(widthColumn);
                        int height = cursorQuery.getInt(heightColumn);
                        String author = cursorQuery.getString(authorColumn);
                        Intrinsics.checkNotNullExpressionValue(author, "getString(...)");
                        String mimeType;
                        // The nullable column is still tested with isNull before reading, as in
                        // the other branches.
                        if (cursorQuery.isNull(mimeTypeColumn)) {
                            mimeType = null;
                        } else {
                            mimeType = cursorQuery.getString(mimeTypeColumn);
                        }
                        // gallery_pos is resolved inline: NULL gives null, and a stored 2 gives
                        // Integer 2.
                        arrayList.add(new RedditWallpaperEntity(id, redditId, subreddit, postId, postTitle, postUrl, purity, url, thumbnailUrl, width, height, author, mimeType, cursorQuery.isNull(galleryPosColumn) ? null : Integer.valueOf(cursorQuery.getInt(galleryPosColumn))));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // Releasing the query here ends this instance's use of it, as in every other
                    // branch.
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}
