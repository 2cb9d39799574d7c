package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.AutoWallpaperHistoryDao
import kotlinx.coroutines.CoroutineDispatcher

class AutoWallpaperHistoryRepository(
    private val autoWallpaperHistoryDao: AutoWallpaperHistoryDao,
    private val ioDispatcher: CoroutineDispatcher,
)
