/*
 * Interface that the application base casts its component to in order to inject the application's
 * fields.
 */
package com.raltelin.wallflow

interface WallFlowApplication_GeneratedInjector {
    fun injectWallFlowApplication(wallFlowApplication: WallFlowApplication)
}
