/*
 * Models the three states of the scheduled periodic work shown in settings.
 */
package com.raltelin.wallflow.ui.screens.settings

import kotlinx.datetime.Instant

/** When the periodic auto-wallpaper work runs next. */
sealed class NextRun {
    data class NextRunTime(val instant: Instant) : NextRun()
    data object NotScheduled : NextRun()
    data object Running : NextRun()
}
