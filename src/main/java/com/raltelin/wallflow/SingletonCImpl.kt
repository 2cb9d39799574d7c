/*
 * Holds every app-wide singleton binding as a lazily created, cached provider and is the root from
 * which retained-activity and service scopes are built. Each field wraps a SwitchingProvider with
 * a numeric id that picks which object to build. Building one object may call other fields' get(),
 * so dependencies are resolved on first use rather than at construction. Because nothing is built
 * until get() is called after the constructor finishes, field declaration order need not follow
 * dependency order. The application object receives its WorkManager worker factory from here.
 */
package com.raltelin.wallflow

import com.raltelin.wallflow.data.db.di.DatabaseModule
import com.raltelin.wallflow.receivers.ChangeWallpaperBroadcastReceiver_GeneratedInjector
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider

class `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`(
  @JvmField val applicationContextModule: ApplicationContextModule,
  @JvmField val databaseModule: DatabaseModule,
) : WallFlowApplication_GeneratedInjector,
ChangeWallpaperBroadcastReceiver_GeneratedInjector,
HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
ServiceComponentBuilderEntryPoint,
GeneratedComponent {
  /**
   * Self-reference handed to the retained-activity and service builders.
   */
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * Ids are not in field order: each number matches one branch in
   * SingletonCImpl$SwitchingProvider.get, for example 4 builds the preferences DataStore from the
   * application context.
   */
  @JvmField val providesAppPreferencesDataStoreProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 4))

  /**
   * Built as AppPreferencesRepository over the DataStore from id 4 and the IO dispatcher;
   * DoubleCheck makes every get() return that one instance.
   */
  @JvmField val appPreferencesRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 3))

  @JvmField val globalErrorsRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 5))

  /**
   * Id 7 asks databaseModule for the database, and many repositories below take their DAOs from
   * this single instance, so it is the shared storage behind them.
   */
  @JvmField val provideAppDatabaseProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 7))

  @JvmField val rateLimitRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 6))

  /**
   * The interceptor needs preferences, global errors and rate limits (ids 3, 5 and 6), so its
   * first get() builds those too.
   */
  @JvmField val wallhavenInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 2))

  /**
   * One OkHttp client with a 30-second read timeout and the interceptor; both Retrofit APIs (ids
   * 12 and 15) are built on it.
   */
  @JvmField val providesOkHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 1))

  @JvmField val savedSearchRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 8))

  @JvmField val autoWallpaperHistoryRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 9))

  @JvmField val objectDetectionModelRepositoryProvider:
      Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 10))

  /**
   * One Json instance, reused by both Retrofit converters.
   */
  @JvmField val providesNetworkJsonProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 13))

  /**
   * Wallhaven chain: the data source (id 11) wraps this API (id 12), which needs Json (id 13) and
   * the client (id 1), which in turn needs the interceptor (id 2); one first get() on the data
   * source builds the whole chain once.
   */
  @JvmField val providesWallhavenNetworkApiProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 12))

  @JvmField val providesWallhavenNetworkDataSourceProvider:
      Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 11))

  @JvmField val providesRedditNetworkApiProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 15))

  @JvmField val providesRedditNetworkDataSourceProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 14))

  /**
   * Local wallpapers repository, also fed into the favorites repository (id 16), so both share one
   * instance.
   */
  @JvmField val bindsLocalWallpapersRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 17))

  @JvmField val favoritesRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 16))

  /**
   * SingleCheck caches without locking, so concurrent first calls may build more than one factory;
   * unlike DoubleCheck it does not promise a single instance. Ids 0, 18 and 19 all build the same
   * factory class, with worker kinds 0, 1 and 2.
   */
  @JvmField val autoWallpaperWorker_AssistedFactoryProvider:
      Provider<Any> =
      SingleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this,
      0))

  @JvmField val cleanupWorker_AssistedFactoryProvider: Provider<Any> =
      SingleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 18))

  @JvmField val downloadWorker_AssistedFactoryProvider: Provider<Any> =
      SingleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 19))

  /**
   * One DownloadManager shared by SettingsViewModel and WallpaperViewerViewModel.
   */
  @JvmField val downloadManagerProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 20))

  /**
   * Each remote repository gets the whole database plus its own network data source (id 11 here,
   * id 14 for Reddit).
   */
  @JvmField val bindsWallhavenRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 21))

  @JvmField val bindsRedditRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 22))

  @JvmField val viewedRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 23))

  @JvmField val searchHistoryRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 24))

  /**
   * The map passed in builds nothing yet: each value is a provider whose factory is created only
   * when a worker of that class is requested. A worker whose class name is not a key gets no
   * assisted factory from this map.
   */
  override fun injectWallFlowApplication(wallFlowApplication: WallFlowApplication) {
    wallFlowApplication.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf())
  }

  /**
   * Keyed by worker class name, which is what WorkManager hands HiltWorkerFactory.
   */
  @Suppress("UNCHECKED_CAST")
  private fun mapOfStringAndProviderOfWorkerAssistedFactoryOf(): Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> =
      mapOf(
        "com.raltelin.wallflow.workers.AutoWallpaperWorker" to autoWallpaperWorker_AssistedFactoryProvider,
        "com.raltelin.wallflow.workers.CleanupWorker" to cleanupWorker_AssistedFactoryProvider,
        "com.raltelin.wallflow.workers.DownloadWorker" to downloadWorker_AssistedFactoryProvider,
      ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>

  /**
   * Returns a new builder on each call, bound to this singleton scope; every retained scope built
   * this way shares the same cached singletons.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

  /**
   * Also a fresh builder per call, with all service scopes reading this instance's cached
   * bindings.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)
}
