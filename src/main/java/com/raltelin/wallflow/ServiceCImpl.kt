/*
 * Service-level scope that keeps only a reference to the singleton scope; its body is empty, so it
 * adds no bindings of its own beyond what its interfaces declare.
 */
package com.raltelin.wallflow

import com.raltelin.wallflow.services.ChangeWallpaperTileService_GeneratedInjector
import com.raltelin.wallflow.services.DownloadSuccessActionsService_GeneratedInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

class `DaggerWallFlowApplication_HiltComponents_SingletonC$ServiceCImpl`(
  @JvmField val singletonCImpl: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`,
) : ServiceComponent,
ChangeWallpaperTileService_GeneratedInjector,
DownloadSuccessActionsService_GeneratedInjector,
GeneratedComponent
