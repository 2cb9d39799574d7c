package com.raltelin.wallflow.services

import android.app.Service
import android.service.quicksettings.TileService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt bases of the two services: each builds its service component on first use and is injected
 * in onCreate, before the subclass continues.
 */
abstract class Hilt_ChangeWallpaperTileService : TileService(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            generatedComponent() as ChangeWallpaperTileService_GeneratedInjector
        }
        super.onCreate()
    }
}

abstract class Hilt_DownloadSuccessActionsService : Service(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            generatedComponent() as DownloadSuccessActionsService_GeneratedInjector
        }
        super.onCreate()
    }
}
