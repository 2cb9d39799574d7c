/*
 * Defines the app's settings as immutable data classes and enums, with a default for every field,
 * so AppPreferences() on its own holds the default settings. AppPreferencesRepository builds these
 * objects from stored values and falls back to the same defaults one key at a time. Enum values
 * are stored by name and read back with valueOf, so a stored name must still match an entry.
 * Nested classes group the layout, auto-wallpaper and local-folder settings, and each group is
 * written to and read from its own keys.
 */
package com.raltelin.wallflow.data.preferences

import android.net.Uri
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.ui.screens.local.LocalSort
import com.raltelin.wallflow.utils.ExifWriteType

/**
 * AppPreferencesRepository reuses these defaults, and reads AppPreferences().onlineSources
 * directly when no enabled-sources set has ever been saved.
 */
data class AppPreferences(
    val wallhavenApiKey: String = "",
    val theme: Theme = Theme.SYSTEM,
    val blurSketchy: Boolean = false,
    val blurNsfw: Boolean = false,
    val exifWriteType: ExifWriteType = ExifWriteType.APPEND,
    val layoutPreferences: LayoutPreferences = LayoutPreferences(),
    val viewedWallpapersLook: ViewedWallpapersLook = ViewedWallpapersLook.DIM_WITH_LABEL,
    val autoWallpaperPreferences: AutoWallpaperPreferences = AutoWallpaperPreferences(),
    /** The selected object-detection model; 0 = none. */
    val objectDetectionModelId: Long = 0,
    val localWallpapersPreferences: LocalWallpapersPreferences = LocalWallpapersPreferences(),
    /** Which online sources home offers; Wallhaven only by default. */
    val onlineSources: Map<OnlineSource, Boolean> = mapOf(OnlineSource.WALLHAVEN to true, OnlineSource.REDDIT to false),
    val redditSubreddits: Set<String> = emptySet(),
)

enum class Theme {
    SYSTEM,
    LIGHT,
    DARK,
}

data class LayoutPreferences(
    val gridType: GridType = GridType.STAGGERED,
    val gridColType: GridColType = GridColType.ADAPTIVE,
    val gridColCount: Int = 2,
    val gridColMinWidthPct: Int = 30,
    val roundedCorners: Boolean = true,
)

enum class GridType {
    STAGGERED,
    FIXED_SIZE,
}

enum class GridColType {
    ADAPTIVE,
    FIXED,
}

enum class ViewedWallpapersLook {
    DIM,
    DIM_WITH_LABEL,
    DIM_WITH_ICON,
    LABEL,
    ICON,
}

/**
 * The saved search ids and targets are stored as sets of strings, so each id or target appears at
 * most once, and targets defaults to both screens.
 */
data class AutoWallpaperPreferences(
    val enabled: Boolean = false,
    val savedSearchEnabled: Boolean = false,
    val savedSearchIds: Set<Long> = emptySet(),
    val favoritesEnabled: Boolean = false,
    val localEnabled: Boolean = false,
    val targets: Set<WallpaperTarget> = setOf(WallpaperTarget.HOME, WallpaperTarget.LOCK),
    val frequencyHours: Long = 24,
)

enum class WallpaperTarget {
    HOME,
    LOCK,
}
/** The folders added to the Local tab (tree URIs with a persisted read permission) and its sort. */
data class LocalWallpapersPreferences(
    val sort: LocalSort = LocalSort.NAME_ASC,
    val directories: Set<Uri> = emptySet(),
)
