/*
 * Maps rows of the uploaders table into UploaderEntity objects, as a Callable that Room's
 * coroutine executor runs. Each entity carries an AvatarEntity built from four avatar columns. The
 * classId set at construction chooses between two reads: the first match or null, or a list of
 * every row. Both branches look up the same seven columns by name and read them in the same order.
 * Both release the shared RoomSQLiteQuery in their finally blocks, so the statement goes back to
 * Room's pool after a single call.
 */
package com.raltelin.wallflow.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import coil.util._Calls;

import com.raltelin.wallflow.data.db.entity.AvatarEntity;
import com.raltelin.wallflow.data.db.entity.UploaderEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.jsoup.Jsoup;

public final class UploadersDao_Impl$getByUsername$2 implements Callable {
    // 0 reads only the first row, any other value reads every row into a list
    public final int classId;
    public final UploadersDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public UploadersDao_Impl$getByUsername$2(UploadersDao_Impl uploadersDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int classId) {
        this.classId = classId;
        this.dao = uploadersDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery query = this.statement;
        switch (this.classId) {
            case 0: {
                // The finally below closes the cursor and releases the statement even when a
                // column lookup or a null check throws.
                Cursor cursor = _Calls.query(this.dao.__db, query, false);
                UploaderEntity uploader;
                try {
                    // Columns are found by name, so SELECT * works whatever order the table's
                    // columns come in; a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int avatarLargeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_large");
                    int avatarMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_medium");
                    int avatarSmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_small");
                    int avatarTinyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_tiny");
                    // moveToFirst is false on an empty result, which gives null; when several rows
                    // match, only the first is mapped.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String username = cursor.getString(usernameIndex);
                        // Every text column, including all four avatar sizes, goes through the
                        // same non-null check before it is used.
                        Jsoup.checkNotNullExpressionValue("getString(...)", username);
                        String group = cursor.getString(groupIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", group);
                        String avatarLarge = cursor.getString(avatarLargeIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarLarge);
                        String avatarMedium = cursor.getString(avatarMediumIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarMedium);
                        String avatarSmall = cursor.getString(avatarSmallIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarSmall);
                        String avatarTiny = cursor.getString(avatarTinyIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarTiny);
                        // The four avatar columns are folded into one AvatarEntity, so
                        // UploaderEntity is built from id, username, group and that one avatar.
                        AvatarEntity avatar = new AvatarEntity(avatarLarge, avatarMedium, avatarSmall, avatarTiny);
                        uploader = new UploaderEntity(id, username, group, avatar);
                    } else {
                        uploader = null;
                    }
                } finally {
                    cursor.close();
                    // Release hands the statement back to Room's query pool, so this callable
                    // cannot run again with the same bindings.
                    query.release();
                }
                return uploader;
            }
            default: {
                Cursor cursor = _Calls.query(this.dao.__db, query, false);
                ArrayList<UploaderEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int avatarLargeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_large");
                    int avatarMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_medium");
                    int avatarSmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_small");
                    int avatarTinyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_tiny");
                    // The list is presized to the cursor's row count, and no matching rows give an
                    // empty list rather than null.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the loop stops after the last row.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String username = cursor.getString(usernameIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", username);
                        String group = cursor.getString(groupIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", group);
                        String avatarLarge = cursor.getString(avatarLargeIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarLarge);
                        String avatarMedium = cursor.getString(avatarMediumIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarMedium);
                        String avatarSmall = cursor.getString(avatarSmallIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarSmall);
                        String avatarTiny = cursor.getString(avatarTinyIndex);
                        Jsoup.checkNotNullExpressionValue("getString(...)", avatarTiny);
                        AvatarEntity avatar = new AvatarEntity(avatarLarge, avatarMedium, avatarSmall, avatarTiny);
                        list.add(new UploaderEntity(id, username, group, avatar));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }
    }
}
