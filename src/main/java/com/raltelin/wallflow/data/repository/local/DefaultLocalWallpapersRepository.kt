package com.raltelin.wallflow.data.repository.local

import kotlinx.coroutines.CoroutineDispatcher

class DefaultLocalWallpapersRepository(
    private val ioDispatcher: CoroutineDispatcher,
) : LocalWallpapersRepository
