/*
 * Stateless update that copies the given bottom bar state with shouldDisplay set to true, keeping
 * every other field.
 */
package com.raltelin.wallflow.ui.screens.favorites

import com.raltelin.wallflow.ui.common.bottombar.BottomBarState

object FavoritesScreenBottomBarUpdate : ((BottomBarState) -> BottomBarState) {
    override fun invoke(oldState: BottomBarState): BottomBarState {
        return oldState.copy(
            shouldDisplay = true
        )
    }
}
