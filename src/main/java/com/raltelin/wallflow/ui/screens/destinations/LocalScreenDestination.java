/*
 * Declares the local screen as a navigation destination at "local_screen", with no arguments, no
 * deep links and the default style. Its Content composes LocalScreen with the scope's nav
 * controller inside a restartable group and skips that work when the scope is unchanged.
 */
package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import com.raltelin.wallflow.ui.screens.local.LocalScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LocalScreenDestination implements DirectionDestination {
    public static final LocalScreenDestination INSTANCE = new LocalScreenDestination();

    @Override
    public final List getArguments() {
        // The list is empty, which is why argsFrom can return Unit without reading anything.
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getBaseRoute() {
        return "local_screen";
    }

    @Override
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRoute() {
        return "local_screen";
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle.Default.INSTANCE;
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        return Unit.INSTANCE;
    }

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(destinationScope, "<this>");
        // Opens the group that endRestartGroup closes below; both the compose path and the skip
        // path pass through that close.
        composer.startRestartGroup(11616972);
        // Skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composer.changed(destinationScope) ? 4 : 2) | changed : changed) & 11) != 2 || !composer.getSkipping()) {
            // Worked example: with changed=0, a changed scope gives 4, and 4&11=0, so LocalScreen is
            // composed rather than skipped.
            LocalScreenKt.LocalScreen(destinationScope.getNavController(), null, null, composer, 8, 6);
        } else {
            // Jumps past the group's contents so the output from the previous composition is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                // The rerun passes changed with its lowest bit set, keeping the other flags as
                // they were.
                Content(destinationScope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
