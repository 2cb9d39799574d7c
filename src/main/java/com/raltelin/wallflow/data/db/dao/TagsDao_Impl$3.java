/*
 * Holds the SQL text for Room shared statements that clear a table or delete matching rows, with
 * one statement per classId. Room compiles the string returned by createQuery and reuses the
 * compiled statement between acquire and release. The caller binds any ? placeholders, in the
 * order they appear in each string.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Shared statement used by several DAOs; classId selects the SQL. */
public final class TagsDao_Impl$3 extends SharedSQLiteStatement {
    public final int classId;

    public TagsDao_Impl$3(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public final String createQuery() {
        switch (classId) {
            case 0:
                return "DELETE FROM tags";
            case 1:
                // Both the source id and the source must match, so a favorite is removed only when
                // both agree.
                return "DELETE FROM favorites WHERE source_id = ? AND source = ?";
            case 2:
                return "DELETE FROM object_detection_models WHERE name=?";
            case 3:
                return "DELETE FROM popular_tags";
            case 4:
                return "DELETE FROM saved_searches WHERE name = ?";
            case 5:
                return "DELETE FROM search_history WHERE `query` = ?";
            case 6:
                return "DELETE FROM search_query WHERE id = ?";
            case 7:
                return "DELETE FROM search_query";
            case 8:
                return "DELETE FROM search_query_remote_keys WHERE search_query_id = ?";
            case 9:
                return "DELETE FROM search_query_wallpapers WHERE search_query_id = ?";
            case 10:
                return "DELETE FROM uploaders";
            case 11:
                return "DELETE FROM wallpapers";
            case 12:
                // Deletes wallpapers linked to the search query bound at the first placeholder. A
                // wallpaper is kept if any other query id, compared with <> against the second
                // placeholder, also links it, or if a favorite with source 'WALLHAVEN' points at
                // its wallhaven_id. For example, with 3 bound to both placeholders, a wallpaper
                // linked to queries 3 and 7 is kept, while one linked only to 3 and not favorited
                // is deleted.
                return "\n            DELETE\n            FROM wallpapers\n            WHERE EXISTS (\n                SELECT 1\n                FROM search_query_wallpapers\n                WHERE wallpaper_id = wallpapers.id\n                AND search_query_id = ?\n            )\n            AND NOT EXISTS (\n                SELECT 1\n                FROM search_query_wallpapers\n                WHERE wallpaper_id = wallpapers.id\n                AND search_query_id <> ?\n            )\n            AND NOT EXISTS (\n                SELECT 1\n                FROM favorites\n                WHERE source_id = wallpapers.wallhaven_id\n                AND source = 'WALLHAVEN'\n            );\n        ";
            default:
                return "DELETE FROM wallpaper_tags WHERE wallpaper_id = ?";
        }
    }
}
