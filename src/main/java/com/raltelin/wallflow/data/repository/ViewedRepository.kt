package com.raltelin.wallflow.data.repository

import com.raltelin.wallflow.data.db.dao.ViewedDao
import kotlinx.coroutines.CoroutineDispatcher

class ViewedRepository(
    private val viewedDao: ViewedDao,
    private val ioDispatcher: CoroutineDispatcher,
)
