package com.raltelin.wallflow.ui.screens.destinations;

import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * Lets a destination object act both as a spec and as a direction.
 */
public interface DirectionDestination extends TypedDestination, DestinationSpec, Direction {
}
