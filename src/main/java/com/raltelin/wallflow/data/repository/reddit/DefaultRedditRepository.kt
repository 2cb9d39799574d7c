package com.raltelin.wallflow.data.repository.reddit

import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.network.RedditNetworkDataSource
import kotlinx.coroutines.CoroutineDispatcher

class DefaultRedditRepository(
    private val appDatabase: AppDatabase,
    private val redditNetworkDataSource: RedditNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : RedditRepository
