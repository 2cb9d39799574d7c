/*
 * Wraps the object-detection model DAO and moves every read and write onto the injected IO
 * dispatcher. observeAll streams the table, with its upstream collected on that dispatcher.
 */
package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.ObjectDetectionModelDao
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ObjectDetectionModelRepository(
    private val objectDetectionModelDao: ObjectDetectionModelDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun observeAll() = objectDetectionModelDao.observeAll().flowOn(ioDispatcher)

    suspend fun getById(id: Long) = withContext(ioDispatcher) { objectDetectionModelDao.getById(id) }

    /**
     * Suspends until the lookup finishes on the IO dispatcher, so callers on the main thread can
     * await the answer.
     */
    suspend fun nameExists(name: String) = withContext(ioDispatcher) { objectDetectionModelDao.nameExists(name) }

    suspend fun upsert(model: ObjectDetectionModelEntity) = withContext(ioDispatcher) {
        objectDetectionModelDao.upsert(model)
    }

    suspend fun delete(model: ObjectDetectionModelEntity) = withContext(ioDispatcher) {
        objectDetectionModelDao.delete(model)
    }
}
