/*
 * Default behaviour for destinations that take no arguments: invoking it with any navArgs returns
 * the destination itself as its Direction, and reading args from a back stack entry or saved state
 * always yields Unit.
 */
package com.raltelin.wallflow.ui.screens.destinations;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.Direction;

import kotlin.Unit;

public interface DirectionDestination extends TypedDestination, DestinationSpec, Direction {
    @Override
    default Direction invoke(Object navArgs) {
        return this;
    }

    @Override
    default Object argsFrom(NavBackStackEntry navBackStackEntry) {
        return Unit.INSTANCE;
    }

    @Override
    default Object argsFrom(SavedStateHandle savedStateHandle) {
        return Unit.INSTANCE;
    }
}
