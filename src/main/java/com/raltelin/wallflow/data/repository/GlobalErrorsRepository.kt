package com.raltelin.wallflow.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

// Minimal stand-in (network branch); the real repository replaces it at merge.
class GlobalErrorsRepository {
  private val _errors = MutableStateFlow<List<GlobalError>>(emptyList())
  val errors = _errors.asStateFlow()

  fun addError(error: GlobalError) = _errors.update { it + error }
}

sealed class GlobalError {
  data class WallhavenUnauthorised(val url: String) : GlobalError()
}
