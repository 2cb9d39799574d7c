/*
 * Owns the application's component manager. generatedComponent defers to that manager, and
 * onCreate casts its component to the application injector before the framework's onCreate runs.
 */
package com.raltelin.wallflow

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of WallFlowApplication: builds the singleton component on first use and injects the
 * application before its own onCreate continues.
 */
abstract class Hilt_WallFlowApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Stops a second injection if onCreate runs again on this instance.
     */
    private var injected = false

    /**
     * The manager runs this lambda only when it first needs the component, passing this
     * application as the context module.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerWallFlowApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as WallFlowApplication_GeneratedInjector)
                .injectWallFlowApplication(this as WallFlowApplication)
        }
        // Runs after injection, so by the time WallFlowApplication's own onCreate continues,
        // fields such as workerFactory are already set.
        super.onCreate()
    }
}
