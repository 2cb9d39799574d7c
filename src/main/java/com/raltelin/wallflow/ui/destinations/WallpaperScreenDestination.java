/*
 * Defines the wallpaper detail destination, which unlike the other destinations takes arguments: a
 * required wallpaperId carried as a path segment and an optional thumbUrl carried as a query
 * parameter. The route template names both placeholders, getArguments declares them to the
 * navigation library, and argsFrom reads them back from the bundle into a NavArgs object. Content
 * obtains that object from the destination scope and passes both values, with the nav controller,
 * to the wallpaper composable. The static invoke goes the other way, filling the template with
 * concrete values to build the direction used to navigate here. Three deep links are also
 * declared.
 */
package com.raltelin.wallflow.ui.destinations;

import android.os.Bundle;

import androidx.compose.foundation.CanvasKt$Canvas$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.unit.Density$_CC;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLinkDslBuilderKt;
import androidx.navigation.NavType;
import androidx.navigation.NavType$Companion$IntType$1;

import com.raltelin.wallflow.ui.screens.wallpaper.WallpaperScreenKt;
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.scope.DestinationScopeImpl;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.DestinationStyle$Default;
import com.ramcosta.composedestinations.spec.DirectionImpl;

import java.util.List;

import kotlin.collections.CollectionsKt;

import okio.Utf8;

public final class WallpaperScreenDestination implements TypedDestination {
    public static final WallpaperScreenDestination INSTANCE = new WallpaperScreenDestination();
    /**
     * Built from the base name and a template with {wallpaperId} as a path placeholder and
     * {thumbUrl} as a query placeholder; these names must match the keys used in getArguments,
     * argsFrom and invoke.
     */
    public static final String route = Density$_CC.m$1("wallpaper_screen", "/{wallpaperId}?thumbUrl={thumbUrl}");

    @Override
    public final void Content(DestinationScope destinationScope, Composer composer, int changedFlags) {
        int changed;
        Utf8.checkNotNullParameter("<this>", destinationScope);
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1100692819);
        // When the bits under mask 14 are zero, the scope's change state is unknown, so the
        // composer compares it and records 4 for changed or 2 for unchanged.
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
        // Arguments are read and the screen composed unless the scope is unchanged and the
        // composer is skipping.
        if ((changed & 11) != 2 || !composer2.getSkipping()) {
            // The navigation arguments come from the scope's navArgs$delegate rather than from
            // argsFrom directly; the casts assume the concrete scope type and a NavArgs value, and
            // fail otherwise.
            WallpaperScreenDestination$NavArgs navArgs = (WallpaperScreenDestination$NavArgs) ((DestinationScopeImpl) destinationScope).navArgs$delegate.getValue();
            String wallpaperId = navArgs.wallpaperId;
            String thumbUrl = navArgs.thumbUrl;
            WallpaperScreenKt.WallpaperScreen(destinationScope.getNavController(), wallpaperId, thumbUrl, null, null, composer2, 8, 24);
        } else {
            composer2.skipToGroupEnd();
        }
        // If a restart scope is returned, its block lets Compose rerun this body on its own with
        // this destination, the scope and the original flags.
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CanvasKt$Canvas$1(this, destinationScope, changedFlags, 19);
        }
    }

    /**
     * Reads both values as strings from the bundle. wallpaperId is mandatory: a null bundle or a
     * missing id ends in the RuntimeException below. thumbUrl is optional and becomes null when
     * absent.
     */
    @Override
    public final Object argsFrom(Bundle bundle) {
        String str;
        NavType$Companion$IntType$1 stringType = NavType.StringType;
        if (bundle != null) {
            str = (String) stringType.get("wallpaperId", bundle);
        } else {
            str = null;
        }
        // Example: a bundle holding only wallpaperId yields NavArgs with that id and a null
        // thumbUrl; an empty bundle throws.
        if (str != null) {
            String thumbUrl;
            if (bundle != null) {
                thumbUrl = (String) stringType.get("thumbUrl", bundle);
            } else {
                thumbUrl = null;
            }
            return new WallpaperScreenDestination$NavArgs(str, thumbUrl);
        }
        throw new RuntimeException("'wallpaperId' argument is mandatory, but was not present!");
    }

    @Override
    public final List getArguments() {
        // Declares the two named arguments whose keys match the route placeholders; their settings
        // come from separate builder objects.
        return CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("wallpaperId", HomeScreenDestination$arguments$1.INSTANCE$1), NamedNavArgumentKt.navArgument("thumbUrl", HomeScreenDestination$arguments$1.INSTANCE$2)});
    }

    @Override
    public final String getBaseRoute() {
        return "wallpaper_screen";
    }

    @Override
    public final List getDeepLinks() {
        // Three deep link patterns, each produced by its own builder object, can also open this
        // destination.
        return CollectionsKt.listOf(new NavDeepLink[]{NavDeepLinkDslBuilderKt.navDeepLink(HomeScreenDestination$arguments$1.INSTANCE$3), NavDeepLinkDslBuilderKt.navDeepLink(HomeScreenDestination$arguments$1.INSTANCE$4), NavDeepLinkDslBuilderKt.navDeepLink(HomeScreenDestination$arguments$1.INSTANCE$5)});
    }

    @Override
    public final String getRoute() {
        // The full route is the template with placeholders, unlike getBaseRoute, which returns
        // only the base name.
        return route;
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle$Default.INSTANCE;
    }

    /**
     * Builds the concrete navigation direction: the base name, a slash, the serialized
     * wallpaperId, then "?thumbUrl=" and the serialized thumbUrl. wallpaperId must be non-null
     * (checked first); thumbUrl is passed to the serializer unchecked and may be null.
     */
    public static DirectionImpl invoke(String wallpaperId, String thumbUrl) {
        Utf8.checkNotNullParameter("wallpaperId", wallpaperId);
        StringBuilder sb = new StringBuilder("wallpaper_screen");
        String directionRoute;
        // Each value goes through DestinationsStringNavType.serializeValue with its argument name,
        // so the text placed in the route is whatever that serializer produces for the key.
        sb.append("/" + DestinationsStringNavType.serializeValue("wallpaperId", wallpaperId) + "?thumbUrl=" + DestinationsStringNavType.serializeValue("thumbUrl", thumbUrl));
        directionRoute = sb.toString();
        Utf8.checkNotNullParameter("route", directionRoute);
        return new DirectionImpl(directionRoute);
    }
}
