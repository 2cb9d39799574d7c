package com.raltelin.wallflow.ui.screens.backuprestore

import android.app.Application
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.db.dao.FavoriteDao
import com.raltelin.wallflow.data.db.dao.ViewedDao
import com.raltelin.wallflow.data.db.dao.search.SavedSearchDao
import com.raltelin.wallflow.data.db.dao.wallpaper.RedditWallpapersDao
import com.raltelin.wallflow.data.db.dao.wallpaper.WallhavenWallpapersDao
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.SavedSearchRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import com.raltelin.wallflow.data.repository.reddit.RedditRepository
import com.raltelin.wallflow.data.repository.wallhaven.WallhavenRepository
import com.raltelin.wallflow.json
import com.raltelin.wallflow.model.Source
import com.raltelin.wallflow.model.backup.Backup
import com.raltelin.wallflow.model.backup.BackupOptions
import com.raltelin.wallflow.model.backup.RestoreSummary
import com.raltelin.wallflow.model.backup.toBackupPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BackupRestoreViewModel @Inject constructor(
    application: Application,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val favoriteDao: FavoriteDao,
    private val wallhavenWallpapersDao: WallhavenWallpapersDao,
    private val redditWallpapersDao: RedditWallpapersDao,
    private val savedSearchDao: SavedSearchDao,
    private val savedSearchRepository: SavedSearchRepository,
    private val wallhavenRepository: WallhavenRepository,
    private val redditRepository: RedditRepository,
    private val favoritesRepository: FavoritesRepository,
    private val viewedDao: ViewedDao,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(BackupRestoreUiState())
    val uiState = _uiState.asStateFlow()
    private var restoreBackup: Backup? = null
    private val contentResolver get() = getApplication<Application>().contentResolver

    fun setBackupOptions(options: BackupOptions) = _uiState.update { it.copy(backupOptions = options) }

    fun setBackupFile(uri: Uri) = _uiState.update { it.copy(backupFile = uri) }

    fun setRestoreOptions(options: BackupOptions) = _uiState.update { it.copy(restoreOptions = options) }

    fun messageShown() = _uiState.update { it.copy(message = null) }

    private fun finished(ok: Boolean, @StringRes done: Int, @StringRes failed: Int) =
        _uiState.update { it.copy(message = if (ok) done else failed) }

    fun backup() {
        val file = uiState.value.backupFile ?: return
        val options = uiState.value.backupOptions
        viewModelScope.launch {
            val ok = runCatching {
                val favorites = if (options.favorites) favoriteDao.getAll() else null
                fun ids(source: Source) = favorites?.filter { it.source == source }?.map { it.sourceId }
                val backup = Backup(
                    preferences = if (options.settings) {
                        appPreferencesRepository.getAllPreferences().toBackupPreferences()
                    } else null,
                    favorites = favorites,
                    wallhavenWallpapers = ids(Source.WALLHAVEN)?.let { wallhavenWallpapersDao.getAllByWallhavenIds(it) },
                    redditWallpapers = ids(Source.REDDIT)?.let { redditWallpapersDao.getByRedditIds(it) },
                    savedSearches = if (options.savedSearches) savedSearchDao.getAll() else null,
                    viewed = if (options.viewed) viewedDao.getAll() else null,
                )
                withContext(Dispatchers.IO) {
                    contentResolver.openOutputStream(file, "wt")!!.use {
                        it.write(json.encodeToString(Backup.serializer(), backup).encodeToByteArray())
                    }
                }
            }.isSuccess
            finished(ok, R.string.backup_complete, R.string.backup_failed)
        }
    }

    fun setRestoreFile(uri: Uri) {
        viewModelScope.launch {
            _uiState.update { it.copy(restoreFile = uri, restoreSummary = null) }
            val backup = runCatching {
                withContext(Dispatchers.IO) {
                    contentResolver.openInputStream(uri)!!.use {
                        json.decodeFromString(Backup.serializer(), it.readBytes().decodeToString())
                    }
                }
            }.getOrNull()
            restoreBackup = backup
            if (backup == null) return@launch finished(false, 0, R.string.invalid_backup_file)
            val summary = RestoreSummary(
                settings = backup.preferences != null,
                favorites = backup.favorites?.size,
                savedSearches = backup.savedSearches?.size,
                viewed = backup.viewed?.size,
            )
            _uiState.update { it.copy(restoreSummary = summary) }
        }
    }

    fun restore() {
        val backup = restoreBackup ?: return
        val options = uiState.value.restoreOptions
        viewModelScope.launch {
            val ok = runCatching {
                if (options.settings) {
                    backup.preferences?.let { appPreferencesRepository.restorePreferences(it.toPreferences()) }
                }
                if (options.favorites && backup.favorites != null) {
                    backup.wallhavenWallpapers?.let { wallpapers -> wallhavenWallpapersDao.insert(wallpapers.map { it.copy(id = 0) }) }
                    backup.redditWallpapers?.let { wallpapers -> redditWallpapersDao.insert(wallpapers.map { it.copy(id = 0) }) }
                    val existing = favoriteDao.getAll().map { it.sourceId to it.source }.toSet()
                    favoriteDao.insertAll(
                        backup.favorites.filter { (it.sourceId to it.source) !in existing }.map { it.copy(id = 0) }
                    )
                }
                if (options.savedSearches) {
                    backup.savedSearches?.let { savedSearches ->
                        savedSearchDao.upsert(savedSearches.map { it.copy(id = savedSearchDao.getByName(it.name)?.id ?: 0) })
                    }
                }
                if (options.viewed) {
                    backup.viewed?.let { viewed ->
                        val existing = viewedDao.getAll().map { it.sourceId to it.source }.toSet()
                        viewedDao.insertAll(viewed.filter { (it.sourceId to it.source) !in existing }.map { it.copy(id = 0) })
                    }
                }
            }.isSuccess
            finished(ok, R.string.restore_complete, R.string.restore_failed)
        }
    }
}

data class BackupRestoreUiState(
    val backupOptions: BackupOptions = BackupOptions(),
    val backupFile: Uri? = null,
    val restoreOptions: BackupOptions = BackupOptions(),
    val restoreFile: Uri? = null,
    val restoreSummary: RestoreSummary? = null,
    @StringRes val message: Int? = null,
)
