package com.raltelin.wallflow.ui.screens.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.data.repository.ViewedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    application: Application,
    private val favoritesRepository: FavoritesRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val viewedRepository: ViewedRepository,
) : AndroidViewModel(application)
