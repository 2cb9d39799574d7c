/*
 * Holds the viewer's state in a single MutableStateFlow, and loads, shares, downloads, applies and
 * favorites the wallpaper it points at. setWallpaperId must come first: it records the source and
 * id in current and fills uiState.wallpaper, which every later action reads. retry and
 * toggleFavorite return early while current is null. The share, download and apply actions do
 * nothing until a wallpaper has loaded. Network images reach other apps through a cached download
 * exposed by FileProvider, and local images pass their own URI.
 */
package com.raltelin.wallflow.ui.wallpaperviewer

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltelin.wallflow.activities.setwallpaper.SetWallpaperActivity
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.local.LocalWallpapersRepository
import com.raltelin.wallflow.data.repository.reddit.RedditRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalWallpaper
import com.raltelin.wallflow.model.reddit.RedditWallpaper
import com.raltelin.wallflow.model.wallhaven.WallhavenWallpaper
import com.raltelin.wallflow.utils.DownloadManager
import com.raltelin.wallflow.utils.DownloadStatus
import com.raltelin.wallflow.utils.StoragePermissions.FileType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The defaults describe a fresh viewer: nothing loaded, actions shown, info closed and no
 * download.
 */
data class WallpaperViewerUiState(
    val wallpaper: Wallpaper? = null,
    val actionsVisible: Boolean = true,
    val loading: Boolean = false,
    val showInfo: Boolean = false,
    val isFavorite: Boolean = false,
    val downloadStatus: DownloadStatus? = null,
)

