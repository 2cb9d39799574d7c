/*
 * A suspend effect that sets up the bars for the favorites screen. It first resets the system
 * bars, then updates the bottom bar to be visible and the main search bar to be hidden, using the
 * favorites state transforms.
 */
package com.raltelin.wallflow.ui.favorites

import com.raltelin.wallflow.ui.common.DefaultSystemController
import com.raltelin.wallflow.ui.common.bottombar.BottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.MainSearchBarController

import kotlinx.coroutines.CoroutineScope

class FavoritesScreenEffect(
    val systemController: DefaultSystemController,
    val bottomBarController: BottomBarController,
    val searchBarController: MainSearchBarController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        systemController.resetBarsState()
        bottomBarController.update(FavoritesScreenBottomBarStateLambda)
        searchBarController.update(FavoritesScreenSearchBarStateLambda)
    }
}
