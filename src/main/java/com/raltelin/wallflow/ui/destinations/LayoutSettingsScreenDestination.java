/*
 * Registers the layout settings screen as an argument-free destination with the default style,
 * addressed by the constant route "layout_settings_screen". Its single INSTANCE doubles as the
 * direction to navigate with, since nothing needs to be filled into the route. Content reads the
 * nav controller from the destination scope and hands it to the layout settings composable,
 * letting Compose skip the call when the scope has not changed.
 */
package com.raltelin.wallflow.ui.destinations;

import android.os.Bundle;

import androidx.compose.foundation.CanvasKt$Canvas$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.raltelin.wallflow.ui.screens.settings.layout.LayoutSettingsScreenKt;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.DestinationStyle$Default;
import com.ramcosta.composedestinations.spec.Direction;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import okio.Utf8;

public final class LayoutSettingsScreenDestination implements TypedDestination, DestinationSpec, Direction {
    public static final LayoutSettingsScreenDestination INSTANCE = new LayoutSettingsScreenDestination();

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changedFlags) {
        int changed;
        Utf8.checkNotNullParameter("<this>", destinationScope);
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-338533839);
        // Zero under mask 14 means the caller does not know whether the scope changed, so the
        // composer compares it to the stored value and records 4 for changed or 2 for unchanged.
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
        // With a changed scope, or a composer that is not skipping, the screen is composed;
        // otherwise the previous output is kept by jumping to the group end.
        if ((changed & 11) != 2 || !composer2.getSkipping()) {
            LayoutSettingsScreenKt.LayoutSettingsScreen(destinationScope.getNavController(), null, composer2, 8, 2);
        } else {
            composer2.skipToGroupEnd();
        }
        // When the group can be recomposed on its own, the restart block holds this destination,
        // the scope and the original flags so Compose can invoke this body again.
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CanvasKt$Canvas$1(this, destinationScope, changedFlags, 16);
        }
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // Argument parsing returns Unit regardless of the bundle, null included.
        return Unit.INSTANCE;
    }

    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getBaseRoute() {
        return "layout_settings_screen";
    }

    @Override
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRoute() {
        return "layout_settings_screen";
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle$Default.INSTANCE;
    }
}
