/*
 * Builds the Wallhaven and Reddit data sources against local StandIn servers over a real Room
 * database, so tests exercise the real Retrofit setup, converters and interceptor. Construction
 * order matters, because property initialisers and init run top to bottom. The servers start
 * first, then init sets the base URL system properties and writes the API key to a temporary
 * DataStore, and only then are the OkHttp client and the Retrofit instances created. Both sources
 * share one OkHttp client carrying WallhavenInterceptor, and close stops only the servers, so
 * callers close the database themselves.
 */
package com.raltelin.wallflow.data.network

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import androidx.test.core.app.ApplicationProvider
import com.raltelin.wallflow.data.db.di.DatabaseModule
import com.raltelin.wallflow.data.network.di.NetworkModule
import com.raltelin.wallflow.data.network.retrofit.DocumentConverterFactory
import com.raltelin.wallflow.data.network.retrofit.RetrofitWallhavenNetwork
import com.raltelin.wallflow.data.network.retrofit.WallhavenInterceptor
import com.raltelin.wallflow.data.network.retrofit.api.WallhavenNetworkApi
import com.raltelin.wallflow.data.network.retrofit.reddit.RedditNetworkApi
import com.raltelin.wallflow.data.network.retrofit.reddit.RetrofitRedditNetwork
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import com.raltelin.wallflow.data.repository.RateLimitRepository
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import stubs.StandIn

// Starts the stand-in servers, points the base URLs at them and wires the network classes the way
// the Hilt graph (SingletonCImplSwitchingProvider ids 1, 2, 6, 11-15) does, over the real database.
class NetworkTestSetup(apiKey: String = "") : AutoCloseable {
  /**
   * Started at construction; init reads its URLs.
   */
  val standIn = StandIn()
  val globalErrorsRepository = GlobalErrorsRepository()
  val appDatabase = DatabaseModule().provideAppDatabase(ApplicationProvider.getApplicationContext(), Dispatchers.IO)
  /**
   * A new temp directory for each setup keeps each test's preferences apart.
   */
  private val dataStore = PreferenceDataStoreFactory.create {
    File(Files.createTempDirectory("prefs").toFile(), "app.preferences_pb")
  }

  init {
    // Set before the Retrofit builders below ask NetworkModule for base URLs, so requests go to
    // the local servers.
    System.setProperty("wallflow.wallhaven.url", standIn.wallhavenUrl)
    System.setProperty("wallflow.reddit.url", standIn.redditUrl)
    // Stores the given key under the preference AppPreferencesRepository reads, blocking so it is
    // in place before any request.
    runBlocking { dataStore.edit { it[stringPreferencesKey("wallhaven_api_key")] = apiKey } }
  }

  /**
   * The interceptor gets preference, error and rate-limit repositories over the same DataStore and
   * database that the tests inspect.
   */
  private val okHttpClient = OkHttpClient.Builder()
    .readTimeout(30, TimeUnit.SECONDS)
    .addInterceptor(
      WallhavenInterceptor(
        AppPreferencesRepository(dataStore, Dispatchers.IO),
        globalErrorsRepository,
        RateLimitRepository(appDatabase.rateLimitDao(), Dispatchers.IO),
      ),
    )
    .build()
  private val json = NetworkModule.providesNetworkJson()

  /**
   * DocumentConverterFactory comes before the JSON converter, and Retrofit tries converter
   * factories in the order they were added.
   */
  val wallhaven: WallhavenNetworkDataSource = RetrofitWallhavenNetwork(
    Retrofit.Builder()
      .baseUrl(NetworkModule.wallhavenBaseUrl())
      .callFactory(okHttpClient)
      .addConverterFactory(DocumentConverterFactory())
      .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
      .build()
      .create(WallhavenNetworkApi::class.java),
  )

  val reddit: RedditNetworkDataSource = RetrofitRedditNetwork(
    Retrofit.Builder()
      .baseUrl(NetworkModule.redditBaseUrl())
      .callFactory(okHttpClient)
      .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
      .build()
      .create(RedditNetworkApi::class.java),
  )

  /**
   * Only the servers are stopped; the database stays open for the caller to close.
   */
  override fun close() = standIn.close()
}
