package com.raltelin.wallflow.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.raltelin.wallflow.data.preferences.AppPreferences
import com.raltelin.wallflow.data.preferences.Theme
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
        )
    }.flowOn(ioDispatcher)

    suspend fun updateWallhavenApiKey(wallhavenApiKey: String) = withContext(ioDispatcher) {
        dataStore.edit { it[WALLHAVEN_API_KEY] = wallhavenApiKey }
    }

    suspend fun updateTheme(theme: Theme) = withContext(ioDispatcher) {
        dataStore.edit { it[THEME] = theme.name }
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
    }
}
