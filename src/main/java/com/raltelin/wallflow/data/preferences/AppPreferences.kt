package com.raltelin.wallflow.data.preferences

data class AppPreferences(
    val wallhavenApiKey: String = "",
    val theme: Theme = Theme.SYSTEM,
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

data class AutoWallpaperPreferences(
    val enabled: Boolean = false,
)
