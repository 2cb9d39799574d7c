package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import com.raltelin.wallflow.ui.screens.backuprestore.BackupRestoreScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance for the backup and restore route. It holds no state, so every navigation
 * to this screen goes through INSTANCE.
 */
public final class BackupRestoreScreenDestination implements DirectionDestination {
    public static final BackupRestoreScreenDestination INSTANCE = new BackupRestoreScreenDestination();

    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getBaseRoute() {
        return "backup_restore_screen";
    }

    @Override
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRoute() {
        // This is the same string as the base route because the argument list is empty, so nothing
        // is appended to it.
        return "backup_restore_screen";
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
        composer.startRestartGroup(-1156299476);
        // Skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composer.changed(destinationScope) ? 4 : 2) | changed : changed) & 11) != 2 || !composer.getSkipping()) {
            // Worked example: with changed=0, an unchanged scope gives 2, and 2&11=2, so the composable
            // may be skipped. A changed scope gives 4, and 4&11=0, so this call runs.
            BackupRestoreScreenKt.BackupRestoreScreen(destinationScope.getNavController(), null, composer, 8, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // The block is stored only when a restart scope exists, so a later recomposition can rerun
        // Content with the same scope and changed.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                Content(destinationScope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
