package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import com.raltelin.wallflow.ui.screens.settings.layout.LayoutSettingsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton for the layout settings route. Other code navigates to INSTANCE rather than
 * creating new objects.
 */
public final class LayoutSettingsScreenDestination implements DirectionDestination {
    public static final LayoutSettingsScreenDestination INSTANCE = new LayoutSettingsScreenDestination();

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
        // This is identical to the base route because there are no arguments to append.
        return "layout_settings_screen";
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle.Default.INSTANCE;
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // The bundle is unused because the destination declares no arguments, so Unit is returned.
        return Unit.INSTANCE;
    }

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(destinationScope, "<this>");
        composer.startRestartGroup(258553912);
        // Skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composer.changed(destinationScope) ? 4 : 2) | changed : changed) & 11) != 2 || !composer.getSkipping()) {
            // This runs unless the masked flags equal 2 while skipping is on. For example, changed=0
            // with an unchanged scope gives 2, and 2&11=2, so this call is skipped.
            LayoutSettingsScreenKt.LayoutSettingsScreen(destinationScope.getNavController(), null, composer, 8, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block exists only when a scope was recorded, and it re-invokes Content with
        // the same scope and changed.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                Content(destinationScope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