@HiltViewModel
class WallpaperViewerViewModel @Inject constructor(
    application: Application,
    private val wallhavenRepository: WallhavenRepository,
    private val redditRepository: RedditRepository,
    private val localWallpapersRepository: LocalWallpapersRepository,
    private val downloadManager: DownloadManager,
    private val favoritesRepository: FavoritesRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(WallpaperViewerUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * current keeps the last requested source and id, so retry and toggleFavorite can act without
     * arguments.
     */
    private var current: Pair<Source, String>? = null
    /**
     * loadJob covers the whole load, including the favorite collector, so cancelling it stops
     * both.
     */
    private var loadJob: Job? = null

    /** Shows the wallpaper: marks it viewed, follows its favorite state and loads it by id. */
    fun setWallpaperId(source: Source, wallpaperId: String) {
        current = source to wallpaperId
        // Cancelling the previous load first stops a slow earlier request from overwriting the new
        // wallpaper, and ends the earlier favorite subscription.
        loadJob?.cancel()
        // Replacing the whole state clears the old wallpaper, info sheet, download status and
        // favorite flag, and turns the actions back on.
        _uiState.value = WallpaperViewerUiState(loading = true)
        loadJob = viewModelScope.launch {
            // The favorite collector runs as a child coroutine, so the load carries on past it.
            // The collector lives until loadJob is cancelled or the view model is cleared.
            launch {
                favoritesRepository.observeIsFavorite(wallpaperId, source).collect { isFavorite ->
                    _uiState.update { it.copy(isFavorite = isFavorite) }
                }
            }
            // The wallpaper is marked viewed before it is fetched, so a load that fails still
            // records it.
            viewedRepository.upsert(wallpaperId, source)
            val wallpaper = try {
                when (source) {
                    Source.WALLHAVEN -> wallhavenRepository.wallpaper(wallpaperId)
                    Source.LOCAL -> localWallpapersRepository.wallpaper(getApplication(), wallpaperId)
                    Source.REDDIT -> redditRepository.wallpaper(wallpaperId)
                }
            } catch (e: Exception) {
                // ensureActive rethrows when this job has been cancelled, for example by a newer
                // setWallpaperId, so a cancelled load does not write null. Other errors become a
                // null wallpaper, which shows the retry button.
                ensureActive()
                null
            }
            // copy keeps isFavorite, which the collector may already have set.
            _uiState.update { it.copy(wallpaper = wallpaper, loading = false) }
        }
    }

    /**
     * retry reruns the whole load for the last requested wallpaper, including the viewed mark.
     */
    fun retry() = current?.let { (source, id) -> setWallpaperId(source, id) }

    /**
     * Each tap flips actionsVisible, which WallpaperScreen also uses for the system bars.
     */
    fun onTap() = _uiState.update { it.copy(actionsVisible = !it.actionsVisible) }

    fun showInfo(show: Boolean) = _uiState.update { it.copy(showInfo = show) }

    fun toggleFavorite() {
        val (source, id) = current ?: return
        viewModelScope.launch {
            // The choice reads isFavorite at the moment of the call. The resulting repository
            // change comes back through the collector started in setWallpaperId.
            if (_uiState.value.isFavorite) favoritesRepository.removeFavorite(id, source) else favoritesRepository.addFavorite(id, source)
        }
    }

    /** Downloads the full image to Pictures; the statuses land in the UI state. */
    fun download() {
        // fullUrl is null for local wallpapers, so download does nothing for them.
        val url = fullUrl() ?: return
        viewModelScope.launch {
            // Every status is copied into the state, ending with the flow's final one. The action
            // row uses it to show a spinner, a done icon or the download button.
            downloadManager.requestDownload(getApplication(), url, FileType.Image).collect { status ->
                _uiState.update { it.copy(downloadStatus = status) }
            }
        }
    }

    fun shareLink() {
        val link = when (val wallpaper = _uiState.value.wallpaper) {
            is WallhavenWallpaper -> wallpaper.shortUrl
            is RedditWallpaper -> wallpaper.postUrl
            else -> return
        }
        // The link goes out as plain text through a chooser.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startChooser(send)
    }

    /**
     * The content URI is sent as EXTRA_STREAM with a read grant, so the receiving app can open the
     * cached file.
     */
    fun shareImage() = withCachedFile { uri, mimeType ->
        val send = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooser(send)
    }

    /**
     * SetWallpaperActivity receives the URI under EXTRA_URI.
     */
    fun applyWallpaper() = withCachedFile { uri, _ ->
        getApplication<Application>().startActivity(
            Intent(getApplication(), SetWallpaperActivity::class.java)
                .putExtra(EXTRA_URI, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    /**
     * The chooser is started from the application context, so it needs FLAG_ACTIVITY_NEW_TASK.
     */
    private fun startChooser(intent: Intent) = getApplication<Application>().startActivity(
        Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )

    /** Downloads the full image to the cache directory, then hands its content URI to [action]; a local image goes as it is. */
    private fun withCachedFile(action: (Uri, String) -> Unit) {
        (_uiState.value.wallpaper as? LocalWallpaper)?.let { return action(it.data, it.mimeType ?: "image/*") }
        val url = fullUrl() ?: return
        val mimeType = (_uiState.value.wallpaper as? WallhavenWallpaper)?.mimeType ?: "image/*"
        viewModelScope.launch {
            // loading shows the viewer's progress bar while the file downloads.
            _uiState.update { it.copy(loading = true) }
            // With no file type, requestDownload saves into the cache directory. last() suspends
            // until the flow ends with Success, Failed or Cancelled and returns that status.
            val status = downloadManager.requestDownload(getApplication(), url).last()
            _uiState.update { it.copy(loading = false) }
            // On failure or cancellation the action is skipped without any message.
            if (status !is DownloadStatus.Success) return@launch
            val app = getApplication<Application>()
            // The file path becomes a content URI through the app's FileProvider, whose authority
            // is the package name followed by .fileprovider.
            action(FileProvider.getUriForFile(app, app.packageName + ".fileprovider", File(status.filePath!!)), mimeType)
        }
    }

    private fun fullUrl(): String? = when (val wallpaper = _uiState.value.wallpaper) {
        is WallhavenWallpaper -> wallpaper.data
        is RedditWallpaper -> wallpaper.data
        else -> null
    }

    /**
     * EXTRA_URI is the Intent extra key that SetWallpaperActivity reads the image URI from.
     */
    companion object {
        const val EXTRA_URI = "uri"
    }
}
