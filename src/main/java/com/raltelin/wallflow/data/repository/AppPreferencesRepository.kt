package com.raltelin.wallflow.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.raltelin.wallflow.data.preferences.AppPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map

// Minimal stand-in (network branch); the real repository replaces it at merge.
class AppPreferencesRepository(
  private val dataStore: DataStore<Preferences>,
  private val ioDispatcher: CoroutineDispatcher,
) {
  val appPreferencesFlow = dataStore.data.map {
    AppPreferences(wallhavenApiKey = it[stringPreferencesKey("wallhaven_api_key")] ?: "")
  }
}
