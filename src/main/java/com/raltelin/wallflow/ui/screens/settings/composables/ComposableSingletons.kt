package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R

// Cached composable lambdas used by the settings sections.
object `ComposableSingletons$SectionsKt` {
  @JvmField
  val lambda_1: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.general) }

  @JvmField
  val lambda_2: @Composable () -> Unit = { Text(stringResource(R.string.theme)) }

  @JvmField
  val lambda_3: @Composable () -> Unit = { Text(stringResource(R.string.wallhaven_api_key)) }

  @JvmField
  val lambda_5: @Composable () -> Unit = { Text(stringResource(R.string.layout)) }

  @JvmField
  val lambda_6: @Composable () -> Unit = { Text(stringResource(R.string.blur_sketchy)) }

  @JvmField
  val lambda_7: @Composable () -> Unit = { Text(stringResource(R.string.blur_nsfw)) }

  @JvmField
  val lambda_8: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.object_detection) }

  @JvmField
  val lambda_10: @Composable () -> Unit = { Text(stringResource(R.string.object_detection_model)) }

  @JvmField
  val lambda_11: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.viewed_wallpapers) }

  @JvmField
  val lambda_12: @Composable () -> Unit = { Text(stringResource(R.string.clear_viewed_wallpapers)) }

  @JvmField
  val lambda_13: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.auto_wallpaper) }

  @JvmField
  val lambda_14: @Composable () -> Unit = { Text(stringResource(R.string.enabled)) }

  @JvmField
  val lambda_15: @Composable () -> Unit = { Text(stringResource(R.string.exif_write_type)) }

  @JvmField
  val lambda_16: @Composable () -> Unit = { Text(stringResource(R.string.sources)) }

  @JvmField
  val lambda_17: @Composable () -> Unit = { Text(stringResource(R.string.set_to)) }

  @JvmField
  val lambda_18: @Composable () -> Unit = { Text(stringResource(R.string.frequency)) }

  @JvmField
  val lambda_36: @Composable () -> Unit = { Text(stringResource(R.string.viewed_wallpapers_look)) }
}
