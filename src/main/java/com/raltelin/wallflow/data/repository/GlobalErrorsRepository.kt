/*
 * Holds app-wide errors in a state flow that screens observe. Adding appends to the list, and
 * removing clears every error of the same subtype.
 */
package com.raltelin.wallflow.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class GlobalErrorsRepository {
    private val _errors = MutableStateFlow<List<GlobalError>>(emptyList())
    val errors: StateFlow<List<GlobalError>> = _errors.asStateFlow()

    /**
     * Appends even when an equal error is already listed, so duplicates pile up until their
     * subtype is removed.
     */
    fun addError(error: GlobalError) = _errors.update { it + error }

    // Errors of one kind (e.g. every unauthorised Wallhaven request) are shown and cleared together.
    fun removeError(error: GlobalError) = _errors.update { errors -> errors.filterNot { it::class == error::class } }
}

sealed class GlobalError {
    data class WallhavenUnauthorised(val url: String) : GlobalError()
}
