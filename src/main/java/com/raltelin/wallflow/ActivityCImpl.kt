/*
 * Gives one activity access to the app's bindings. It keeps the singleton and retained components
 * it was built with and passes both to every view model component builder it makes. Hilt's default
 * view model factory calls getHiltInternalFactoryFactory, which pairs the set of allowed view
 * model class names with a new builder. Each call creates new objects, and nothing is cached on
 * this instance.
 */
package com.raltelin.wallflow

import com.raltelin.wallflow.activities.changewallpaper.ChangeWallpaperActivity_GeneratedInjector
import com.raltelin.wallflow.activities.main.MainActivity_GeneratedInjector
import com.raltelin.wallflow.activities.setwallpaper.SetWallpaperActivity_GeneratedInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

/**
 * Activity-level component. It keeps the singleton and retained components it was built under, so
 * activity injections can reach their bindings.
 */
class `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityCImpl`(
    @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ActivityComponent,
ChangeWallpaperActivity_GeneratedInjector,
MainActivity_GeneratedInjector,
SetWallpaperActivity_GeneratedInjector,
ActivityEntryPoint,
HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
GeneratedComponent {
  /**
   * Each key is a fully qualified view model class name. The list follows the same order as view
   * model provider ids 0 to 10, so adding a view model means updating both places.
   */
  override fun getViewModelKeys(): Set<String> {
    // The capacity of 11 equals the number of keys added, so the list never grows.
    val keys = ArrayList<String>(11)
    // The names end up in a HashSet, so their order here has no effect on the returned set. A
    // repeated name would collapse into one entry.
    keys.add("com.raltelin.wallflow.ui.screens.backuprestore.BackupRestoreViewModel")
    keys.add("com.raltelin.wallflow.activities.changewallpaper.ChangeWallpaperViewModel")
    keys.add("com.raltelin.wallflow.ui.screens.favorites.FavoritesViewModel")
    keys.add("com.raltelin.wallflow.ui.screens.home.HomeViewModel")
    keys.add("com.raltelin.wallflow.ui.screens.settings.layout.LayoutSettingsViewModel")
    keys.add("com.raltelin.wallflow.ui.screens.local.LocalScreenViewModel")
    keys.add("com.raltelin.wallflow.activities.main.MainActivityViewModel")
    keys.add("com.raltelin.wallflow.ui.screens.settings.SettingsViewModel")
    keys.add("com.raltelin.wallflow.ui.screens.settings.WallhavenApiKeyViewModel")
    keys.add("com.raltelin.wallflow.ui.screens.wallpaper.WallpaperViewModel")
    keys.add("com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel")
    // Empty and single-key sets use the lighter JDK forms
    return if (keys.isEmpty()) Collections.emptySet()
        else if (keys.size == 1) Collections.singleton(keys[0])
        else Collections.unmodifiableSet(HashSet(keys))
  }

  /**
   * Both inputs are rebuilt on every call: the key set is assembled again, and a new builder is
   * made from this component's two parents.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

  /**
   * A new builder on each call, so each view model gets its own component built over the same
   * singleton and retained parents as this activity.
   */
  override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)
}
