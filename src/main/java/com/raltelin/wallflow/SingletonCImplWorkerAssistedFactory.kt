/*
 * Creates WorkManager workers using dependencies from the singleton component. The switching
 * provider passes itself and a kind number to each instance. create reads every dependency from
 * the singleton component's providers at the moment a worker is made, so each worker gets whatever
 * those providers return at that time.
 */
package com.raltelin.wallflow

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.AutoWallpaperHistoryRepository
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import com.raltelin.wallflow.workers.AutoWallpaperWorker
import com.raltelin.wallflow.workers.CleanupWorker
import com.raltelin.wallflow.workers.DownloadWorker
import okhttp3.OkHttpClient

/**
 * One class serves all three worker factories. Switching provider ids 0, 18 and 19 create it with
 * workerKind 0, 1 and 2.
 */
class `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$WorkerAssistedFactory`(
  @JvmField val switchingProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`,
  // Worker factory this instance stands for: 0 auto wallpaper, 1 cleanup, 2 download
  @JvmField val workerKind: Int,
) : WorkerAssistedFactory<ListenableWorker> {
  /**
   * A kind outside 0 to 2, such as 3, throws an AssertionError that carries the value.
   */
  override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker = when (workerKind) {
    0 -> with(switchingProvider.singletonCImpl) {
      // Each cast matches a provider's value to the constructor parameter; a value of any other
      // type fails with ClassCastException.
      AutoWallpaperWorker(
        context, workerParameters, appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
        provideAppDatabaseProvider.get() as AppDatabase, bindsWallhavenRepositoryProvider.get() as WallhavenRepository,
        providesWallhavenNetworkDataSourceProvider.get() as WallhavenNetworkDataSource,
        bindsLocalWallpapersRepositoryProvider.get() as LocalWallpapersRepository,
        autoWallpaperHistoryRepositoryProvider.get() as AutoWallpaperHistoryRepository, providesOkHttpClientProvider.get() as OkHttpClient,
      )
    }
    // The cleanup worker needs only the database, and the download worker below needs only the
    // HTTP client.
    1 -> CleanupWorker(context, workerParameters, switchingProvider.singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase)
    2 -> DownloadWorker(context, workerParameters, switchingProvider.singletonCImpl.providesOkHttpClientProvider.get() as OkHttpClient)
    else -> throw AssertionError(workerKind)
  }
}
