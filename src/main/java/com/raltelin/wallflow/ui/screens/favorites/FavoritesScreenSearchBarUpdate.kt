/*
 * Stateless update that copies the given main search bar state with shouldDisplay set to false,
 * keeping other fields.
 */
package com.raltelin.wallflow.ui.screens.favorites

import com.raltelin.wallflow.ui.common.mainsearch.MainSearchBarState

object FavoritesScreenSearchBarUpdate : ((MainSearchBarState) -> MainSearchBarState) {
    override fun invoke(oldState: MainSearchBarState): MainSearchBarState {
        return oldState.copy(
            shouldDisplay = false
        )
    }
}
