/*
 * Marker interface shared by the app's destinations, adding nothing to DestinationSpec.
 */
package com.raltelin.wallflow.ui.destinations;

import com.ramcosta.composedestinations.spec.DestinationSpec;

public interface TypedDestination extends DestinationSpec {
}
