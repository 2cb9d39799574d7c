/*
 * Per-ViewModel dependency scope that lets the view-model factory look up a provider by fully
 * qualified view-model class name. Each provider is a SwitchingProvider that knows both this scope
 * and the singleton scope, so view models receive shared singletons plus the SavedStateHandle
 * captured when this scope was created. The providers are not wrapped in any caching, so each
 * get() constructs a new view model.
 */
package com.raltelin.wallflow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import javax.inject.Provider
import dagger.hilt.internal.GeneratedComponent

/**
 * singletonCImpl is only a constructor parameter; the providers keep the reference.
 */
class `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl`(
  singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponent,
ViewModelFactoriesEntryPoint,
GeneratedComponent {
  /**
   * Ids 0..10 follow field order and match the branches in ViewModelCImpl$SwitchingProvider.get;
   * passing this is what lets id 3 reach savedStateHandle.
   */
  @JvmField val backupRestoreViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 0)

  @JvmField val changeWallpaperViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 1)

  @JvmField val favoritesViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 2)

  /**
   * Id 3 is the only provider whose result depends on this scope's own state and not just the
   * singleton scope.
   */
  @JvmField val homeViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 3)

  @JvmField val layoutSettingsViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 4)

  @JvmField val localScreenViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 5)

  /**
   * Fields and map keys are paired by hand in getHiltViewModelMap. A wrong pairing would build a
   * different view model than the key names, and the unchecked cast to Provider<ViewModel> would
   * not catch it.
   */
  @JvmField val mainActivityViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 6)

  @JvmField val settingsViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 7)

  @JvmField val wallhavenApiKeyViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 8)

  @JvmField val wallpaperViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 9)

  /**
   * The last id is 10. A new view model needs a field with the next id, a branch in
   * SwitchingProvider.get, and a map entry keyed by its fully qualified class name; without the
   * entry the factory cannot find it.
   */
  @JvmField val wallpaperViewerViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 10)

  /**
   * Keyed like getViewModelKeys in ActivityCImpl.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
    "com.raltelin.wallflow.ui.screens.backuprestore.BackupRestoreViewModel" to backupRestoreViewModelProvider,
    "com.raltelin.wallflow.activities.changewallpaper.ChangeWallpaperViewModel" to changeWallpaperViewModelProvider,
    "com.raltelin.wallflow.ui.screens.favorites.FavoritesViewModel" to favoritesViewModelProvider,
    "com.raltelin.wallflow.ui.screens.home.HomeViewModel" to homeViewModelProvider,
    "com.raltelin.wallflow.ui.screens.settings.layout.LayoutSettingsViewModel" to layoutSettingsViewModelProvider,
    "com.raltelin.wallflow.ui.screens.local.LocalScreenViewModel" to localScreenViewModelProvider,
    "com.raltelin.wallflow.activities.main.MainActivityViewModel" to mainActivityViewModelProvider,
    "com.raltelin.wallflow.ui.screens.settings.SettingsViewModel" to settingsViewModelProvider,
    "com.raltelin.wallflow.ui.screens.settings.WallhavenApiKeyViewModel" to wallhavenApiKeyViewModelProvider,
    "com.raltelin.wallflow.ui.screens.wallpaper.WallpaperViewModel" to wallpaperViewModelProvider,
    "com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel" to wallpaperViewerViewModelProvider,
  ) as Map<String, Provider<ViewModel>>

  /**
   * No view model is registered here for assisted creation, so every lookup in this map misses.
   */
  override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}
