/*
 * Holds composable lambdas as shared fields for the home composables and their previews. There are
 * labels for the popular-tags row and the Save button, and preview bodies for an empty grid, the
 * sources row, the tags row and the filters header. @JvmField exposes each one as a plain static
 * field with no getter.
 */
package com.raltelin.wallflow.ui.screens.home.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltelin.wallflow.R
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.wallhaven.WallhavenTag
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.datetime.Clock

/**
 * Each field holds a composable lambda that captures no outside values, so one shared instance
 * serves every use.
 */
object ComposablesLambdas {

  /**
   * A fixed two-column grid with no items, so only the padding shows.
   */
  @JvmField
  val emptyGridPreview: @Composable () -> Unit = {
    LazyVerticalStaggeredGrid(
      columns = StaggeredGridCells.Fixed(2),
      contentPadding = PaddingValues(8.dp),
    ) {}
  }

  @JvmField
  val sourcesRowPreview: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(8.dp)) {
      Column {
        // An empty list and a two-source list render one above the other, so both states show
        // together.
        SourcesRow(
          sources = persistentListOf(),
        )
        SourcesRow(
          sources = persistentListOf(OnlineSource.WALLHAVEN, OnlineSource.REDDIT),
        )
      }
    }
  }

  /**
   * The LazyItemScope receiver lets this be passed directly as LazyRow.item content. The colon is
   * appended after the localized text.
   */
  @JvmField
  val popularTagsLabel: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.popular_tags) + ":")
  }

  /**
   * Every tag has one subscriber, an empty thumbnail string and the SFW purity.
   */
  @JvmField
  val popularTagsRowPreview: @Composable () -> Unit = {
    val tags = List(5) {
      // Builds ids 0 to 4 named Test-0 to Test-4; the time is read anew on each composition.
      WallhavenTag(
        it.toLong(),
        "Test-$it",
        emptyList<String>(),
        1,
        "",
        Purity.SFW,
        Clock.System.now(),
      )
    }

    PopularTagsRow(
      tags = tags.toPersistentList(),
    )
  }

  /**
   * The RowScope receiver matches TextButton's content slot.
   */
  @JvmField
  val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
  }

  @JvmField
  val filtersBottomSheetHeaderPreview: @Composable () -> Unit = {
    Column {
      // A Wallhaven header with every callback left as a no-op.
      FiltersBottomSheetHeader(OnlineSource.WALLHAVEN)
    }
  }
}
