/*
 * Picks and applies an automatic wallpaper as a WorkManager job. doWork reads the preferences and
 * the history of set wallpapers, tries the enabled sources in random order, and turns the first
 * one that yields a candidate into a Next. setWallpaper loads that address from the content
 * resolver or over OkHttp and hands it to WallpaperManager. Only after setting succeeds is the
 * choice added to the history, so later runs favour other wallpapers. The companion holds the
 * unique work names, the source choices and changeNow, which queues a one-time run.
 */
package com.raltelin.wallflow.workers

import android.app.WallpaperManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.preferences.WallpaperTarget
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.AutoWallpaperHistoryRepository
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.search.wallhavenSearch
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sets the next wallpaper from a random enabled source of the auto-wallpaper preferences, preferring
 * wallpapers never set before, else the one set longest ago, on the chosen targets.
 */
@HiltWorker
class AutoWallpaperWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val appDatabase: AppDatabase,
    private val wallhavenRepository: WallhavenRepository,
    private val wallhavenNetworkDataSource: WallhavenNetworkDataSource,
    private val localWallpapersRepository: LocalWallpapersRepository,
    private val autoWallpaperHistoryRepository: AutoWallpaperHistoryRepository,
    private val okHttpClient: OkHttpClient,
) : CoroutineWorker(context, params) {
    /**
     * One chosen wallpaper: the source and id under which the history records it, and the address
     * setWallpaper loads.
     */
    private class Next(val source: Source, val sourceId: String, val url: String)

    override suspend fun doWork(): Result {
        val appPreferences = appPreferencesRepository.appPreferencesFlow.first()
        val prefs = appPreferences.autoWallpaperPreferences
        /**
         * Maps (source, source id) to when that wallpaper was last set; if getAll returns the same
         * key twice, the later entry wins.
         */
        val setOn = autoWallpaperHistoryRepository.getAll().associate { (it.source to it.sourceId) to it.setOn }
        /**
         * Shuffling before minByOrNull breaks ties at random, since minByOrNull keeps the first
         * minimum; e.g. A set yesterday, B and C never set (DISTANT_PAST) → B or C at random, and
         * A only once nothing older is left. An empty list gives null.
         */
        fun <T> List<T>.pick(key: (T) -> Pair<Source, String>) = shuffled().minByOrNull { setOn[key(it)] ?: Instant.DISTANT_PAST }
        /**
         * Each enabled source is tried once in shuffled order; one that yields no candidate falls
         * through to the next, and the run fails only after all have done so.
         */
        for (choice in SourceChoice.entries.filter { it.isEnabled(prefs) }.shuffled()) {
            val next = when (choice) {
                SourceChoice.SAVED_SEARCH -> {
                    // random() throws on an empty set, which isEnabled rules out for SAVED_SEARCH;
                    // a saved search missing from the database ends this source for the run.
                    val savedSearch = appDatabase.savedSearchDao().getById(prefs.savedSearchIds.random()) ?: continue
                    val search = wallhavenSearch(savedSearch.query, savedSearch.filters)
                    // The search runs on the IO dispatcher, and only the wallpapers this one call
                    // returns are candidates.
                    val wallpapers = withContext(Dispatchers.IO) {
                        wallhavenNetworkDataSource.search(
                            search.query, search.filters.categoriesMask, search.filters.purityMask, search.filters.sorting.value,
                            search.filters.order.value, search.filters.topRange.value, null,
                        ).data
                    }
                    // The history is keyed by the wallpaper id, while path is the image address
                    // that gets set.
                    wallpapers.pick { Source.WALLHAVEN to it.id }?.let { Next(Source.WALLHAVEN, it.id, it.path) }
                }
                // One pick covers favorites of every source; the address is then resolved by
                // source: Reddit from the cached Reddit row, local favorites keep their content
                // URI as the id, and others ask the Wallhaven repository. A null address ends this
                // source for the run.
                SourceChoice.FAVORITES -> appDatabase.favoriteDao().getAll()
                    .pick { it.source to it.sourceId }?.let { favorite ->
                        val url = when (favorite.source) {
                            Source.REDDIT -> appDatabase.redditWallpapersDao().getByRedditId(favorite.sourceId)?.url
                            Source.LOCAL -> favorite.sourceId
                            else -> wallhavenRepository.wallpaper(favorite.sourceId).data
                        }
                        url?.let { Next(favorite.source, favorite.sourceId, it) }
                    }
                // The local URI string serves as both id and address, so setWallpaper reads it
                // through the content resolver.
                SourceChoice.LOCAL -> localWallpapersRepository.wallpaperUris(applicationContext, appPreferences.localWallpapersPreferences.directories)
                    .pick { Source.LOCAL to it.toString() }?.let { Next(Source.LOCAL, it.toString(), it.toString()) }
            } ?: continue
            // An IOException from loading or setting fails the run without trying the remaining
            // sources, and nothing is added to the history.
            try {
                setWallpaper(next.url, prefs.targets)
            } catch (e: IOException) {
                return Result.failure()
            }
            // Recorded only after a successful set, so a wallpaper that failed keeps its old time
            // and stays preferred.
            autoWallpaperHistoryRepository.add(next.sourceId, next.source, choice, Clock.System.now())
            return Result.success()
        }
        /**
         * Reached when no source is enabled or every enabled source gave no candidate.
         */
        return Result.failure()
    }

    /** Sets the image at [url], a web address or, for a local image, its content URI. */
    private suspend fun setWallpaper(url: String, targets: Set<WallpaperTarget>) = withContext(Dispatchers.IO) {
        // Folds the targets into WallpaperManager flags: HOME adds FLAG_SYSTEM and any other
        // target adds FLAG_LOCK, e.g. {HOME, LOCK} → FLAG_SYSTEM or FLAG_LOCK.
        val which = targets.fold(0) { flags, target ->
            flags or if (target == WallpaperTarget.HOME) WallpaperManager.FLAG_SYSTEM else WallpaperManager.FLAG_LOCK
        }
        // setStream with a null crop hint uses the whole image, with allowBackup true, on the
        // folded targets.
        fun set(stream: InputStream) = WallpaperManager.getInstance(applicationContext).setStream(stream, null, true, which)
        // Content URIs are read locally; any other address is fetched with OkHttp.
        if (url.startsWith(ContentResolver.SCHEME_CONTENT)) {
            applicationContext.contentResolver.openInputStream(Uri.parse(url))!!.use(::set)
        } else {
            // A non-2xx status is raised as an IOException so doWork reports failure; use closes
            // the response once the body stream has been consumed.
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                set(response.body!!.byteStream())
            }
        }
    }

    companion object {
        /** Unique name of the periodic auto-wallpaper work. */
        const val WORK_NAME = "auto_wallpaper"

        /** Unique name of the one-time "change wallpaper now" work. */
        const val CHANGE_NOW_WORK_NAME = "change_wallpaper_now"

        /**
         * The chosen SourceChoice is also stored with each history entry, recording which source
         * supplied the wallpaper.
         */
        enum class SourceChoice {
            SAVED_SEARCH,
            FAVORITES,
            LOCAL,
        }

        enum class Status {
            RUNNING,
            SUCCEEDED,
            FAILED,
        }

        private fun SourceChoice.isEnabled(prefs: AutoWallpaperPreferences) = when (this) {
            // Saved searches count as enabled only when there is at least one id, which keeps
            // random() in doWork from throwing; favorites and local need only their switch, and if
            // they turn out empty doWork moves on.
            SourceChoice.SAVED_SEARCH -> prefs.savedSearchEnabled && prefs.savedSearchIds.isNotEmpty()
            SourceChoice.FAVORITES -> prefs.favoritesEnabled
            SourceChoice.LOCAL -> prefs.localEnabled
        }

        /**
         * Uses the same rule doWork applies when choosing sources, so true here means at least one
         * source will be tried.
         */
        fun hasSources(prefs: AutoWallpaperPreferences) = SourceChoice.entries.any { it.isEnabled(prefs) }

        /** Enqueues a one-time change, unless one is still pending or running. */
        fun changeNow(context: Context) = WorkManager.getInstance(context).enqueueUniqueWork(
            CHANGE_NOW_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<AutoWallpaperWorker>().build(),
        )
    }
}
