/*
 * Builds the Hilt component tree. The root builder makes the singleton component, and each child
 * builder takes its parent components in its constructor. Each child builder also records the one
 * runtime object its component is scoped to and checks it in build. That object must be set before
 * build, or checkNotNull throws IllegalStateException. The retained, activity and service builders
 * only check their object, while the view model builder passes its SavedStateHandle on to the
 * component.
 */
package com.raltelin.wallflow

import android.app.Activity
import android.app.Service
import androidx.lifecycle.SavedStateHandle
import com.raltelin.wallflow.data.db.di.DatabaseModule
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Root of the Hilt graph. Only the builder lives here; the components are the
 * `DaggerWallFlowApplication_HiltComponents_SingletonC$…CImpl` classes beside it.
 */
class DaggerWallFlowApplication_HiltComponents_SingletonC private constructor() {
  /**
   * applicationContextModule must be set before build, but databaseModule may be left unset.
   */
  class Builder {
    private var applicationContextModule: ApplicationContextModule? = null
    private var databaseModule: DatabaseModule? = null

    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
      this.applicationContextModule = applicationContextModule
      return this
    }

    fun databaseModule(databaseModule: DatabaseModule): Builder {
      this.databaseModule = databaseModule
      return this
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never called. A missing
     * DatabaseModule is replaced by a new default instance.
     */
    fun build(): `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl` =
        `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`(
          checkNotNull(applicationContextModule),
          databaseModule ?: DatabaseModule(),
        )
  }

  companion object {
    /**
     * JvmStatic lets Java callers call builder() directly on the outer class.
     */
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
) : ActivityRetainedComponentBuilder {
  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
    this.savedStateHandleHolder = savedStateHandleHolder
    return this
  }

  override fun build(): ActivityRetainedComponent {
    // The holder must be set but is only checked, so the retained component is built from the
    // singleton component alone.
    checkNotNull(savedStateHandleHolder)
    return `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
  }
}

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityCBuilder`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ActivityComponentBuilder {
  private var activity: Activity? = null

  override fun activity(activity: Activity): ActivityComponentBuilder {
    this.activity = activity
    return this
  }

  override fun build(): ActivityComponent {
    // The activity must be set first even though only the two parent components reach
    // ActivityCImpl.
    checkNotNull(activity)
    return `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
  }
}

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ViewModelComponentBuilder {
  private var savedStateHandle: SavedStateHandle? = null

  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
    savedStateHandle = handle
    return this
  }

  /**
   * The lifecycle is accepted to satisfy the builder interface and then dropped; the call returns
   * the same builder.
   */
  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

  /**
   * Throws IllegalStateException if savedStateHandle was never set. Otherwise the handle goes to
   * the new view model component with both parents.
   */
  override fun build(): ViewModelComponent =
      `DaggerWallFlowApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl, checkNotNull(savedStateHandle))
}

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ServiceCBuilder`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
) : ServiceComponentBuilder {
  private var service: Service? = null

  override fun service(service: Service): ServiceComponentBuilder {
    this.service = service
    return this
  }

  override fun build(): ServiceComponent {
    // Follows the same pattern as the activity builder: the service is checked, and only the
    // singleton component reaches the service component.
    checkNotNull(service)
    return `DaggerWallFlowApplication_HiltComponents_SingletonC$ServiceCImpl`(singletonCImpl)
  }
}
