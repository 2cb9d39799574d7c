package com.raltelin.wallflow

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * One instance is built per view model request and carries that request's SavedStateHandle. Every
 * provider below reads it from here.
 */
class `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl`(
  singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelFactoriesEntryPoint,
GeneratedComponent {
  /**
   * Plain providers, not wrapped in DoubleCheck, so each get builds a new view model. Ids 0 to 10
   * follow the same order as the keys in ActivityCImpl.
   */
  @JvmField val backupRestoreViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 0)

  @JvmField val changeWallpaperViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 1)

  @JvmField val favoritesViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 2)

  @JvmField val homeViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 3)

  @JvmField val layoutSettingsViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 4)

  @JvmField val localScreenViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 5)

  @JvmField val mainActivityViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 6)

  @JvmField val settingsViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 7)

  @JvmField val wallhavenApiKeyViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 8)

  @JvmField val wallpaperViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 9)

  @JvmField val wallpaperViewerViewModelProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 10)
}
