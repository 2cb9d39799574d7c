/*
 * Holds each settings header and headline as one lambda instance, created once in the object, so
 * composables that receive them get the same reference on every recomposition instead of a fresh
 * lambda. Header lambdas take a LazyItemScope receiver and draw a SectionHeader. Headline lambdas
 * take no receiver and draw a Text for a ListItem slot.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

// Cached composable lambdas used by the settings sections.
object SectionsLambdas {
  /**
   * Header lambdas have a LazyItemScope receiver, so one can be passed straight as the content of
   * a LazyColumn item call.
   */
  @JvmField
  val generalHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.general) }

  /**
   * Each headline calls stringResource when it composes, not when the object is created, so its
   * text follows the current configuration and locale.
   */
  @JvmField
  val themeHeadline: @Composable () -> Unit = { Text(stringResource(R.string.theme)) }

  @JvmField
  val wallhavenApiKeyHeadline: @Composable () -> Unit = { Text(stringResource(R.string.wallhaven_api_key)) }

  @JvmField
  val layoutHeadline: @Composable () -> Unit = { Text(stringResource(R.string.layout)) }

  @JvmField
  val blurSketchyHeadline: @Composable () -> Unit = { Text(stringResource(R.string.blur_sketchy)) }

  @JvmField
  val blurNsfwHeadline: @Composable () -> Unit = { Text(stringResource(R.string.blur_nsfw)) }

  @JvmField
  val objectDetectionHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.object_detection) }

  @JvmField
  val objectDetectionModelHeadline: @Composable () -> Unit = { Text(stringResource(R.string.object_detection_model)) }

  @JvmField
  val viewedWallpapersHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.viewed_wallpapers) }

  @JvmField
  val clearViewedWallpapersHeadline: @Composable () -> Unit = { Text(stringResource(R.string.clear_viewed_wallpapers)) }

  @JvmField
  val autoWallpaperHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.auto_wallpaper) }

  @JvmField
  val enabledHeadline: @Composable () -> Unit = { Text(stringResource(R.string.enabled)) }

  @JvmField
  val exifWriteTypeHeadline: @Composable () -> Unit = { Text(stringResource(R.string.exif_write_type)) }

  @JvmField
  val sourcesHeadline: @Composable () -> Unit = { Text(stringResource(R.string.sources)) }

  @JvmField
  val setToHeadline: @Composable () -> Unit = { Text(stringResource(R.string.set_to)) }

  @JvmField
  val frequencyHeadline: @Composable () -> Unit = { Text(stringResource(R.string.frequency)) }

  @JvmField
  val viewedWallpapersLookHeadline: @Composable () -> Unit = { Text(stringResource(R.string.viewed_wallpapers_look)) }
}
