package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao
import kotlinx.coroutines.CoroutineDispatcher

class ObjectDetectionModelRepository(
    private val objectDetectionModelDao: ObjectDetectionModelDao,
    private val ioDispatcher: CoroutineDispatcher,
)
