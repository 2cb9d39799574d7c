package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import com.raltelin.wallflow.ui.screens.oslibraries.OSLibrariesScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton for the libraries route, holding no state beyond INSTANCE.
 */
public final class OSLibrariesScreenDestination implements DirectionDestination {
    public static final OSLibrariesScreenDestination INSTANCE = new OSLibrariesScreenDestination();

    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getBaseRoute() {
        // Navigation must use this exact string, including the o_s prefix.
        return "o_s_libraries_screen";
    }

    @Override
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRoute() {
        // The route equals the base route because no arguments are added.
        return "o_s_libraries_screen";
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle.Default.INSTANCE;
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // The bundle is ignored because the destination has no arguments, so Unit is returned.
        return Unit.INSTANCE;
    }

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(destinationScope, "<this>");
        composer.startRestartGroup(1694750476);
        // Skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composer.changed(destinationScope) ? 4 : 2) | changed : changed) & 11) != 2 || !composer.getSkipping()) {
            // Worked example: with changed=0, a changed scope gives 4, and 4&11=0, which is not 2, so
            // this screen is composed.
            OSLibrariesScreenKt.OSLibrariesScreen(destinationScope.getNavController(), composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        // Any restart block reruns Content with the same scope and changed, and it is only attached when
        // a scope exists.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                Content(destinationScope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
