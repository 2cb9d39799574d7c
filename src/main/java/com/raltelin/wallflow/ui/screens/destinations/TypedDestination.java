/*
 * Marker interface that adds nothing to DestinationSpec; DirectionDestination extends it.
 */
package com.raltelin.wallflow.ui.screens.destinations;

import com.ramcosta.composedestinations.spec.DestinationSpec;

public interface TypedDestination extends DestinationSpec {
}
