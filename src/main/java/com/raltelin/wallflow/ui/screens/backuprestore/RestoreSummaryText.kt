package com.raltelin.wallflow.ui.screens.backuprestore

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.backup.RestoreSummary

@Composable
private fun FavoritesCountText(
    summary: RestoreSummary,
    favoritesEnabled: Boolean,
    summaryHasFavs: Boolean,
) {
    // A null favorites count still takes this branch and shows 0. The not-found text below uses a
    // fixed 0.38 alpha that ignores favoritesEnabled.
    if (summaryHasFavs) {
        Text(
            text = stringResource(R.string.found_n, summary.favorites ?: 0),
            color = MaterialTheme.colorScheme.onSurface.copy(
                alpha = getAlpha(favoritesEnabled)
            ),
            fontStyle = FontStyle.Italic
        )
    } else {
        Text(
            text = stringResource(R.string.no_favorites_found),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
            fontStyle = FontStyle.Italic
        )
    }
}

@Composable
private fun SavedSearchesCountText(
    summary: RestoreSummary,
    favoritesEnabled: Boolean,
    summaryHasFavs: Boolean,
) {
    // Both the branch and the alpha come from the favorites parameters passed in. A null
    // savedSearches count renders as 0.
    if (summaryHasFavs) {
        Text(
            text = stringResource(R.string.found_n, summary.savedSearches ?: 0),
            color = MaterialTheme.colorScheme.onSurface.copy(
                alpha = getAlpha(favoritesEnabled)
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
private fun ViewedCountText(
    summary: RestoreSummary,
    favoritesEnabled: Boolean,
    summaryHasFavs: Boolean,
) {
    // A null viewed count renders as 0 instead of the not-found text. Only summaryHasFavs picks
    // that text.
    if (summaryHasFavs) {
        Text(
            text = stringResource(R.string.found_n, summary.viewed ?: 0),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = getAlpha(favoritesEnabled)),
            fontStyle = FontStyle.Italic
        )
    } else {
        Text(
            text = stringResource(R.string.no_viewed_found),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
            fontStyle = FontStyle.Italic
        )
    }
}
