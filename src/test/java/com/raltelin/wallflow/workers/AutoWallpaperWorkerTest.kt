/*
 * Robolectric tests that run AutoWallpaperWorker through the app's WorkManager for each source it
 * can pick from (favorites, a saved search, a local folder) and check both what was set as
 * wallpaper and what was written to the history table. WallpaperManager is shadowed by
 * RecordingWallpaperManager, whose shared list collects every set call, so reset() must clear it
 * together with the auto wallpaper preferences after each test. Each test first stores its rows
 * and preferences, then runWorker enqueues a one-time request and pumps the main looper until the
 * work finishes.
 */
package com.raltelin.wallflow.workers

import android.app.WallpaperManager
import android.provider.DocumentsContract
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.search.SavedSearchEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.ThumbsEntity
import com.raltelin.wallflow.data.db.entity.wallpaper.WallhavenWallpaperEntity
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.search.WallhavenCategory
import com.raltelin.wallflow.model.search.WallhavenFilters
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.model.search.filtersJson
import com.raltelin.wallflow.ui.screens.local.FilesDocumentsProvider
import com.raltelin.wallflow.workers.AutoWallpaperWorker.Companion.SourceChoice
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import stubs.StandIn

// Robolectric's own WallpaperManager shadow needs android.app.wallpaper.WallpaperDescription, which
// SDK 35 lacks; this one only records what is set.
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    /**
     * Replaces WallpaperManager.setStream: the stream is read fully so its bytes can be compared
     * later, and which records the home and lock flags.
     */
    @Implementation
    protected fun setStream(stream: InputStream, visibleCropHint: android.graphics.Rect?, allowBackup: Boolean, which: Int): Int {
        set += stream.readBytes() to which
        // A non-zero id, which WallpaperManager uses to report success.
        return 1
    }

    companion object {
        /**
         * Kept in the companion so it outlives shadow instances; tests read it with single() and
         * reset() empties it.
         */
        val set = mutableListOf<Pair<ByteArray, Int>>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
class AutoWallpaperWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<WallFlowApplication>()
    /**
     * The cast to the generated component class exposes its providers, so the database and
     * preferences come from the application's own graph.
     */
    private val graph = app.generatedComponent() as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
    private val db = graph.provideAppDatabaseProvider.get() as AppDatabase
    private val prefs = graph.appPreferencesRepositoryProvider.get() as AppPreferencesRepository

    companion object {
        private lateinit var standIn: StandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            standIn = StandIn()
            // Only wallhaven's URL is set, since every test here uses wallhaven or local sources.
            System.setProperty("wallflow.wallhaven.url", standIn.wallhavenUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = standIn.close()
    }

    @After
    fun reset() {
        // Restores default auto wallpaper preferences so sources enabled in one test are off in
        // the next.
        runBlocking { prefs.updateAutoWallpaperPreferences(AutoWallpaperPreferences()) }
        RecordingWallpaperManager.set.clear()
    }

    // Run through the app's WorkManager and its HiltWorkerFactory; startWork goes to the main looper.
    private fun runWorker(): WorkInfo.State {
        // A new WorkManagerImpl built from this application's configuration replaces any static
        // instance left from an earlier test's application.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequestBuilder<AutoWallpaperWorker>().build()
        workManager.enqueue(request)
        // Each poll idles the main looper, sleeps 10 ms and reads the WorkInfo; after 1000 polls,
        // about ten seconds, first throws NoSuchElementException if the work never finished.
        return generateSequence { ShadowLooper.idleMainLooper(); Thread.sleep(10); workManager.getWorkInfoById(request.id).get()!! }
            .take(1000).first { it.state.isFinished }.state
    }

    /**
     * Builds an SFW wallhaven entity whose image URL points at the StandIn's /full/<id>.png.
     */
    private fun wallpaper(id: String) = WallhavenWallpaperEntity(
        0, id, "u", "s", 3, 4, "src", Purity.SFW, "general", 1920, 1080, 5L, "image/png",
        Clock.System.now(), listOf("#000000"), "${standIn.wallhavenHost}/full/$id.png", ThumbsEntity("l", "o", "s"),
    )

    @Test
    fun setsTheFavoriteNotSetRecentlyOnHomeAndLockAndRecordsIt() = runBlocking {
        // Only favorites are enabled, so the worker can only pick from the two favorites stored
        // below.
        prefs.updateAutoWallpaperPreferences(AutoWallpaperPreferences(favoritesEnabled = true))
        db.wallhavenWallpapersDao().insert(wallpaper("k7q2m1"), wallpaper("1a2b3h"))
        listOf("k7q2m1", "1a2b3h").forEach { db.favoriteDao().upsert(FavoriteEntity(0, it, Source.WALLHAVEN, Clock.System.now())) }
        // k7q2m1 is already in the history as a recent favorites pick, which leaves 1a2b3h as the
        // only choice.
        db.autoWallpaperHistoryDao().upsert(AutoWallpaperHistoryEntity(0, "k7q2m1", Source.WALLHAVEN, SourceChoice.FAVORITES, Clock.System.now()))

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())

        // single() fails unless exactly one setStream call happened.
        val (bytes, which) = RecordingWallpaperManager.set.single()
        assertArrayEquals(File("stubs/data/img/1a2b3h.png").readBytes(), bytes)
        // Both flags in one call: home and lock screen are set together.
        assertEquals(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK, which)
        // getAll lists the earlier entry first and the new one after it.
        assertEquals(listOf("k7q2m1", "1a2b3h"), db.autoWallpaperHistoryDao().getAll().map { it.sourceId })
        // The new history row records that the favorites source picked it.
        assertEquals(SourceChoice.FAVORITES, db.autoWallpaperHistoryDao().getBySourceId("1a2b3h")!!.sourceChoice)
    }

    @Test
    fun aSavedSearchRunsWithItsFilters() = runBlocking<Unit> {
        // of the stand-in's wallpapers only t4y7u2 is a sketchy one of people; the default filters never give it
        val search = WallhavenSearch(filters = WallhavenFilters(categories = setOf(WallhavenCategory.PEOPLE), purity = setOf(Purity.SKETCHY)))
        // The saved search stores its query and its filters as JSON.
        db.savedSearchDao().upsert(SavedSearchEntity(0, "people", search.query, search.filtersJson()))
        // The id is assigned on insert, so it is looked up by name before going into the
        // preferences.
        val id = db.savedSearchDao().getByName("people")!!.id
        // Only this saved search is enabled, so the result can only come from its filters.
        prefs.updateAutoWallpaperPreferences(AutoWallpaperPreferences(savedSearchEnabled = true, savedSearchIds = setOf(id)))

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertArrayEquals(File("stubs/data/img/t4y7u2.png").readBytes(), RecordingWallpaperManager.set.single().first)
        assertEquals(listOf("t4y7u2"), db.autoWallpaperHistoryDao().getAll().map { it.sourceId })
    }

    @Test
    fun withOnlyLocalFoldersAnImageOfTheFolderIsSetAndRecorded() = runBlocking<Unit> {
        // Registers FilesDocumentsProvider under a test authority; "root" serves as the tree's
        // document id below.
        val authority = "com.raltelin.wallflow.test.documents"
        Robolectric.buildContentProvider(FilesDocumentsProvider::class.java).create(authority)
        // Copies a test image into filesDir/root as a.png, so the folder holds exactly one image.
        val image = File(app.filesDir, "root/a.png").apply { parentFile!!.mkdirs(); writeBytes(File("stubs/data/img/k7q2m1.png").readBytes()) }
        val tree = DocumentsContract.buildTreeDocumentUri(authority, "root")
        // The tree is added as a local folder, and only the local source is enabled, so the worker
        // must pick from it.
        prefs.addLocalDir(tree)
        prefs.updateAutoWallpaperPreferences(AutoWallpaperPreferences(localEnabled = true))

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertArrayEquals(image.readBytes(), RecordingWallpaperManager.set.single().first)
        val history = db.autoWallpaperHistoryDao().getAll().single()
        // Local images are recorded by their document URI inside the tree, with both source and
        // sourceChoice LOCAL.
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "root/a.png").toString(), history.sourceId)
        assertEquals(listOf(Source.LOCAL, SourceChoice.LOCAL), listOf(history.source, history.sourceChoice))
        // Removing the folder again keeps it out of later tests, since reset() restores only the
        // auto wallpaper preferences.
        prefs.removeLocalDir(tree)
    }
}
