package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import com.raltelin.wallflow.ui.screens.settings.WallhavenApiKeyDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton for the API key dialog route. Unlike the screen destinations, it renders with a dialog
 * style.
 */
public final class WallhavenApiKeyDialogDestination implements DirectionDestination {
    public static final WallhavenApiKeyDialogDestination INSTANCE = new WallhavenApiKeyDialogDestination();
    /**
     * getStyle returns this shared field, so the route is shown as a dialog instead of using the
     * default style.
     */
    public static final DestinationStyle.Dialog.Default style = DestinationStyle.Dialog.Default;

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
        // The route matches the base route because there are no arguments.
        return "wallhaven_api_key_dialog";
    }

    @Override
    public final DestinationStyle getStyle() {
        return style;
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // The bundle is ignored because the argument list is empty, and Unit is returned.
        return Unit.INSTANCE;
    }

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(destinationScope, "<this>");
        composer.startRestartGroup(54742796);
        // Skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composer.changed(destinationScope) ? 4 : 2) | changed : changed) & 11) != 2 || !composer.getSkipping()) {
            // The dialog receives the scope's DestinationsNavigator, rather than the bare nav
            // controller. Worked example:
            // with changed=0, a changed scope gives 4, and 4&11=0, so this call runs.
            WallhavenApiKeyDialogKt.WallhavenApiKeyDialog(null, destinationScope.getDestinationsNavigator(), composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        // A restart block is attached only when a scope exists, so it can rerun Content with the
        // same scope and changed.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                Content(destinationScope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
