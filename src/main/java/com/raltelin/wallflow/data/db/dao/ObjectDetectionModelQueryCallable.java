package com.raltelin.wallflow.data.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;


/**
 * Runs one object detection model query chosen by variant. Variant 0 reads a list, 1 and 2 read a
 * single row, and any other value checks existence. Only variant 0 keeps its query after a call,
 * and finalize releases it.
 */
public final class ObjectDetectionModelQueryCallable implements Callable {
    public final int variant;
    public final ObjectDetectionModelDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ObjectDetectionModelQueryCallable(ObjectDetectionModelDao_Impl objectDetectionModelDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = objectDetectionModelDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "file_name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    // Sized from the row count, so no rows gives an empty list. The query is not
                    // released here, so this variant can be called again.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ObjectDetectionModelEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    query.close();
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

    public final Boolean callExists() {
        switch (this.variant) {
            case 3:
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // EXISTS yields 0 or 1 in column 0. An empty cursor also counts as false. Both
                    // branches release the query.
                    return query.moveToFirst() && query.getInt(0) != 0;
                } finally {
                    query.close();
                    this.statement.release();
                }
            default:
                Cursor query2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    return query2.moveToFirst() && query2.getInt(0) != 0;
                } finally {
                    query2.close();
                    this.statement.release();
                }
        }
    }

    /**
     * Returns the first row only, or null when the query finds none. The query is released either
     * way.
     */
    public final ObjectDetectionModelEntity callSingle() {
        switch (this.variant) {
            case 1:
                ObjectDetectionModelEntity objectDetectionModelEntity = null;
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "file_name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    if (query.moveToFirst()) {
                        objectDetectionModelEntity = new ObjectDetectionModelEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4));
                    }
                    return objectDetectionModelEntity;
                } finally {
                    query.close();
                    this.statement.release();
                }
            default:
                ObjectDetectionModelEntity objectDetectionModelEntity2 = null;
                Cursor query2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "file_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "url");
                    if (query2.moveToFirst()) {
                        objectDetectionModelEntity2 = new ObjectDetectionModelEntity(query2.getLong(columnIndexOrThrow5), query2.getString(columnIndexOrThrow6), query2.getString(columnIndexOrThrow7), query2.getString(columnIndexOrThrow8));
                    }
                    return objectDetectionModelEntity2;
                } finally {
                    query2.close();
                    this.statement.release();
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
