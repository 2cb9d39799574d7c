/*
 * Reads and writes AppPreferences in a Preferences DataStore. appPreferencesFlow maps every stored
 * snapshot to a complete AppPreferences and fills each absent key from the matching default. Each
 * update method edits only its own keys, in one DataStore transaction run on the IO dispatcher.
 * Enums are stored as their names, id sets as decimal strings, folder URIs as strings and online
 * sources as the set of enabled names. getAllPreferences and restorePreferences move the raw
 * snapshot for backups and bypass this mapping entirely.
 */
package com.raltelin.wallflow.data.repository

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.raltelin.wallflow.data.preferences.AppPreferences
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.preferences.GridColType
import com.raltelin.wallflow.data.preferences.GridType
import com.raltelin.wallflow.data.preferences.LayoutPreferences
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.data.preferences.WallpaperTarget
import com.raltelin.wallflow.utils.ExifWriteType
import com.raltelin.wallflow.data.preferences.LocalWallpapersPreferences
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.ui.screens.local.LocalSort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AppPreferencesRepository(
    private val dataStore: DataStore<Preferences>,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Emits again whenever the store changes. An unknown stored enum name makes valueOf throw
     * IllegalArgumentException, and a non-numeric saved search id makes toLong throw
     * NumberFormatException. Either error ends the flow.
     */
    val appPreferencesFlow: Flow<AppPreferences> = dataStore.data.map {
        // Each field is read on its own. For example, a store holding only grid_col_count = 3
        // gives the default layout with three columns and every other setting at its default. A
        // stored sources set of {"REDDIT"} gives WALLHAVEN false and REDDIT true, because every
        // OnlineSource entry gets a value. Only a missing key falls back to Wallhaven on and
        // Reddit off.
        AppPreferences(
            wallhavenApiKey = it[WALLHAVEN_API_KEY] ?: "",
            theme = it[THEME]?.let(Theme::valueOf) ?: Theme.SYSTEM,
            blurSketchy = it[BLUR_SKETCHY] ?: false,
            blurNsfw = it[BLUR_NSFW] ?: false,
            exifWriteType = it[EXIF_WRITE_TYPE]?.let(ExifWriteType::valueOf) ?: ExifWriteType.APPEND,
            layoutPreferences = LayoutPreferences().let { d ->
                LayoutPreferences(
                    gridType = it[GRID_TYPE]?.let(GridType::valueOf) ?: d.gridType,
                    gridColType = it[GRID_COL_TYPE]?.let(GridColType::valueOf) ?: d.gridColType,
                    gridColCount = it[GRID_COL_COUNT] ?: d.gridColCount,
                    gridColMinWidthPct = it[GRID_COL_MIN_WIDTH_PCT] ?: d.gridColMinWidthPct,
                    roundedCorners = it[ROUNDED_CORNERS] ?: d.roundedCorners,
                )
            },
            viewedWallpapersLook = it[VIEWED_WALLPAPERS_LOOK]?.let(ViewedWallpapersLook::valueOf)
                ?: ViewedWallpapersLook.DIM_WITH_LABEL,
            autoWallpaperPreferences = AutoWallpaperPreferences().let { d ->
                AutoWallpaperPreferences(
                    enabled = it[AUTO_WALLPAPER_ENABLED] ?: d.enabled,
                    savedSearchEnabled = it[AUTO_WALLPAPER_SAVED_SEARCH_ENABLED] ?: d.savedSearchEnabled,
                    savedSearchIds = it[AUTO_WALLPAPER_SAVED_SEARCH_IDS]?.map(String::toLong)?.toSet() ?: d.savedSearchIds,
                    favoritesEnabled = it[AUTO_WALLPAPER_FAVORITES_ENABLED] ?: d.favoritesEnabled,
                    localEnabled = it[AUTO_WALLPAPER_LOCAL_ENABLED] ?: d.localEnabled,
                    targets = it[AUTO_WALLPAPER_TARGETS]?.map(WallpaperTarget::valueOf)?.toSet() ?: d.targets,
                    frequencyHours = it[AUTO_WALLPAPER_FREQUENCY_HOURS] ?: d.frequencyHours,
                )
            },
            objectDetectionModelId = it[OBJECT_DETECTION_MODEL_ID] ?: 0,
            localWallpapersPreferences = LocalWallpapersPreferences(
                sort = it[LOCAL_SORT]?.let(LocalSort::valueOf) ?: LocalSort.NAME_ASC,
                directories = it[LOCAL_DIRS]?.map(Uri::parse)?.toSet() ?: emptySet(),
            ),
            onlineSources = it[ENABLED_ONLINE_SOURCES]?.let { enabled -> OnlineSource.entries.associateWith { s -> s.name in enabled } }
                ?: AppPreferences().onlineSources,
            redditSubreddits = it[REDDIT_SUBREDDITS] ?: emptySet(),
        )
    }.flowOn(ioDispatcher)

    /**
     * The key is stored exactly as given, and WallhavenInterceptor treats a blank value as no key.
     */
    suspend fun updateWallhavenApiKey(wallhavenApiKey: String) = withContext(ioDispatcher) {
        dataStore.edit { it[WALLHAVEN_API_KEY] = wallhavenApiKey }
    }

    suspend fun updateTheme(theme: Theme) = withContext(ioDispatcher) {
        dataStore.edit { it[THEME] = theme.name }
    }

    suspend fun updateBlurSketchy(blurSketchy: Boolean) = withContext(ioDispatcher) {
        dataStore.edit { it[BLUR_SKETCHY] = blurSketchy }
    }

    suspend fun updateBlurNsfw(blurNsfw: Boolean) = withContext(ioDispatcher) {
        dataStore.edit { it[BLUR_NSFW] = blurNsfw }
    }

    suspend fun updateExifWriteType(exifWriteType: ExifWriteType) = withContext(ioDispatcher) {
        dataStore.edit { it[EXIF_WRITE_TYPE] = exifWriteType.name }
    }

    /**
     * All five layout keys are written in one edit, so a reader never sees a layout that is only
     * half updated.
     */
    suspend fun updateLayoutPreferences(layoutPreferences: LayoutPreferences) = withContext(ioDispatcher) {
        dataStore.edit {
            it[GRID_TYPE] = layoutPreferences.gridType.name
            it[GRID_COL_TYPE] = layoutPreferences.gridColType.name
            it[GRID_COL_COUNT] = layoutPreferences.gridColCount
            it[GRID_COL_MIN_WIDTH_PCT] = layoutPreferences.gridColMinWidthPct
            it[ROUNDED_CORNERS] = layoutPreferences.roundedCorners
        }
    }

    suspend fun updateViewedWallpapersLook(look: ViewedWallpapersLook) = withContext(ioDispatcher) {
        dataStore.edit { it[VIEWED_WALLPAPERS_LOOK] = look.name }
    }

    /**
     * All seven keys are written together in one edit.
     */
    suspend fun updateAutoWallpaperPreferences(prefs: AutoWallpaperPreferences) = withContext(ioDispatcher) {
        dataStore.edit {
            it[AUTO_WALLPAPER_ENABLED] = prefs.enabled
            it[AUTO_WALLPAPER_SAVED_SEARCH_ENABLED] = prefs.savedSearchEnabled
            // DataStore string sets hold only strings, so ids such as {4, 17} are written as {"4",
            // "17"} and read back as {4L, 17L}.
            it[AUTO_WALLPAPER_SAVED_SEARCH_IDS] = prefs.savedSearchIds.map(Long::toString).toSet()
            it[AUTO_WALLPAPER_FAVORITES_ENABLED] = prefs.favoritesEnabled
            it[AUTO_WALLPAPER_LOCAL_ENABLED] = prefs.localEnabled
            it[AUTO_WALLPAPER_TARGETS] = prefs.targets.map(WallpaperTarget::name).toSet()
            it[AUTO_WALLPAPER_FREQUENCY_HOURS] = prefs.frequencyHours
        }
    }

    suspend fun updateObjectDetectionModelId(id: Long) = withContext(ioDispatcher) {
        dataStore.edit { it[OBJECT_DETECTION_MODEL_ID] = id }
    }

    suspend fun updateLocalSort(sort: LocalSort) = withContext(ioDispatcher) {
        dataStore.edit { it[LOCAL_SORT] = sort.name }
    }

    /**
     * The read and the write happen inside one edit, so concurrent adds cannot overwrite each
     * other. A URI already present, compared by its string form, leaves the set unchanged.
     */
    suspend fun addLocalDir(uri: Uri) = withContext(ioDispatcher) {
        dataStore.edit { it[LOCAL_DIRS] = (it[LOCAL_DIRS] ?: emptySet()) + uri.toString() }
    }

    /**
     * Removing a URI that is not present changes nothing. With no folder key stored at all, this
     * writes an empty set.
     */
    suspend fun removeLocalDir(uri: Uri) = withContext(ioDispatcher) {
        dataStore.edit { it[LOCAL_DIRS] = (it[LOCAL_DIRS] ?: emptySet()) - uri.toString() }
    }

    suspend fun updateOnlineSources(sources: Map<OnlineSource, Boolean>) = withContext(ioDispatcher) {
        // Only enabled sources are stored, so {WALLHAVEN true, REDDIT false} becomes
        // {"WALLHAVEN"}. Any source not in the stored set reads back as disabled.
        dataStore.edit { it[ENABLED_ONLINE_SOURCES] = sources.filterValues { enabled -> enabled }.keys.map(OnlineSource::name).toSet() }
    }

    /**
     * Replaces the whole stored set, so a subreddit left out of the argument is dropped.
     */
    suspend fun updateRedditSubreddits(subreddits: Set<String>) = withContext(ioDispatcher) {
        dataStore.edit { it[REDDIT_SUBREDDITS] = subreddits }
    }

    /** All stored preferences, for a backup. */
    suspend fun getAllPreferences(): Preferences = withContext(ioDispatcher) { dataStore.data.first() }

    /** Writes back the given preferences (from a backup) over the stored ones. */
    suspend fun restorePreferences(preferences: Preferences) = withContext(ioDispatcher) {
        // Puts every entry from the backup over the current values. Keys the backup lacks keep the
        // values they have now.
        dataStore.edit { it += preferences }
    }

    /**
     * These key names are the stored identifiers. Renaming one abandons the value saved under the
     * old name, and that setting then reads back as its default.
     */
    private companion object {
        val WALLHAVEN_API_KEY = stringPreferencesKey("wallhaven_api_key")
        val THEME = stringPreferencesKey("theme")
        val BLUR_SKETCHY = booleanPreferencesKey("blur_sketchy")
        val BLUR_NSFW = booleanPreferencesKey("blur_nsfw")
        val EXIF_WRITE_TYPE = stringPreferencesKey("exif_write_type")
        val GRID_TYPE = stringPreferencesKey("grid_type")
        val GRID_COL_TYPE = stringPreferencesKey("grid_col_type")
        val GRID_COL_COUNT = intPreferencesKey("grid_col_count")
        val GRID_COL_MIN_WIDTH_PCT = intPreferencesKey("grid_col_min_width_pct")
        val ROUNDED_CORNERS = booleanPreferencesKey("rounded_corners")
        val VIEWED_WALLPAPERS_LOOK = stringPreferencesKey("viewed_wallpapers_look")
        val AUTO_WALLPAPER_ENABLED = booleanPreferencesKey("auto_wallpaper_enabled")
        val AUTO_WALLPAPER_SAVED_SEARCH_ENABLED = booleanPreferencesKey("auto_wallpaper_saved_search_enabled")
        val AUTO_WALLPAPER_SAVED_SEARCH_IDS = stringSetPreferencesKey("auto_wallpaper_saved_search_ids")
        val AUTO_WALLPAPER_FAVORITES_ENABLED = booleanPreferencesKey("auto_wallpaper_favorites_enabled")
        val AUTO_WALLPAPER_LOCAL_ENABLED = booleanPreferencesKey("auto_wallpaper_local_enabled")
        val AUTO_WALLPAPER_TARGETS = stringSetPreferencesKey("auto_wallpaper_targets")
        val AUTO_WALLPAPER_FREQUENCY_HOURS = longPreferencesKey("auto_wallpaper_frequency_hours")
        val OBJECT_DETECTION_MODEL_ID = longPreferencesKey("object_detection_model_id")
        val LOCAL_SORT = stringPreferencesKey("local_sort")
        val LOCAL_DIRS = stringSetPreferencesKey("local_dirs")
        val ENABLED_ONLINE_SOURCES = stringSetPreferencesKey("enabled_online_sources")
        val REDDIT_SUBREDDITS = stringSetPreferencesKey("reddit_subreddits")
    }
}
