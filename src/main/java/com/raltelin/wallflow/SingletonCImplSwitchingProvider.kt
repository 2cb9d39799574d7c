/*
 * Builds each app-wide object for SingletonCImpl, choosing what to construct by the integer id it
 * was given. Dependencies are fetched through the singleton's cached provider fields instead of
 * being built inline, so each shared object (database, HTTP client, Json, repositories) is created
 * once and reused across branches. A get() can therefore recurse into other providers: id 11 pulls
 * 12, which pulls 13 and 1; 1 pulls 2, which pulls 3, 5 and 6. This class stores nothing, and
 * whether a result is kept depends on the wrapper around it.
 */
package com.raltelin.wallflow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.network.RedditNetworkDataSource
import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import com.raltelin.wallflow.data.network.di.NetworkModule
import com.raltelin.wallflow.data.network.retrofit.DocumentConverterFactory
import com.raltelin.wallflow.data.network.retrofit.RetrofitWallhavenNetwork
import com.raltelin.wallflow.data.network.retrofit.WallhavenInterceptor
import com.raltelin.wallflow.data.network.retrofit.api.WallhavenNetworkApi
import com.raltelin.wallflow.data.network.retrofit.reddit.RedditNetworkApi
import com.raltelin.wallflow.data.network.retrofit.reddit.RetrofitRedditNetwork
import com.raltelin.wallflow.data.preferences.dataStore
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.AutoWallpaperHistoryRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.data.repository.RateLimitRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.SearchHistoryRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.local.DefaultLocalWallpapersRepository
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.data.repository.reddit.DefaultRedditRepository
import com.raltelin.wallflow.data.repository.wallhaven.DefaultWallhavenRepository
import com.raltelin.wallflow.utils.DownloadManager
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// Each id stands for one singleton binding of the component
class `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val id: Int,
) : Provider<Any> {
  /**
   * The suppression covers the DataStore<Preferences> cast, which cannot be checked at run time
   * because of type erasure.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): Any {
    // Any id outside 0..24 ends in an AssertionError carrying the id, so a new binding needs both
    // a branch here and a field that uses the new number.
    when (id) {
      // Returns a factory object, not a worker; it receives this provider and kind 0, and no
      // worker is created here.
      0 -> return `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$WorkerAssistedFactory`(this, 0)

      1 -> {
        // The interceptor comes from its cached provider, so the one client holds the same
        // instance every other user sees.
        val wallhavenInterceptor = singletonCImpl.wallhavenInterceptorProvider.get() as WallhavenInterceptor
        // Only the read timeout is set, to 30 seconds; other OkHttp timeouts keep the builder's
        // defaults.
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(wallhavenInterceptor)
            .build()
      }

      2 -> return WallhavenInterceptor(singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository, singletonCImpl.globalErrorsRepositoryProvider.get() as GlobalErrorsRepository, singletonCImpl.rateLimitRepositoryProvider.get() as RateLimitRepository)

      // Preferences work is given the IO dispatcher, as is every repository below that takes a
      // dispatcher.
      3 -> return AppPreferencesRepository(singletonCImpl.providesAppPreferencesDataStoreProvider.get() as DataStore<Preferences>, Dispatchers.IO)

      // dataStore is read off the application context; because this branch sits behind
      // DoubleCheck, one DataStore object serves every preferences user.
      4 -> return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).dataStore

      // No dependencies; the single cached instance is shared by the interceptor,
      // MainActivityViewModel and WallhavenApiKeyViewModel.
      5 -> return GlobalErrorsRepository()

      // Takes only the rate-limit DAO from the shared database, not the database itself.
      6 -> return RateLimitRepository((singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).rateLimitDao(), Dispatchers.IO)

      // Passes the application context and IO dispatcher to databaseModule; the database and every
      // DAO handed out below come from this one result.
      7 -> return singletonCImpl.databaseModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), Dispatchers.IO)

      8 -> return SavedSearchRepository((singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).savedSearchDao(), Dispatchers.IO)

      9 -> return AutoWallpaperHistoryRepository((singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).autoWallpaperHistoryDao(), Dispatchers.IO)

      10 -> return ObjectDetectionModelRepository((singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).objectDetectionModelDao(), Dispatchers.IO)

      11 -> return RetrofitWallhavenNetwork(singletonCImpl.providesWallhavenNetworkApiProvider.get() as WallhavenNetworkApi)

      12 -> {
        // Both the Json and the client are the shared cached instances, so changing either also
        // changes the Reddit API.
        val networkJson = singletonCImpl.providesNetworkJsonProvider.get() as Json
        val okHttpClient = singletonCImpl.providesOkHttpClientProvider.get() as OkHttpClient
        // Retrofit tries converter factories in the order they are added, so
        // DocumentConverterFactory gets the first chance at each type and the JSON converter
        // handles what it declines.
        return Retrofit.Builder()
            .baseUrl(NetworkModule.wallhavenBaseUrl())
            .callFactory(okHttpClient)
            .addConverterFactory(DocumentConverterFactory())
            .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WallhavenNetworkApi::class.java)
      }

      // A plain static call; it reaches other branches only through the cached field, so both APIs
      // share the result.
      13 -> return NetworkModule.providesNetworkJson()

      14 -> return RetrofitRedditNetwork(singletonCImpl.providesRedditNetworkApiProvider.get() as RedditNetworkApi)

      // Unlike id 12, no DocumentConverterFactory is registered here; only the JSON converter is
      // added.
      15 -> {
        val networkJson = singletonCImpl.providesNetworkJsonProvider.get() as Json
        val okHttpClient = singletonCImpl.providesOkHttpClientProvider.get() as OkHttpClient
        return Retrofit.Builder()
            .baseUrl(NetworkModule.redditBaseUrl())
            .callFactory(okHttpClient)
            .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RedditNetworkApi::class.java)
      }

      // The database provider is read three times, but DoubleCheck returns the same database each
      // time; the local repository is the cached instance from id 17.
      16 -> return FavoritesRepository((singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).favoriteDao(), (singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).wallhavenWallpapersDao(), (singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).redditWallpapersDao(), singletonCImpl.bindsLocalWallpapersRepositoryProvider.get() as LocalWallpapersRepository, Dispatchers.IO)

      // Needs only the IO dispatcher.
      17 -> return DefaultLocalWallpapersRepository(Dispatchers.IO)

      // Same factory class as id 0, told apart only by workerKind.
      18 -> return `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$WorkerAssistedFactory`(this, 1)

      // Kind 2, paired with downloadWorker_AssistedFactoryProvider.
      19 -> return `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$WorkerAssistedFactory`(this, 2)

      // No arguments; kept single by DoubleCheck in downloadManagerProvider.
      20 -> return DownloadManager()

      // Gets the whole database rather than a DAO, plus the Wallhaven data source from id 11.
      21 -> return DefaultWallhavenRepository(singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase, singletonCImpl.providesWallhavenNetworkDataSourceProvider.get() as WallhavenNetworkDataSource, Dispatchers.IO)

      // Same shape as id 21, with the Reddit data source from id 14.
      22 -> return DefaultRedditRepository(singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase, singletonCImpl.providesRedditNetworkDataSourceProvider.get() as RedditNetworkDataSource, Dispatchers.IO)

      23 -> return ViewedRepository((singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).viewedDao(), Dispatchers.IO)

      // Like ids 8, 9, 10 and 23, this takes a single DAO plus the IO dispatcher.
      24 -> return SearchHistoryRepository((singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).searchHistoryDao(), Dispatchers.IO)

      else -> throw AssertionError(id)
    }
  }
}
