/*
 * Walks every cached search query id, reads each row again and, if it is stale, deletes its data
 * from the wallpaper tables down to the query row itself; queries updated within the last day are
 * kept. The run always reports success.
 */
package com.raltelin.wallflow.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.raltelin.wallflow.data.db.AppDatabase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Clock

/**
 * Drops the cached search queries not updated for a day or more, with their remote keys, their
 * query-wallpaper links and the wallpapers only they link to, unless favorited.
 */
@HiltWorker
class CleanupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val appDatabase: AppDatabase,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Only lastUpdatedOn strictly after this instant is kept, so a query updated exactly one
        // day ago is deleted; e.g. now 12:00, updated yesterday at 12:00 → removed.
        val staleBefore = Clock.System.now() - 1.days
        val searchQueryDao = appDatabase.searchQueryDao()
        for (id in searchQueryDao.getAllIds()) {
            // A query removed between listing the ids and reading it is skipped.
            val searchQuery = searchQueryDao.getById(id) ?: continue
            if (searchQuery.lastUpdatedOn > staleBefore) continue
            // Wallpapers first: "unique to the query" is decided by the links deleted next.
            appDatabase.wallhavenWallpapersDao().deleteAllUniqueToSearchQueryId(id)
            appDatabase.redditWallpapersDao().deleteAllUniqueToSearchQueryId(id)
            appDatabase.wallhavenSearchQueryWallpapersDao().deleteBySearchQueryId(id)
            appDatabase.redditSearchQueryWallpapersDao().deleteBySearchQueryId(id)
            // Remote keys and then the query row go last, after every table that refers to the
            // query by id.
            appDatabase.searchQueryRemoteKeysDao().deleteBySearchQueryId(id)
            searchQueryDao.deleteById(id)
        }
        return Result.success()
    }

    companion object {
        const val UNIQUE_WORK_NAME = "cleanup"
    }
}
