/*
 * Supplies the fixed SQL text for Room's shared DELETE statements, chosen by the integer id given
 * at construction. Room's SharedSQLiteStatement asks createQuery for the text when it first
 * prepares the statement and then reuses the compiled statement, so each instance always runs one
 * query. Callers acquire the statement, bind any placeholders in order and execute it. Statements
 * without a placeholder empty a whole table.
 */
package com.raltelin.wallflow.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * 对应的数据库操作语句
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteStatement extends SharedSQLiteStatement {

  // One class serves the delete statements of many DAOs, and id picks the SQL. Any id above 15
  // falls through to the wallpaper-tags delete, so a value outside 0 to 15 silently gets that
  // query.
  public DeleteStatement(RoomDatabase db, int id) {
    // The base class only records the database here. The query text is requested later, after id
    // has been assigned below.
    super(db);
    this.id = id;
  }

  // Selects which shared statement this instance prepares
  public final int id;

  @Override
  public String createQuery() {
    // Each case returns a constant, so one id always maps to one SQL text. The number of ? decides
    // how many values the caller binds: ids 0, 6, 8, 9, 10 and 14 take none, ids 1, 12 and 15 take
    // two, and every other id takes one.
    switch (id) {
      case 0: {
        // No WHERE clause, so every viewed row is removed.
        return "DELETE FROM viewed";
      }
      case 1: {
        // The source id is bound first and the source text second, so a favorites row is matched
        // by that pair.
        return "DELETE FROM favorites WHERE source_id = ? AND source = ?";
      }
      case 2: {
        return "DELETE FROM object_detection_models WHERE name=?";
      }
      case 3: {
        return "DELETE FROM saved_searches WHERE name = ?";
      }
      case 4: {
        return "DELETE FROM search_history WHERE `query` = ?";
      }
      case 5: {
        // Id 5 removes one search query by its id, while id 6 below removes all of them.
        return "DELETE FROM search_query WHERE id = ?";
      }
      case 6: {
        return "DELETE FROM search_query";
      }
      case 7: {
        return "DELETE FROM search_query_remote_keys WHERE search_query_id = ?";
      }
      case 8: {
        return "DELETE FROM wallhaven_popular_tags";
      }
      case 9: {
        return "DELETE FROM wallhaven_tags";
      }
      case 10: {
        return "DELETE FROM wallhaven_uploaders";
      }
      case 11: {
        return "DELETE FROM reddit_search_query_wallpapers WHERE search_query_id = ?";
      }
      case 12: {
        // Deletes Reddit wallpapers linked to the given search query, keeping any that another
        // query also links to or that are favorited by reddit_id. Both ? must get the same id:
        // binding 5 and 5 removes only wallpapers that query 5 alone references. With different
        // values the two conditions describe different queries.
        return "\n            DELETE\n            FROM reddit_wallpapers\n            WHERE EXISTS (\n                SELECT 1\n                FROM reddit_search_query_wallpapers\n                WHERE wallpaper_id = reddit_wallpapers.id\n                AND search_query_id = ?\n            )\n            AND NOT EXISTS (\n                SELECT 1\n                FROM reddit_search_query_wallpapers\n                WHERE wallpaper_id = reddit_wallpapers.id\n                AND search_query_id <> ?\n            )\n            AND NOT EXISTS (\n                SELECT 1\n                FROM favorites\n                WHERE source_id = reddit_wallpapers.reddit_id\n                AND source = 'REDDIT'\n            );\n        ";
      }
      case 13: {
        return "DELETE FROM wallhaven_search_query_wallpapers WHERE search_query_id = ?";
      }
      // Unlike id 15, this clears every Wallhaven wallpaper, including ones still linked to other
      // queries or favorited.
      case 14: {
        return "DELETE FROM wallhaven_wallpapers";
      }
      case 15: {
        // Same rule as id 12 for Wallhaven wallpapers. Favorites are matched on wallhaven_id
        // rather than the row id. Both ? must again receive the same search query id.
        return "\n            DELETE\n            FROM wallhaven_wallpapers\n            WHERE EXISTS (\n                SELECT 1\n                FROM wallhaven_search_query_wallpapers\n                WHERE wallpaper_id = wallhaven_wallpapers.id\n                AND search_query_id = ?\n            )\n            AND NOT EXISTS (\n                SELECT 1\n                FROM wallhaven_search_query_wallpapers\n                WHERE wallpaper_id = wallhaven_wallpapers.id\n                AND search_query_id <> ?\n            )\n            AND NOT EXISTS (\n                SELECT 1\n                FROM favorites\n                WHERE source_id = wallhaven_wallpapers.wallhaven_id\n                AND source = 'WALLHAVEN'\n            );\n        ";
      }
      // The single ? takes a wallpaper id, and every tag link of that wallpaper is removed.
      default: {
        return "DELETE FROM wallhaven_wallpaper_tags WHERE wallpaper_id = ?";
      }
    }
  }
}
