package com.raltelin.wallflow

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker

/**
 * One class serves all three worker factories. Switching provider ids 0, 18 and 19 create it with
 * classId 0, 1 and 2.
 */
class `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(
  @JvmField val switchingProvider: `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`,
  // Worker factory this instance stands for: 0 auto wallpaper, 1 cleanup, 2 download
  @JvmField val classId: Int,
) : WorkerAssistedFactory<ListenableWorker>
