/*
 * Describes the backup file and converts settings to and from it. Backup is written with
 * kotlinx.serialization, and each list of database rows uses a serializer object built for its
 * entity class. ThumbsSerializer applies to the whole file, so the thumbs nested in a wallpaper
 * row serialize too. Settings go out through toBackupPreferences, which splits the DataStore map
 * by value type. They come back through toPreferences, which recreates every key with its matching
 * type. RestoreSummary and BackupOptions carry what a file holds and which sections the user
 * picked.
 */
@file:OptIn(ExperimentalSerializationApi::class)
@file:UseSerializers(ThumbsSerializer::class)

package com.raltelin.wallflow.model.backup

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.ViewedEntity
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.RedditWallpaperEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseSerializers

/** The backup file: plain JSON of the chosen sections; a section left out is absent (null). */
@Serializable
data class Backup(
    val preferences: BackupPreferences? = null,
    val favorites: List<@Serializable(FavoriteSerializer::class) FavoriteEntity>? = null,
    val wallhavenWallpapers: List<@Serializable(WallhavenWallpaperSerializer::class) WallhavenWallpaperEntity>? = null,
    val redditWallpapers: List<@Serializable(RedditWallpaperSerializer::class) RedditWallpaperEntity>? = null,
    val savedSearches: List<@Serializable(SavedSearchSerializer::class) SavedSearchEntity>? = null,
    val viewed: List<@Serializable(ViewedSerializer::class) ViewedEntity>? = null,
)

/** The DataStore preferences by value type, so each key is written back with its own type. */
@Serializable
data class BackupPreferences(
    val strings: Map<String, String> = emptyMap(),
    val booleans: Map<String, Boolean> = emptyMap(),
    val ints: Map<String, Int> = emptyMap(),
    val longs: Map<String, Long> = emptyMap(),
    val floats: Map<String, Float> = emptyMap(),
    val doubles: Map<String, Double> = emptyMap(),
    val stringSets: Map<String, Set<String>> = emptyMap(),
) {
    /**
     * Starts from empty mutable preferences and adds every map. A default BackupPreferences
     * therefore restores nothing.
     */
    fun toPreferences(): Preferences = mutablePreferencesOf().apply {
        strings.forEach { (k, v) -> set(stringPreferencesKey(k), v) }
        booleans.forEach { (k, v) -> set(booleanPreferencesKey(k), v) }
        ints.forEach { (k, v) -> set(intPreferencesKey(k), v) }
        longs.forEach { (k, v) -> set(longPreferencesKey(k), v) }
        floats.forEach { (k, v) -> set(floatPreferencesKey(k), v) }
        // Doubles come back as double keys, so a value saved as Double is not read back as Float.
        doubles.forEach { (k, v) -> set(doublePreferencesKey(k), v) }
        // String sets come back under string-set keys.
        stringSets.forEach { (k, v) -> set(stringSetPreferencesKey(k), v) }
    }
}

/**
 * Puts every stored value into the map of its runtime type. A value of any other type is left out
 * of the backup.
 */
fun Preferences.toBackupPreferences(): BackupPreferences {
    // Keys become their plain names; values keep their boxed types for the filters below.
    val all = asMap().mapKeys { it.key.name }
    // Each only() call takes its T from the matching parameter's type: the first argument keeps
    // Strings, the third keeps Ints.
    return BackupPreferences(all.only(), all.only(), all.only(), all.only(), all.only(), all.only(), all.only())
}

/**
 * Reified T makes the is-check test the runtime class, so 5L goes only to longs and never to ints.
 */
private inline fun <reified T> Map<String, Any>.only(): Map<String, T> =
    filterValues { it is T }.mapValues { it.value as T }

/** What a parsed backup file holds; a null count is a section the file does not have. */
data class RestoreSummary(
    val settings: Boolean = false,
    val favorites: Int? = null,
    val savedSearches: Int? = null,
    val viewed: Int? = null,
)

/** The sections to back up or restore. */
data class BackupOptions(
    val settings: Boolean = true,
    val favorites: Boolean = true,
    val savedSearches: Boolean = true,
    val viewed: Boolean = true,
)

/**
 * Serializer object for favorite rows, built from the entity's constructor properties. Backup's
 * favorites list uses it.
 */
@Serializer(forClass = FavoriteEntity::class)
object FavoriteSerializer

/**
 * Serializer object for viewed rows, used by Backup's viewed list.
 */
@Serializer(forClass = ViewedEntity::class)
object ViewedSerializer

/**
 * Serializer object for saved-search rows, used by Backup's savedSearches list.
 */
@Serializer(forClass = SavedSearchEntity::class)
object SavedSearchSerializer

@Serializer(forClass = ThumbsEntity::class)
object ThumbsSerializer

/**
 * Serializer object for Wallhaven wallpaper rows. Their thumbs go through ThumbsSerializer.
 */
@Serializer(forClass = WallhavenWallpaperEntity::class)
object WallhavenWallpaperSerializer

/**
 * Serializer object for Reddit wallpaper rows.
 */
@Serializer(forClass = RedditWallpaperEntity::class)
object RedditWallpaperSerializer
