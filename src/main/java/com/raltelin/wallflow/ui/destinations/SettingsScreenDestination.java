/*
 * Exposes the settings screen to the navigation graph as a destination without arguments or deep
 * links, using the default style and the route "settings_screen" for both the base and full route.
 * INSTANCE is the one object the graph and callers share, acting as spec and navigation direction
 * at once. Content composes the settings screen with the scope's nav controller, skipping it when
 * the scope is known to be unchanged.
 */
package com.raltelin.wallflow.ui.destinations;

import android.os.Bundle;

import androidx.compose.foundation.CanvasKt$Canvas$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.raltelin.wallflow.ui.screens.settings.SettingsScreenKt;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.DestinationStyle$Default;
import com.ramcosta.composedestinations.spec.Direction;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import okio.Utf8;

public final class SettingsScreenDestination implements TypedDestination, DestinationSpec, Direction {
    public static final SettingsScreenDestination INSTANCE = new SettingsScreenDestination();

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changedFlags) {
        int changed;
        Utf8.checkNotNullParameter("<this>", destinationScope);
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1865111459);
        // When the incoming flags leave the scope's state unknown (zero under mask 14), the
        // composer decides: 4 if the scope differs from the last composition, 2 if it is the same.
        if ((changedFlags & 14) == 0) {
            if (!composer2.changed(destinationScope)) {
                changed = 2;
            } else {
                changed = 4;
            }
            changed |= changedFlags;
        } else {
            changed = changedFlags;
        }
        // Only an unchanged scope with a skipping composer avoids recomposing the settings screen.
        if ((changed & 11) != 2 || !composer2.getSkipping()) {
            SettingsScreenKt.SettingsScreen(destinationScope.getNavController(), null, composer2, 8, 2);
        } else {
            composer2.skipToGroupEnd();
        }
        // The restart block lets Compose rerun this content alone, with this destination, the same
        // scope and the flags it first received; it is set only when a restart scope is returned.
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CanvasKt$Canvas$1(this, destinationScope, changedFlags, 17);
        }
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // No arguments are defined, so Unit stands for the parsed arguments whatever bundle is
        // given.
        return Unit.INSTANCE;
    }

    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getBaseRoute() {
        return "settings_screen";
    }

    @Override
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRoute() {
        return "settings_screen";
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle$Default.INSTANCE;
    }
}
