/*
 * State transforms for the favorites screen, applied through copy: the bottom-bar one sets visible
 * to true and the search-bar one sets visible to false.
 */
package com.raltelin.wallflow.ui.favorites

import com.raltelin.wallflow.ui.common.bottombar.BottomBarState
import com.raltelin.wallflow.ui.common.mainsearch.MainSearchBarState

object FavoritesScreenBottomBarStateLambda : (BottomBarState) -> BottomBarState {
    override fun invoke(it: BottomBarState): BottomBarState =
        it.copy(visible = true)
}

object FavoritesScreenSearchBarStateLambda : (MainSearchBarState) -> MainSearchBarState {
    override fun invoke(it: MainSearchBarState): MainSearchBarState =
        it.copy(visible = false)
}
