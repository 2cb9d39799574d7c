/*
 * Registers the Wallhaven API key dialog as a navigation destination shown with the dialog style
 * rather than as a full screen, under the fixed route "wallhaven_api_key_dialog" with no arguments
 * or deep links. INSTANCE is both the spec and the direction used to open it. Content differs from
 * the plain screen destinations: it wraps the scope's nav controller and current back stack entry
 * in a DestinationsNavController before handing it to the dialog composable. The style field is
 * returned by getStyle, so changing it changes how the destination is presented.
 */
package com.raltelin.wallflow.ui.destinations;

import android.os.Bundle;

import androidx.compose.foundation.CanvasKt$Canvas$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.raltelin.wallflow.ui.screens.settings.WallhavenApiKeyDialogKt;
import com.ramcosta.composedestinations.navigation.DestinationsNavController;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.scope.DestinationScopeImpl;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.DestinationStyle$Dialog;
import com.ramcosta.composedestinations.spec.DestinationStyle$Dialog$Default;
import com.ramcosta.composedestinations.spec.Direction;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import okio.Utf8;

public final class WallhavenApiKeyDialogDestination implements TypedDestination, DestinationSpec, Direction {
    public static final WallhavenApiKeyDialogDestination INSTANCE = new WallhavenApiKeyDialogDestination();
    /**
     * Held in a static field so getStyle returns the same dialog style object on every call.
     */
    public static final DestinationStyle$Dialog$Default style = DestinationStyle$Dialog.Default;

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changedFlags) {
        int changed;
        Utf8.checkNotNullParameter("<this>", destinationScope);
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(2103653427);
        // A zero value under mask 14 means the scope's change state was not supplied, so the
        // composer checks it and merges 4 (changed) or 2 (unchanged) into the flags.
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
        // The dialog is composed unless the scope is known to be unchanged and the composer is
        // skipping.
        if ((changed & 11) != 2 || !composer2.getSkipping()) {
            // The cast requires the concrete DestinationScopeImpl; any other DestinationScope
            // implementation fails here with a ClassCastException.
            DestinationScope scopeImpl = (DestinationScopeImpl) destinationScope;
            // Pairing the controller with the back stack entry gives the dialog a navigator tied
            // to this specific entry, unlike the other destinations, which pass the raw nav
            // controller.
            DestinationsNavController controller = new DestinationsNavController(scopeImpl.getNavController(), scopeImpl.getNavBackStackEntry());
            WallhavenApiKeyDialogKt.WallhavenApiKeyDialog(null, controller, composer2, 0, 1);
        } else {
            composer2.skipToGroupEnd();
        }
        // When a restart scope exists, its block is set so Compose can recompose this dialog group
        // by itself, using this destination, the scope and the incoming flags.
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CanvasKt$Canvas$1(this, destinationScope, changedFlags, 18);
        }
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // No arguments exist, so any bundle, null included, parses to Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getBaseRoute() {
        return "wallhaven_api_key_dialog";
    }

    @Override
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRoute() {
        return "wallhaven_api_key_dialog";
    }

    @Override
    public final DestinationStyle getStyle() {
        return style;
    }
}
