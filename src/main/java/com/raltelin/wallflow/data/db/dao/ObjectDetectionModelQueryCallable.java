/*
 * Runs the object_detection_models read queries for ObjectDetectionModelDao_Impl and maps rows to
 * ObjectDetectionModelEntity from the id, name, file_name and url columns. Variant 0 lists all
 * rows for the observeAll flow and keeps its query acquired across re-runs until finalize.
 * Variants 1 and 2 return one entity through callSingle, and variant 3 returns a Boolean through
 * callExists; all three release their query right after the run. Any other variant number is
 * handled like 3.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class ObjectDetectionModelQueryCallable implements Callable {
    /**
     * Must match the numbers ObjectDetectionModelDao_Impl passes: 0 observeAll, 1 getById, 2
     * getByName, 3 nameExists.
     */
    public final int variant;
    public final ObjectDetectionModelDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ObjectDetectionModelQueryCallable(ObjectDetectionModelDao_Impl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    // Sized by the row count, so an empty table yields an empty list; a missing
                    // column throws before any row is read.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new ObjectDetectionModelEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getString(fileNameIndex), cursor.getString(urlIndex)));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed here, because the flow runs this again with the
                    // same query.
                    cursor.close();
                }
            case 1:
                return callSingle();
            case 2:
                return callSingle();
            case 3:
                return callExists();
            default:
                return callExists();
        }
    }

    /**
     * EXISTS returns one row of 0 or 1, read as false or true, and an empty cursor also yields
     * false. Both branches release the query after the run.
     */
    public final Boolean callExists() {
        switch (this.variant) {
            case 3:
            {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            default:
            {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }

    /**
     * Reads only the first row; with no match the result is null. Both branches do the same
     * mapping and release, so getById and getByName differ only in their SQL.
     */
    public final ObjectDetectionModelEntity callSingle() {
        switch (this.variant) {
            case 1:
            {
                ObjectDetectionModelEntity result = null;
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    if (cursor.moveToFirst()) {
                        result = new ObjectDetectionModelEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getString(fileNameIndex), cursor.getString(urlIndex));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Released here because one-shot reads never reuse their query.
                    this.statement.release();
                }
            }
            default:
            {
                ObjectDetectionModelEntity result = null;
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    if (cursor.moveToFirst()) {
                        result = new ObjectDetectionModelEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getString(fileNameIndex), cursor.getString(urlIndex));
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
