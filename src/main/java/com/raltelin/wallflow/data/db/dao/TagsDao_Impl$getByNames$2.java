/*
 * Runs a prepared query on the DAO's database and turns each result row into a TagEntity. call
 * always delegates to readTags, whatever classId holds, so the query it is given must return every
 * tags column read below.
 */
package com.raltelin.wallflow.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import coil.util.SingletonDiskCache;
import coil.util._Calls;

import com.raltelin.wallflow.data.db.entity.TagEntity;
import com.raltelin.wallflow.model.Purity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;
import kotlinx.datetime.Instant$Companion;

public final class TagsDao_Impl$getByNames$2 implements Callable {
    public final int classId;
    public final TagsDao_Impl dao;
    public final RoomSQLiteQuery query;

    public TagsDao_Impl$getByNames$2(TagsDao_Impl dao, RoomSQLiteQuery query, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        return readTags();
    }

    /** Runs the query and maps every row to a TagEntity, then releases the query. */
    public final ArrayList readTags() {
        Cursor cursor = _Calls.query(dao.__db, query, false);
        ArrayList result;
        try {
            // getColumnIndexOrThrow throws at once if a column is missing from the result, so a
            // wrong column set fails before any row is read.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfWallhavenId = CursorUtil.getColumnIndexOrThrow(cursor, "wallhaven_id");
            int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
            int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int cursorIndexOfPurity = CursorUtil.getColumnIndexOrThrow(cursor, "purity");
            int cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            // The list is presized to the row count. A query that matches nothing returns an empty
            // list, not null.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursorIndexOfId);
                long wallhavenId = cursor.getLong(cursorIndexOfWallhavenId);
                String name = cursor.getString(cursorIndexOfName);
                String alias = cursor.getString(cursorIndexOfAlias);
                long categoryId = cursor.getLong(cursorIndexOfCategoryId);
                String category = cursor.getString(cursorIndexOfCategory);
                String purityName = cursor.getString(cursorIndexOfPurity);
                // These two steps reverse the insert binding. The stored purity name becomes a
                // Purity through SingletonDiskCache.fromName, and the stored epoch milliseconds
                // become an Instant, so 1500 reads back as 1.5 seconds after the epoch.
                Purity purity = SingletonDiskCache.fromName(purityName);
                long createdAtMillis = cursor.getLong(cursorIndexOfCreatedAt);
                Instant createdAt = Instant$Companion.fromEpochMilliseconds(createdAtMillis);
                result.add(new TagEntity(id, wallhavenId, name, alias, categoryId, category, purity, createdAt));
            }
        } finally {
            // Runs on success and on error alike, closing the cursor and releasing the
            // RoomSQLiteQuery. The query must not be used again after this call.
            cursor.close();
            query.release();
        }
        return result;
    }
}
