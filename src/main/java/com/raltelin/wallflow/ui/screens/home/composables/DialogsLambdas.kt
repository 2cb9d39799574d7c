/*
 * Holds composable slot lambdas as static fields of one object, so the dialogs' content slots can
 * take a ready-made instance. The labels carry a RowScope receiver, which is the content type of
 * Material 3 buttons, and the titles and icon take no receiver, matching a dialog's title and icon
 * slots. Each lambda resolves its string or drawable resource when it is composed, so the text
 * follows the current locale and configuration.
 */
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
object DialogsLambdas {

  @JvmField
  val manageSourcesCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
  }

  @JvmField
  val manageSourcesSaveLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
  }

  /**
   * This is a plain () -> Unit with no receiver, because a dialog title slot takes that type.
   */
  @JvmField
  val manageSourcesTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.manage_sources))
  }

  /**
   * Only one source is given, and it is enabled.
   */
  @JvmField
  val manageSourcesDialogPreview: @Composable () -> Unit = {
    ManageSourcesDialog(sources = persistentMapOf(OnlineSource.WALLHAVEN to true))
  }

  @JvmField
  val redditInitSaveLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
  }

  @JvmField
  val redditInitCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
  }

  /**
   * A null content description marks the icon as decorative, so accessibility services skip it.
   */
  @JvmField
  val redditIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.reddit),
      contentDescription = null,
    )
  }

  @JvmField
  val configureRedditTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.configure_reddit))
  }

  /**
   * A set drops duplicate subreddit names before they reach the dialog.
   */
  @JvmField
  val redditInitDialogPreview: @Composable () -> Unit = {
    RedditInitDialog(subreddits = setOf("wallpapers", "test"))
  }
}
