/*
 * Declares an injectable view model that holds the preferences repository and defines no state or
 * methods of its own.
 */
package com.raltelin.wallflow.ui.screens.wallpaper

import androidx.lifecycle.ViewModel
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WallpaperViewModel @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) : ViewModel()
