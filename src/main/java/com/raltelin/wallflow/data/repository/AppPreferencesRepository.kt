package com.raltelin.wallflow.data.repository

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.raltelin.wallflow.data.preferences.AppPreferences
import com.raltelin.wallflow.data.preferences.LocalWallpapersPreferences
import com.raltelin.wallflow.data.preferences.Theme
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
    val appPreferencesFlow: Flow<AppPreferences> = dataStore.data.map {
        AppPreferences(
            wallhavenApiKey = it[WALLHAVEN_API_KEY] ?: "",
            theme = it[THEME]?.let(Theme::valueOf) ?: Theme.SYSTEM,
            localWallpapersPreferences = LocalWallpapersPreferences(
                sort = it[LOCAL_SORT]?.let(LocalSort::valueOf) ?: LocalSort.NAME_ASC,
                directories = it[LOCAL_DIRS]?.map(Uri::parse)?.toSet() ?: emptySet(),
            ),
        )
    }.flowOn(ioDispatcher)

    suspend fun updateWallhavenApiKey(wallhavenApiKey: String) = withContext(ioDispatcher) {
        dataStore.edit { it[WALLHAVEN_API_KEY] = wallhavenApiKey }
    }

    suspend fun updateTheme(theme: Theme) = withContext(ioDispatcher) {
        dataStore.edit { it[THEME] = theme.name }
    }

    suspend fun updateLocalSort(sort: LocalSort) = withContext(ioDispatcher) {
        dataStore.edit { it[LOCAL_SORT] = sort.name }
    }

    suspend fun addLocalDir(uri: Uri) = withContext(ioDispatcher) {
        dataStore.edit { it[LOCAL_DIRS] = (it[LOCAL_DIRS] ?: emptySet()) + uri.toString() }
    }

    suspend fun removeLocalDir(uri: Uri) = withContext(ioDispatcher) {
        dataStore.edit { it[LOCAL_DIRS] = (it[LOCAL_DIRS] ?: emptySet()) - uri.toString() }
    }

    /** All stored preferences, for a backup. */
    suspend fun getAllPreferences(): Preferences = withContext(ioDispatcher) { dataStore.data.first() }

    /** Writes back the given preferences (from a backup) over the stored ones. */
    suspend fun restorePreferences(preferences: Preferences) = withContext(ioDispatcher) {
        dataStore.edit { it += preferences }
    }

    private companion object {
        val WALLHAVEN_API_KEY = stringPreferencesKey("wallhaven_api_key")
        val THEME = stringPreferencesKey("theme")
        val LOCAL_SORT = stringPreferencesKey("local_sort")
        val LOCAL_DIRS = stringSetPreferencesKey("local_dirs")
    }
}
