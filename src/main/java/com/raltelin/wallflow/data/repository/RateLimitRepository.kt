/*
 * Stores the latest rate-limit state for each api, running the DAO calls on the injected IO
 * dispatcher.
 */
package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.RateLimitDao
import com.raltelin.wallflow.data.db.entity.RateLimitEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RateLimitRepository(
  private val rateLimitDao: RateLimitDao,
  private val ioDispatcher: CoroutineDispatcher,
) {
  /**
   * One row per api: the stored row's id is reused, so the upsert updates it.
   */
  suspend fun upsert(rateLimit: RateLimitEntity) = withContext(ioDispatcher) {
    // With no stored row for this api the id falls back to 0, so a fresh row is created.
    rateLimitDao.upsert(rateLimit.copy(id = rateLimitDao.getBySource(rateLimit.api)?.id ?: 0))
  }
}
