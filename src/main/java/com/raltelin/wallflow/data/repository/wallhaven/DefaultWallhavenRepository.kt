package com.raltelin.wallflow.data.repository.wallhaven

import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import kotlinx.coroutines.CoroutineDispatcher

class DefaultWallhavenRepository(
    private val appDatabase: AppDatabase,
    private val wallhavenNetworkDataSource: WallhavenNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : WallhavenRepository
