/*
 * Defines the settings screen destination at the route "settings_screen", taking no arguments and
 * using the default style. Content composes SettingsScreen with the scope's nav controller,
 * passing null for its second parameter, inside a restartable group whose body is skipped for an
 * unchanged scope.
 */
package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import com.raltelin.wallflow.ui.screens.settings.SettingsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreenDestination implements DirectionDestination {
    /**
     * This is the single static instance; the class holds no state, so every use shares it.
     */
    public static final SettingsScreenDestination INSTANCE = new SettingsScreenDestination();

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
        return DestinationStyle.Default.INSTANCE;
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        return Unit.INSTANCE;
    }

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changed) {
        // Throws if the scope is null, before any group is opened, so the composer is left
        // untouched.
        Intrinsics.checkNotNullParameter(destinationScope, "<this>");
        composer.startRestartGroup(-1220626012);
        // Skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composer.changed(destinationScope) ? 4 : 2) | changed : changed) & 11) != 2 || !composer.getSkipping()) {
            // Worked example: with changed=0, an unchanged scope gives 2, and 2&11=2, so this is skipped
            // while skipping is on. A changed scope gives 4, and 4&11=0, so it runs.
            SettingsScreenKt.SettingsScreen(destinationScope.getNavController(), null, composer, 8, 2);
        } else {
            // Taken only when the flags mask to 2 and the composer reports skipping, which leaves
            // the prior output in place.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // No block is attached when no restart scope was recorded, so Content is then not rerun on
        // its own.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                Content(destinationScope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
