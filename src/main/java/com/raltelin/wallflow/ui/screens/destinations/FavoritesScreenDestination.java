/*
 * Registers the favorites screen as a navigation destination with no arguments at the route
 * "favorites_screen". When shown, it composes FavoritesScreen with the scope's nav controller. A
 * single static INSTANCE is exposed, and Content wraps the screen in a restartable group that is
 * skipped when the scope is unchanged.
 */
package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import com.raltelin.wallflow.ui.screens.favorites.FavoritesScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesScreenDestination implements DirectionDestination {
    public static final FavoritesScreenDestination INSTANCE = new FavoritesScreenDestination();

    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getBaseRoute() {
        return "favorites_screen";
    }

    @Override
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRoute() {
        // This is the same string as the base route, since the argument list is empty.
        return "favorites_screen";
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle.Default.INSTANCE;
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // Ignores the bundle, null included, and yields Unit as the args value.
        return Unit.INSTANCE;
    }

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(destinationScope, "<this>");
        // This must be closed by endRestartGroup below on both the compose and skip branches, or
        // the composer's group structure breaks.
        composer.startRestartGroup(-228055220);
        // Skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composer.changed(destinationScope) ? 4 : 2) | changed : changed) & 11) != 2 || !composer.getSkipping()) {
            // Worked example: with changed=0 and a changed scope, the flags give 4, and 4&11=0, which is
            // not 2, so the screen is composed.
            FavoritesScreenKt.FavoritesScreen(destinationScope.getNavController(), null, null, composer, 8, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // Null means no restart scope was recorded, so nothing is attached to rerun Content.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                Content(destinationScope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
