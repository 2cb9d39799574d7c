/*
 * Builds the settings list. Each LazyListScope extension appends one section: a header item, then
 * rows that show a value and report taps or switch changes through callbacks. The small label
 * functions turn stored preferences into display strings. Items are added in a fixed order, so the
 * order of the section calls and of the item calls is the order on screen. All state comes in as
 * parameters, and nothing here stores or changes it.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import android.text.format.DateFormat
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.preferences.Theme
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.ui.screens.settings.NextRun
import com.raltelin.wallflow.utils.ExifWriteType
import java.util.Locale

// Capture-free lambdas live in `SectionsLambdas`; those here capture their values.

@Composable
fun SectionHeader(@StringRes title: Int) {
    // The padding has no bottom, so the header sits right above its section's first row.
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
    )
}

@Composable
private fun SwitchItem(headline: @Composable () -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The Switch only draws. toggleable makes the whole row the control and calls onCheckedChange
    // with the opposite of checked.
    ListItem(
        modifier = Modifier.toggleable(value = checked, onValueChange = onCheckedChange),
        headlineContent = headline,
        trailingContent = { Switch(checked = checked, onCheckedChange = null) },
    )
}

@Composable
private fun ClickItem(headline: @Composable () -> Unit, onClick: () -> Unit, supporting: String? = null) {
    // A null supporting value leaves out the supporting slot instead of showing an empty line; the
    // let builds the lambda only for a real string.
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        headlineContent = headline,
        supportingContent = supporting?.let { { Text(it) } },
    )
}

fun LazyListScope.generalSection(
    theme: Theme,
    blurSketchy: Boolean,
    blurNsfw: Boolean,
    exifWriteType: ExifWriteType,
    onThemeClick: () -> Unit,
    onLayoutClick: () -> Unit,
    onWallhavenApiKeyClick: () -> Unit,
    onBlurSketchyChange: (Boolean) -> Unit,
    onBlurNsfwChange: (Boolean) -> Unit,
    onExifWriteTypeClick: () -> Unit,
) {
    item(content = SectionsLambdas.generalHeader)
    // The theme and EXIF rows show the current choice as supporting text. The layout and API key
    // rows show none.
    item { ClickItem(SectionsLambdas.themeHeadline, onThemeClick, themeLabel(theme)) }
    item { ClickItem(SectionsLambdas.layoutHeadline, onLayoutClick) }
    item { ClickItem(SectionsLambdas.wallhavenApiKeyHeadline, onWallhavenApiKeyClick) }
    item { SwitchItem(SectionsLambdas.blurSketchyHeadline, blurSketchy, onBlurSketchyChange) }
    item { SwitchItem(SectionsLambdas.blurNsfwHeadline, blurNsfw, onBlurNsfwChange) }
    item { ClickItem(SectionsLambdas.exifWriteTypeHeadline, onExifWriteTypeClick, exifWriteTypeLabel(exifWriteType)) }
}

fun LazyListScope.objectDetectionSection(
    model: ObjectDetectionModelEntity?,
    onModelClick: () -> Unit,
) {
    item(content = SectionsLambdas.objectDetectionHeader)
    // With no model chosen, the row shows the none string.
    item { ClickItem(SectionsLambdas.objectDetectionModelHeadline, onModelClick, model?.name ?: stringResource(R.string.none)) }
}

fun LazyListScope.viewedWallpapersSection(
    look: ViewedWallpapersLook,
    onLookClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    item(content = SectionsLambdas.viewedWallpapersHeader)
    item { ClickItem(SectionsLambdas.viewedWallpapersLookHeadline, onLookClick, viewedLookLabel(look)) }
    item { ClickItem(SectionsLambdas.clearViewedWallpapersHeadline, onClearClick) }
}

fun LazyListScope.autoWallpaperSection(
    preferences: AutoWallpaperPreferences,
    nextRun: NextRun,
    onEnabledChange: (Boolean) -> Unit,
    onSourcesClick: () -> Unit,
    onSetToClick: () -> Unit,
    onFrequencyClick: () -> Unit,
) {
    item(content = SectionsLambdas.autoWallpaperHeader)
    item { SwitchItem(SectionsLambdas.enabledHeadline, preferences.enabled, onEnabledChange) }
    item {
        // There is no else branch, so a new NextRun case needs its own text here. The skeleton
        // lists the fields to show, and getBestDateTimePattern picks their order and separators
        // for the default locale. The time is formatted from epoch milliseconds in the default
        // time zone.
        val text = when (nextRun) {
            is NextRun.NextRunTime -> stringResource(
                R.string.next_run_at,
                DateFormat.format(
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyy.MMMM.dd hh:mm"),
                    nextRun.instant.toEpochMilliseconds(),
                ).toString(),
            )
            NextRun.NotScheduled -> stringResource(R.string.not_scheduled)
            NextRun.Running -> stringResource(R.string.running)
        }
        ListItem(headlineContent = { Text(text) })
    }
    item {
        // Each enabled source gives its string id and each disabled one gives null, which
        // listOfNotNull drops, keeping the order saved searches, favorites, local. For example,
        // with only favorites and local on, their two labels are joined by a comma and a space.
        // With none on, the joined string is empty, and ifEmpty turns it into the none label.
        val sources = listOfNotNull(
            R.string.saved_searches.takeIf { preferences.savedSearchEnabled },
            R.string.favorites.takeIf { preferences.favoritesEnabled },
            R.string.local.takeIf { preferences.localEnabled },
        ).map { stringResource(it) }
        ClickItem(SectionsLambdas.sourcesHeadline, onSourcesClick, sources.joinToString().ifEmpty { stringResource(R.string.none) })
    }
    // Uses the same targetsLabel as the set-to dialog, so an empty set reads as lock screen here
    // too.
    item { ClickItem(SectionsLambdas.setToHeadline, onSetToClick, targetsLabel(preferences.targets)) }
    item {
        // frequencyHours fills the placeholder as a plain format argument; the string is read with
        // stringResource, not as a plural resource.
        ClickItem(
            SectionsLambdas.frequencyHeadline,
            onFrequencyClick,
            stringResource(R.string.every_n_hours, preferences.frequencyHours),
        )
    }
}

/**
 * The when has no else, so a new ExifWriteType won't compile until it is mapped here.
 */
@Composable
fun exifWriteTypeLabel(type: ExifWriteType) = stringResource(
    when (type) {
        ExifWriteType.APPEND -> R.string.exif_append
        ExifWriteType.OVERWRITE -> R.string.exif_overwrite
    },
)

/**
 * Each look maps to its own string. A new ViewedWallpapersLook constant won't compile until it
 * gets a branch.
 */
@Composable
fun viewedLookLabel(look: ViewedWallpapersLook) = stringResource(
    when (look) {
        ViewedWallpapersLook.DIM -> R.string.look_dim
        ViewedWallpapersLook.DIM_WITH_LABEL -> R.string.look_dim_with_label
        ViewedWallpapersLook.DIM_WITH_ICON -> R.string.look_dim_with_icon
        ViewedWallpapersLook.LABEL -> R.string.look_label
        ViewedWallpapersLook.ICON -> R.string.look_icon
    },
)
