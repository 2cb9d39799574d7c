package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.RateLimitDao
import com.raltelin.wallflow.data.db.entity.RateLimitEntity
import kotlinx.coroutines.CoroutineDispatcher

// Minimal stand-in (network branch); the real repository, which writes through the DAO, replaces it at merge.
class RateLimitRepository(
  private val rateLimitDao: RateLimitDao,
  private val ioDispatcher: CoroutineDispatcher,
) {
  suspend fun upsert(rateLimit: RateLimitEntity) {}
}
