package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.RateLimitDao
import kotlinx.coroutines.CoroutineDispatcher

class RateLimitRepository(
    private val rateLimitDao: RateLimitDao,
    private val ioDispatcher: CoroutineDispatcher,
)
