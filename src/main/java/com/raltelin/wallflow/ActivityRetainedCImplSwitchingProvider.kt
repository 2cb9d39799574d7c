/*
 * Builds a new RetainedLifecycleImpl on every get(); caching is left to the DoubleCheck wrapper
 * that holds it.
 */
package com.raltelin.wallflow

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`() : Provider<Any> {
  override fun `get`(): Any = RetainedLifecycleImpl()
}
