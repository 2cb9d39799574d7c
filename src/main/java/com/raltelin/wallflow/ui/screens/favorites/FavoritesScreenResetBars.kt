/*
 * Puts the app chrome into the favorites screen layout through three controllers held for the life
 * of the instance. It resets the system bars, then shows the bottom bar and hides the main search
 * bar by applying the two stateless update objects.
 */
package com.raltelin.wallflow.ui.screens.favorites

import com.raltelin.wallflow.ui.common.SystemController
import com.raltelin.wallflow.ui.common.bottombar.BottomBarController
import com.raltelin.wallflow.ui.common.mainsearch.MainSearchBarController

class FavoritesScreenResetBars(
    private val systemController: SystemController,
    private val bottomBarController: BottomBarController,
    private val searchBarController: MainSearchBarController,
) {
    /**
     * Each step only applies an update through its controller, and the three steps touch separate
     * controllers.
     */
    operator fun invoke() {
        // reset the system bars
        systemController.resetBarsState()

        // show the bottom bar
        bottomBarController.update(FavoritesScreenBottomBarUpdate)

        // hide the search bar
        searchBarController.update(FavoritesScreenSearchBarUpdate)
    }
}
