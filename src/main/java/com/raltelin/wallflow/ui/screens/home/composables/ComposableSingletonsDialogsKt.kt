package com.raltelin.wallflow.ui.screens.home.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.OnlineSource
import kotlinx.collections.immutable.persistentMapOf

/**
 * Fields hold composable lambdas that capture nothing; the save and cancel labels repeat as
 * separate instances.
 */
object ComposableSingletonsDialogsKt {

  @JvmField
  val lambda_1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
  }

  @JvmField
  val lambda_2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
  }

  @JvmField
  val lambda_3: @Composable () -> Unit = {
    Text(stringResource(R.string.manage_sources))
  }

  /**
   * Only one source is given, and it is enabled.
   */
  @JvmField
  val lambda_4: @Composable () -> Unit = {
    val sources = persistentMapOf(OnlineSource.WALLHAVEN to true)
    ManageSourcesDialog(sources = sources)
  }

  @JvmField
  val lambda_6: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
  }

  @JvmField
  val lambda_7: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
  }

  /**
   * A null content description marks the icon as decorative, so accessibility services skip it.
   */
  @JvmField
  val lambda_8: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.reddit),
      contentDescription = null,
    )
  }

  @JvmField
  val lambda_9: @Composable () -> Unit = {
    Text(stringResource(R.string.configure_reddit))
  }

  /**
   * A set drops duplicate subreddit names before they reach the dialog.
   */
  @JvmField
  val lambda_10: @Composable () -> Unit = {
    val tags = setOf("wallpapers", "test")

    RedditInitDialog(subreddits = tags)
  }
}
