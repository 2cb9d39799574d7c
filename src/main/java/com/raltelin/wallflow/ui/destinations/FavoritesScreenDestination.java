/*
 * Registers the favorites screen as a navigation destination with no arguments, no deep links and
 * the default style, reached by the fixed route "favorites_screen". The shared INSTANCE serves
 * both as the spec the navigation graph reads and as the direction passed when navigating, because
 * a route with no placeholders is already complete. Content is the composable entry point: it
 * works out whether the scope changed, then either renders the favorites screen with the scope's
 * nav controller or skips, and finally registers a restart block.
 */
package com.raltelin.wallflow.ui.destinations;

import android.os.Bundle;

import androidx.compose.foundation.CanvasKt$Canvas$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.raltelin.wallflow.ui.screens.favorites.FavoritesScreenKt;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.DestinationStyle$Default;
import com.ramcosta.composedestinations.spec.Direction;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import okio.Utf8;

public final class FavoritesScreenDestination implements TypedDestination, DestinationSpec, Direction {
    public static final FavoritesScreenDestination INSTANCE = new FavoritesScreenDestination();

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changedFlags) {
        int changed;
        Utf8.checkNotNullParameter("<this>", destinationScope);
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(986897331);
        // The bits under mask 14 carry the known state of the scope argument; when they are zero
        // the state is unknown, so the composer is asked and 4 (changed) or 2 (same) is merged
        // into the flags.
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
        // The body is skipped only when the scope is reported unchanged, with no other bit of 11
        // set, and the composer is skipping; every other case renders the screen.
        if ((changed & 11) != 2 || !composer2.getSkipping()) {
            FavoritesScreenKt.FavoritesScreen(destinationScope.getNavController(), null, null, composer2, 8, 6);
        } else {
            composer2.skipToGroupEnd();
        }
        // A null result means nothing read here can trigger recomposition; otherwise the block
        // built from this destination, the scope and the incoming flags is what Compose runs to
        // recompose this group.
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CanvasKt$Canvas$1(this, destinationScope, changedFlags, 14);
        }
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // There are no arguments, so parsing yields Unit for any bundle, null included.
        return Unit.INSTANCE;
    }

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
        return "favorites_screen";
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle$Default.INSTANCE;
    }
}
