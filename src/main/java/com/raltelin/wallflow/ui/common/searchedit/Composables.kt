package com.raltelin.wallflow.ui.common.searchedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.search.WallhavenCategory
import com.raltelin.wallflow.model.search.WallhavenSorting
import com.raltelin.wallflow.model.search.WallhavenTopRange
import com.raltelin.wallflow.ui.common.Dropdown

@Composable
fun TopRangeFilter(
    topRange: WallhavenTopRange,
    onChange: (WallhavenTopRange) -> Unit,
    modifier: Modifier = Modifier,
) {
    Dropdown(
        label = stringResource(R.string.top_range),
        options = WallhavenTopRange.entries,
        selected = topRange,
        optionText = { stringResource(it.labelRes) },
        onChange = onChange,
        modifier = modifier,
    )
}

internal val WallhavenTopRange.labelRes
    get() = when (this) {
        WallhavenTopRange.ONE_DAY -> R.string.last_day
        WallhavenTopRange.THREE_DAYS -> R.string.last_three_days
        WallhavenTopRange.ONE_WEEK -> R.string.last_week
        WallhavenTopRange.ONE_MONTH -> R.string.last_month
        WallhavenTopRange.THREE_MONTHS -> R.string.last_three_months
        WallhavenTopRange.SIX_MONTHS -> R.string.last_six_months
        WallhavenTopRange.ONE_YEAR -> R.string.last_year
    }

internal val WallhavenSorting.labelRes
    get() = when (this) {
        WallhavenSorting.DATE_ADDED -> R.string.date_added
        WallhavenSorting.RELEVANCE -> R.string.relevance
        WallhavenSorting.RANDOM -> R.string.random
        WallhavenSorting.VIEWS -> R.string.views
        WallhavenSorting.FAVORITES -> R.string.favorites
        WallhavenSorting.TOPLIST -> R.string.toplist
    }

internal val WallhavenCategory.labelRes
    get() = when (this) {
        WallhavenCategory.GENERAL -> R.string.general
        WallhavenCategory.ANIME -> R.string.anime
        WallhavenCategory.PEOPLE -> R.string.people
    }

internal val Purity.labelRes
    get() = when (this) {
        Purity.SFW -> R.string.sfw
        Purity.SKETCHY -> R.string.sketchy
        Purity.NSFW -> R.string.nsfw
    }
