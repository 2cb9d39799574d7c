/*
 * A single shared callback that does nothing when invoked.
 */
package com.raltelin.wallflow.ui.common

object ClearableChipEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
