/*
 * Acts as the activity-retained dependency scope. It holds the app-wide singleton scope and hands
 * out activity-scope builders tied to both scopes. It also lazily supplies one retained lifecycle
 * object, built on first request through a memoizing provider and then reused, so every caller on
 * this scope gets the same instance.
 */
package com.raltelin.wallflow

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
) : ActivityRetainedComponent,
ActivityComponentBuilderEntryPoint,
HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
GeneratedComponent {
  /**
   * Self-reference passed to child builders so they can reach this scope's bindings.
   */
  @JvmField val activityRetainedCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  /**
   * DoubleCheck builds the RetainedLifecycleImpl once, with locking, on the first get(); without
   * it each getActivityRetainedLifecycle call would return a fresh object.
   */
  @JvmField val provideActivityRetainedLifecycleProvider: Provider<Any> =
      DoubleCheck.provider(
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`()
  )

  override fun activityComponentBuilder(): ActivityComponentBuilder =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)

  /**
   * The cast holds because the wrapped provider's get() returns only RetainedLifecycleImpl.
   */
  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle
}
