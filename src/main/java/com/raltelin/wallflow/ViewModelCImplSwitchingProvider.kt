/*
 * Constructs the view model selected by id. Every dependency comes from the singleton scope's
 * cached providers; id 3 also gets the SavedStateHandle from the owning view-model scope. Nothing
 * is cached here: each get() returns a new view model, while the repositories, DAOs and managers
 * it receives are the shared singleton instances, so state held in them is seen by every view
 * model. View models that take an Application get it from the application context module. Ids
 * outside 0..10 throw AssertionError carrying the id.
 */
package com.raltelin.wallflow

import com.raltelin.wallflow.activities.changewallpaper.ChangeWallpaperViewModel
import com.raltelin.wallflow.activities.main.MainActivityViewModel
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.SearchHistoryRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.data.repository.reddit.RedditRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import com.raltelin.wallflow.ui.screens.backuprestore.BackupRestoreViewModel
import com.raltelin.wallflow.ui.screens.favorites.FavoritesViewModel
import com.raltelin.wallflow.ui.screens.home.HomeViewModel
import com.raltelin.wallflow.ui.screens.local.LocalScreenViewModel
import com.raltelin.wallflow.ui.screens.settings.SettingsViewModel
import com.raltelin.wallflow.ui.screens.settings.WallhavenApiKeyViewModel
import com.raltelin.wallflow.ui.screens.settings.layout.LayoutSettingsViewModel
import com.raltelin.wallflow.ui.screens.wallpaper.WallpaperViewModel
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel
import com.raltelin.wallflow.utils.DownloadManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import javax.inject.Provider

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val viewModelCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl`,
  @JvmField val id: Int,
) : Provider<Any> {
  override fun `get`(): Any {
    // Argument order must match each view model's constructor. Every argument is cast from Any, so
    // reading the wrong provider fails only at run time, with ClassCastException.
    when (id) {
      // The database provider is read five times, but DoubleCheck yields the same database each
      // time. The raw DAOs therefore sit on the same instance as the saved-search, viewed and
      // other repositories passed alongside them.
      0 -> return BackupRestoreViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
      (singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).favoriteDao(),
      (singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).wallhavenWallpapersDao(),
      (singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).redditWallpapersDao(),
      (singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).savedSearchDao(),
      singletonCImpl.savedSearchRepositoryProvider.get() as SavedSearchRepository,
      singletonCImpl.bindsWallhavenRepositoryProvider.get() as WallhavenRepository,
      singletonCImpl.bindsRedditRepositoryProvider.get() as RedditRepository,
      singletonCImpl.favoritesRepositoryProvider.get() as FavoritesRepository,
      (singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase).viewedDao(),
      singletonCImpl.viewedRepositoryProvider.get() as ViewedRepository)

      // Needs only the Application and preferences.
      1 -> return ChangeWallpaperViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository)

      2 -> return FavoritesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.favoritesRepositoryProvider.get() as FavoritesRepository,
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
      singletonCImpl.viewedRepositoryProvider.get() as ViewedRepository)

      // The only view model given savedStateHandle, read from viewModelCImpl, so the result is
      // tied to the scope that created this provider.
      3 -> return HomeViewModel(singletonCImpl.bindsWallhavenRepositoryProvider.get() as WallhavenRepository,
      singletonCImpl.bindsRedditRepositoryProvider.get() as RedditRepository,
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
      singletonCImpl.savedSearchRepositoryProvider.get() as SavedSearchRepository,
      singletonCImpl.favoritesRepositoryProvider.get() as FavoritesRepository,
      singletonCImpl.viewedRepositoryProvider.get() as ViewedRepository, viewModelCImpl.savedStateHandle)

      // Same two arguments as id 1.
      4 -> return LayoutSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository)

      // The local repository is the same cached instance the favorites repository was built with
      // (singleton id 17).
      5 -> return LocalScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.bindsLocalWallpapersRepositoryProvider.get() as LocalWallpapersRepository,
      singletonCImpl.favoritesRepositoryProvider.get() as FavoritesRepository,
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
      singletonCImpl.viewedRepositoryProvider.get() as ViewedRepository)

      // Shares one GlobalErrorsRepository instance with the Wallhaven interceptor and with id 8.
      6 -> return MainActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.globalErrorsRepositoryProvider.get() as GlobalErrorsRepository,
      singletonCImpl.searchHistoryRepositoryProvider.get() as SearchHistoryRepository,
      singletonCImpl.savedSearchRepositoryProvider.get() as SavedSearchRepository,
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository)

      // The download manager here is the same cached instance that id 10 receives.
      7 -> return SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
      singletonCImpl.objectDetectionModelRepositoryProvider.get() as ObjectDetectionModelRepository,
      singletonCImpl.downloadManagerProvider.get() as DownloadManager,
      singletonCImpl.savedSearchRepositoryProvider.get() as SavedSearchRepository,
      singletonCImpl.viewedRepositoryProvider.get() as ViewedRepository)

      // Takes only preferences and global errors; no Application.
      8 -> return WallhavenApiKeyViewModel(singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
      singletonCImpl.globalErrorsRepositoryProvider.get() as GlobalErrorsRepository)

      // Single dependency: the shared preferences repository.
      9 -> return WallpaperViewModel(singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository)

      // Takes all three wallpaper sources; the Wallhaven and Reddit repositories arrive already
      // wired to their network data sources and the shared HTTP client.
      10 -> return WallpaperViewerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
      singletonCImpl.bindsWallhavenRepositoryProvider.get() as WallhavenRepository,
      singletonCImpl.bindsRedditRepositoryProvider.get() as RedditRepository,
      singletonCImpl.bindsLocalWallpapersRepositoryProvider.get() as LocalWallpapersRepository,
      singletonCImpl.downloadManagerProvider.get() as DownloadManager,
      singletonCImpl.favoritesRepositoryProvider.get() as FavoritesRepository,
      singletonCImpl.appPreferencesRepositoryProvider.get() as AppPreferencesRepository,
      singletonCImpl.viewedRepositoryProvider.get() as ViewedRepository)

      else -> throw AssertionError(id)
    }
  }
}
