/*
 * Renders the italic count line shown for each data category of a restore summary: favorites,
 * saved searches and viewed. Each composable picks between a "found N" line and a not-found line
 * from the caller's has-flag alone, not from the count. The found line is onSurface with its alpha
 * taken from getAlpha of that category's enabled flag. The not-found line is onSurfaceVariant at a
 * fixed 0.38 alpha.
 */
package com.raltelin.wallflow.ui.screens.backuprestore

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.backup.RestoreSummary

/**
 * If summaryHasFavs is true but summary.favorites is null, the line reads as found with a count of
 * 0.
 */
@Composable
internal fun FavoritesCountText(
    summary: RestoreSummary,
    favoritesEnabled: Boolean,
    summaryHasFavs: Boolean,
) {
    if (summaryHasFavs) {
        Text(
            text = stringResource(R.string.found_n, summary.favorites ?: 0),
            color = MaterialTheme.colorScheme.onSurface.copy(
                alpha = getAlpha(favoritesEnabled)
            ),
            fontStyle = FontStyle.Italic
        )
    } else {
        // The fixed 0.38 alpha ignores favoritesEnabled, so this line looks the same whether
        // favorites are switched on or off.
        Text(
            text = stringResource(R.string.no_favorites_found),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
            fontStyle = FontStyle.Italic
        )
    }
}

@Composable
internal fun SavedSearchesCountText(
    summary: RestoreSummary,
    savedSearchesEnabled: Boolean,
    summaryHasSavedSearches: Boolean,
) {
    // A null savedSearches count renders as 0.
    if (summaryHasSavedSearches) {
        // savedSearchesEnabled changes only the alpha here, never the text.
        Text(
            text = stringResource(R.string.found_n, summary.savedSearches ?: 0),
            color = MaterialTheme.colorScheme.onSurface.copy(
                alpha = getAlpha(savedSearchesEnabled)
            ),
            fontStyle = FontStyle.Italic
        )
    } else {
        Text(
            text = stringResource(R.string.no_saved_searches_found),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
            fontStyle = FontStyle.Italic
        )
    }
}

@Composable
internal fun ViewedCountText(
    summary: RestoreSummary,
    viewedEnabled: Boolean,
    summaryHasViewed: Boolean,
) {
    // A null viewed count renders as 0 instead of the not-found text. Only summaryHasViewed picks
    // that text.
    if (summaryHasViewed) {
        Text(
            text = stringResource(R.string.found_n, summary.viewed ?: 0),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = getAlpha(viewedEnabled)),
            fontStyle = FontStyle.Italic
        )
    } else {
        // Like the other not-found lines, viewedEnabled has no effect on this line's color.
        Text(
            text = stringResource(R.string.no_viewed_found),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
            fontStyle = FontStyle.Italic
        )
    }
}
