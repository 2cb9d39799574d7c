/*
 * Robolectric UI tests of the Local tab, in which a folder is added through the system folder
 * picker and its images are listed, opened, favorited, applied, shared and re-sorted before the
 * folder is removed. FilesDocumentsProvider serves files under the app's files directory as a
 * document tree under a test authority. addFolder registers that provider, writes two PNGs,
 * catches the picker intent through Robolectric's activity shadow and returns the tree URI as the
 * result. The tests then read navigation arguments from the back stack, started intents from the
 * application shadow, favorites from Room and persisted URI permissions from the content resolver.
 * Real-time polling covers the threads on which the provider, DataStore and Room answer.
 */
package com.raltelin.wallflow.ui.screens.local

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import com.raltelin.wallflow.`DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.raltelin.wallflow.WallFlowApplication
import com.raltelin.wallflow.activities.main.MainActivity
import com.raltelin.wallflow.activities.setwallpaper.SetWallpaperActivity
import com.raltelin.wallflow.data.db.AppDatabase
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.ui.screens.destinations.LocalScreenDestination
import com.raltelin.wallflow.ui.wallpaperviewer.WallpaperViewerViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The system folder picker cannot run here, so this provider serves the folder `files/root` as a SAF
 * tree, and the picker's result is handed to the activity by hand. It is a plain ContentProvider
 * speaking the DocumentsContract URIs: Robolectric's resolver calls the pre-O query form, which
 * DocumentsProvider refuses.
 */
class FilesDocumentsProvider : ContentProvider() {
    /**
     * Document ids are paths relative to filesDir: the id root maps to files/root, and root/a.png
     * maps to the file inside it.
     */
    private fun file(id: String) = File(context!!.filesDir, id)
    /**
     * Adds one row of DocumentsContract columns for the id; directories report MIME_TYPE_DIR,
     * every other file is reported as image/png, and flags 0 announce no write, delete or
     * thumbnail support.
     */
    private fun row(cursor: MatrixCursor, id: String) = file(id).let {
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, it.name)
            .add(Document.COLUMN_SIZE, it.length()).add(Document.COLUMN_LAST_MODIFIED, it.lastModified()).add(Document.COLUMN_FLAGS, 0)
            .add(Document.COLUMN_MIME_TYPE, if (it.isDirectory) Document.MIME_TYPE_DIR else "image/png")
    }
    override fun onCreate() = true
    /**
     * A URI whose last segment is children is a child-documents query, and each directory entry
     * becomes a row whose id is the parent id plus a slash and the entry name; any other URI
     * yields one row for the document itself.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        // The projection must be given because the cursor's columns come from it; MatrixCursor's
        // row builder then keeps only the values of the columns requested.
        return MatrixCursor(projection!!).also { c ->
            if (uri.lastPathSegment == "children") file(id).list()!!.forEach { row(c, "$id/$it") } else row(c, id)
        }
    }
    /**
     * Every document is opened read-only, whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Each document reports image/png as its type, whatever it is.
     */
    override fun getType(uri: Uri) = "image/png"
    /**
     * The provider takes no writes: insert returns null, and update and delete report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter that goes through the rule's current activity, so it is usable only after the
     * activity starts.
     */
    private val db get() = (rule.activity.application as WallFlowApplication).generatedComponent()
        .let { (it as `DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl`).provideAppDatabaseProvider.get() as AppDatabase }

    private val wallpapers = hasClickAction() and hasParent(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    private fun count(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().size

    // the provider, DataStore and Room answer on other threads in real time
    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 polls 100 ms apart, about 10 seconds, with waitForIdle after each sleep.
        repeat(100) {
            if (condition()) return
            Thread.sleep(100)
            rule.waitForIdle()
        }
        fail("timed out")
    }

    /** Opens the first wallpaper of the grid and returns the wallpaper id it was opened with. */
    private fun openFirst(): String {
        // left of the favorite button, whose touch target reaches a small cell's centre
        rule.onAllNodes(wallpapers).onFirst().performTouchInput { click(centerLeft) }
        // Lets the navigation settle before the wallpaperId argument is read from the new back
        // stack entry.
        rule.waitForIdle()
        @Suppress("DEPRECATION")
        return rule.activity.navController.currentBackStackEntry!!.arguments!!.get("wallpaperId").toString()
    }

    /**
     * Compares the first cell's measured size; a.png is 40 by 30 and b.png 30 by 40, so a taller
     * cell means b.png comes first.
     */
    private fun firstIsPortrait() = rule.onAllNodes(wallpapers).onFirst().fetchSemanticsNode().size.let { it.height > it.width }

    private fun back() {
        // popBackStack has to run on the UI thread, and waitForIdle lets the previous screen
        // recompose before the next lookup.
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        rule.waitForIdle()
    }

    private fun manage(action: String) {
        // Opens the Manage sheet and matches the action by its text or its content description, so
        // either kind of entry can be picked.
        rule.onNodeWithContentDescription("Manage").performClick()
        rule.waitForIdle()
        rule.onNode(hasText(action) or hasContentDescription(action)).performClick()
        rule.waitForIdle()
        // the sheet covers the middle of its scrim, so a touch there would not reach it
        rule.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)
        // The sheet counts as closed once no node reads Folders.
        waitFor { count(hasText("Folders")) == 0 }
    }

    /** Adds `files/root` (a.png, b.png) through the folder picker and waits for its two images. */
    private fun addFolder(): Uri {
        // The provider is registered under this authority, and the tree URI below uses the same
        // authority, so the app's resolver queries reach FilesDocumentsProvider.
        val authority = "com.raltelin.wallflow.test.documents"
        Robolectric.buildContentProvider(FilesDocumentsProvider::class.java).create(authority)
        // files/root is the directory that the document id root stands for under the provider's
        // mapping.
        val dir = File(rule.activity.filesDir, "root").apply { mkdirs() }
        // a is landscape and b portrait, so the first cell's shape tells which comes first
        mapOf("a.png" to (40 to 30), "b.png" to (30 to 40)).forEach { (name, size) ->
            File(dir, name).outputStream().use { Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The URI of the tree rooted at document root, in the form a folder picker returns.
        val tree = DocumentsContract.buildTreeDocumentUri(authority, "root")

        rule.onNodeWithText("Local").performClick()
        rule.onNodeWithText("Add folder").performClick()
        rule.waitForIdle()
        // Robolectric records the picker launch instead of showing it; the test checks that the
        // intent asks for a document tree and then delivers RESULT_OK with the tree as the data.
        val activity = shadowOf(rule.activity)
        val picker = activity.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        activity.receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree))
        // Two cells, one per PNG, show that the folder's children were listed through the
        // provider.
        waitFor { count(wallpapers) == 2 }
        // The app must have taken a persistable permission on exactly this tree and on nothing
        // else.
        assertEquals(listOf(tree), rule.activity.contentResolver.persistedUriPermissions.map { it.uri })
        return tree
    }

    @Test
    fun addedFolderShowsItsImagesSortedAndOpensThemForApplyingSharingAndFavoritingAndRemovingItEmptiesTheGrid() {
        addFolder()
        val first = openFirst()
        // With the default name order the first cell is a.png; its id is a document URI ending in
        // the file name.
        assertTrue(first, first.endsWith("a.png"))
        waitFor { count(hasContentDescription("Add to favorites")) == 1 }
        rule.onNodeWithContentDescription("Add to favorites").performClick()
        // Favoriting a local image stores it in Room under Source.LOCAL, keyed by the same URI
        // string.
        waitFor { runBlocking { db.favoriteDao().exists(first, Source.LOCAL) } }
        // apply and share image hand on the image's own URI
        val app = shadowOf(rule.activity.application)
        rule.onNodeWithContentDescription("Apply wallpaper").performClick()
        // nextStartedActivity returns and removes the latest started intent, so each check reads
        // the intent its own click started.
        val apply = app.nextStartedActivity
        assertEquals(SetWallpaperActivity::class.java.name, apply.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(first, apply.getParcelableExtra<Uri>(WallpaperViewerViewModel.EXTRA_URI).toString())
        rule.onNodeWithContentDescription("Share image").performClick()
        @Suppress("DEPRECATION")
        val send = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        assertEquals(first, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        back()
        // The favorited local image shows up as the only cell of the Favorites tab and opens with
        // the same id.
        rule.onNodeWithText("Favorites").performClick()
        waitFor { count(wallpapers) == 1 }
        assertEquals(first, openFirst())
        back()
        rule.onNodeWithText("Local").performClick()
        waitFor { count(wallpapers) == 2 }

        // Under the default order the first cell is the landscape a.png.
        assertFalse(firstIsPortrait())
        manage("Name (Z–A)")
        // After Name (Z–A) the portrait b.png must come first, both by shape and by the id it
        // opens with.
        waitFor { firstIsPortrait() }
        assertTrue(openFirst().endsWith("b.png"))
        back()

        // The A–Z order is set back before the folder is removed.
        manage("Name (A–Z)")
        manage("Remove")
        // Removing the folder empties the grid, brings back Add folder and releases the persisted
        // permission, leaving the list empty.
        waitFor { count(wallpapers) == 0 }
        rule.onNodeWithText("Add folder").assertExists()
        assertEquals(emptyList<Uri>(), rule.activity.contentResolver.persistedUriPermissions.map { it.uri })
    }

    @Test
    @Config(qualifiers = "w1000dp-h700dp")
    fun onAnExpandedScreenAWallpaperOpensBesideTheGrid() {
        addFolder()
        // At 1000dp wide a plain click opens the viewer next to the grid: the Full screen action
        // appears while the current destination stays the Local screen.
        rule.onAllNodes(wallpapers).onFirst().performClick()
        waitFor { count(hasContentDescription("Full screen")) == 1 }
        assertEquals(LocalScreenDestination.INSTANCE.route, rule.activity.navController.currentDestination!!.route)
        // The folder is removed at the end of this test as well, which also releases its persisted
        // permission.
        manage("Remove")
    }
}
