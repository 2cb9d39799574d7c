/*
 * Describes the wallpaper screen as a navigation destination: its route pattern, argument types,
 * deep link, and conversions between typed arguments and routes. invoke builds a concrete route
 * from a source, an id and optional thumbnail text. The navigation library fills a Bundle or
 * SavedStateHandle from that route, argsFrom turns it back into a NavArgs, and Content unpacks
 * that NavArgs to draw the screen. getArguments must declare the same three names and types that
 * argsFrom reads, or the lookups return null and the mandatory checks throw.
 */
package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDeepLinkDslBuilderKt;
import androidx.navigation.NavType;

import com.raltelin.wallflow.model.Source;
import com.raltelin.wallflow.ui.screens.navtype.EnumCustomNavTypesKt;
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.Direction;
import com.ramcosta.composedestinations.spec.DirectionKt;

import com.raltelin.wallflow.ui.screens.wallpaper.WallpaperScreenKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperScreenDestination implements TypedDestination {
    public static final WallpaperScreenDestination INSTANCE = new WallpaperScreenDestination();
    /**
     * Source and wallpaperId are path segments and are required. thumbData is a query parameter,
     * so a route without it still matches and the value arrives as null.
     */
    public static final String route = "wallpaper_screen/{source}/{wallpaperId}?thumbData={thumbData}";

    /**
     * Fills the route placeholders in the same order as the pattern. Source is written by its enum
     * name, and both strings go through the same string nav type that getArguments declares for
     * reading them back.
     */
    public static Direction invoke(Source source, String wallpaperId, String thumbData) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(wallpaperId, "wallpaperId");
        String sourceName = source.name();
        // A null enum value is encoded with delimiter markers
        String directionRoute = "wallpaper_screen/" + (sourceName == null ? "%02null%03" : sourceName) + "/"
                + DestinationsStringNavType.INSTANCE.serializeValue("wallpaperId", wallpaperId) + "?thumbData="
                + DestinationsStringNavType.INSTANCE.serializeValue("thumbData", thumbData);
        Intrinsics.checkNotNullParameter(directionRoute, "route");
        return DirectionKt.Direction(directionRoute);
    }

    @Override
    public final void Content(DestinationScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        composer.startRestartGroup(-811187220);
        // Skip recomposition when the scope is unchanged
        if ((((changed & 0xe) == 0 ? (composer.changed(scope) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composer.getSkipping()) {
            // With changed at 0 and an unchanged scope, the mask gives 2, so a skipping composer
            // reuses the previous output. With changed at 1, the mask gives 3 and the screen is
            // redrawn.
            composer.skipToGroupEnd();
        } else {
            WallpaperScreenDestination$NavArgs navArgs = (WallpaperScreenDestination$NavArgs) scope.getNavArgs();
            WallpaperScreenKt.WallpaperScreen(scope.getNavController(), navArgs.source, navArgs.wallpaperId, navArgs.thumbData, null, null, composer, 8, 48);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, n) -> {
                // The re-invocation ORs in bit 1, so the restarted call never takes the skip path.
                Content(scope, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        // A null bundle yields null for every argument, so the mandatory-source check throws
        // instead of the lookup failing.
        Source source = bundle != null ? EnumCustomNavTypesKt.sourceEnumNavType.get(bundle, "source") : null;
        if (source == null) {
            throw new RuntimeException("'source' argument is mandatory, but was not present!");
        }
        NavType<String> stringType = NavType.StringType;
        String wallpaperId = bundle != null ? stringType.get(bundle, "wallpaperId") : null;
        if (wallpaperId == null) {
            throw new RuntimeException("'wallpaperId' argument is mandatory, but was not present!");
        }
        // thumbData has no presence check, so an absent value stays null in NavArgs.
        String thumbData = bundle != null ? stringType.get(bundle, "thumbData") : null;
        return new WallpaperScreenDestination$NavArgs(source, wallpaperId, thumbData);
    }

    @Override
    public final List getDeepLinks() {
        return CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(deepLink -> {
            // Uses the same pattern under the wallflow scheme, so an external URI in route form
            // with its placeholders filled opens this screen.
            deepLink.setUriPattern("wallflow://" + route);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final List getArguments() {
        return CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("source", argument -> {
                    argument.setType(EnumCustomNavTypesKt.sourceEnumNavType);
                    return Unit.INSTANCE;
                }),
                NamedNavArgumentKt.navArgument("wallpaperId", argument -> {
                    argument.setType(DestinationsStringNavType.INSTANCE);
                    return Unit.INSTANCE;
                }),
                NamedNavArgumentKt.navArgument("thumbData", argument -> {
                    argument.setType(DestinationsStringNavType.INSTANCE);
                    // Lets the query value be absent or null, and argsFrom keeps it as null.
                    argument.setNullable(true);
                    return Unit.INSTANCE;
                })});
    }

    @Override
    public final String getBaseRoute() {
        return "wallpaper_screen";
    }

    @Override
    public final String getRoute() {
        return route;
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle.Default.INSTANCE;
    }

    @Override
    public final Direction invoke(Object navArgs) {
        WallpaperScreenDestination$NavArgs args = (WallpaperScreenDestination$NavArgs) navArgs;
        // Delegates to the static builder so both entry points produce identical routes.
        return invoke(args.source, args.wallpaperId, args.thumbData);
    }

    @Override
    public final Object argsFrom(NavBackStackEntry navBackStackEntry) {
        return argsFrom(navBackStackEntry.getArguments());
    }

    @Override
    public final Object argsFrom(SavedStateHandle savedStateHandle) {
        // Mirrors the Bundle version without the null-container guard, and applies the same
        // mandatory rules for source and wallpaperId.
        Source source = EnumCustomNavTypesKt.sourceEnumNavType.get(savedStateHandle, "source");
        if (source == null) {
            throw new RuntimeException("'source' argument is mandatory, but was not present!");
        }
        String wallpaperId = DestinationsStringNavType.INSTANCE.get(savedStateHandle, "wallpaperId");
        if (wallpaperId == null) {
            throw new RuntimeException("'wallpaperId' argument is mandatory, but was not present!");
        }
        return new WallpaperScreenDestination$NavArgs(source, wallpaperId, DestinationsStringNavType.INSTANCE.get(savedStateHandle, "thumbData"));
    }
}
