package com.raltelin.wallflow.ui.screens.destinations;

import android.os.Bundle;

import androidx.compose.foundation.CanvasKt$Canvas$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLink$Builder;
import androidx.navigation.NavDeepLinkDslBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NavType$Companion$IntType$1;

import coil.size._Sizes;

import com.raltelin.wallflow.model.Source;
import com.raltelin.wallflow.ui.screens.navtype.EnumCustomNavTypesKt;
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType;
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.scope.DestinationScopeImpl;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.DestinationStyle$Default;
import com.ramcosta.composedestinations.spec.DirectionImpl;

import java.util.List;

import kotlin.ResultKt;

import okio.Okio;

/**
 * Destination for the wallpaper screen. Source and wallpaperId are required path arguments;
 * thumbData is an optional query argument.
 */
public final class WallpaperScreenDestination implements TypedDestination {
    public static final WallpaperScreenDestination INSTANCE = new WallpaperScreenDestination();
    /**
     * The placeholder names must match the argument names in getArguments and the bundle keys read
     * in argsFrom, or the arguments will not resolve.
     */
    public static final String route = "wallpaper_screen/{source}/{wallpaperId}?thumbData={thumbData}";

    /**
     * Builds a concrete route of the form wallpaper_screen/<source
     * name>/<wallpaperId>?thumbData=<thumbData>. Source and wallpaperId must not be null;
     * thumbData may be null.
     */
    public static DirectionImpl invoke(Source source, String wallpaperId, String thumbData) {
        Okio.checkNotNullParameter("source", source);
        Okio.checkNotNullParameter("wallpaperId", wallpaperId);
        String sourceName = source.name();
        // A null enum value is encoded with delimiter markers
        String route2 = "wallpaper_screen/" + (sourceName == null ? "%02null%03" : sourceName) + "/"
                + DestinationsStringNavType.serializeValue("wallpaperId", wallpaperId) + "?thumbData="
                + DestinationsStringNavType.serializeValue("thumbData", thumbData);
        Okio.checkNotNullParameter("route", route2);
        return new DirectionImpl(route2);
    }

    @Override
    public final void Content(DestinationScope scope, Composer composer, int changed) {
        Okio.checkNotNullParameter("<this>", scope);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-811187220);
        // Skip recomposition when the scope is unchanged
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(scope) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            WallpaperScreenDestination$NavArgs navArgs = (WallpaperScreenDestination$NavArgs) ((DestinationScopeImpl) scope).navArgs$delegate
                    .getValue();
            Source source = navArgs.source;
            String wallpaperId = navArgs.wallpaperId;
            String thumbData = navArgs.thumbData;
            ResultKt.WallpaperScreen(scope.getNavController(), source, wallpaperId, thumbData, null, null, composerImpl, 8, 48);
        }
        // The restart scope is null when nothing in the group read observable state, so no restart
        // block is needed.
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Lets this group be recomposed on its own by calling Content again with the same
            // scope and flags.
            recomposeScope.block = new CanvasKt$Canvas$1(this, scope, changed, 18);
        }
    }

    @Override
    public final Object argsFrom(Bundle bundle) {
        DestinationsEnumNavType sourceEnumNavType = EnumCustomNavTypesKt.sourceEnumNavType;
        Source source = bundle != null ? (Source) sourceEnumNavType.get("source", bundle) : null;
        if (source == null) {
            throw new RuntimeException("'source' argument is mandatory, but was not present!");
        }
        NavType$Companion$IntType$1 stringType = NavType.StringType;
        String wallpaperId = bundle != null ? (String) stringType.get("wallpaperId", bundle) : null;
        if (wallpaperId == null) {
            throw new RuntimeException("'wallpaperId' argument is mandatory, but was not present!");
        }
        String thumbData = bundle != null ? (String) stringType.get("thumbData", bundle) : null;
        return new WallpaperScreenDestination$NavArgs(source, wallpaperId, thumbData);
    }

    @Override
    public final List getDeepLinks() {
        HomeScreenDestination$arguments$1 deepLinkConfig = HomeScreenDestination$arguments$1.INSTANCE$4;
        NavDeepLinkDslBuilder dslBuilder = new NavDeepLinkDslBuilder();
        deepLinkConfig.invoke(dslBuilder);
        String uriPattern = dslBuilder.uriPattern;
        if (uriPattern == null && dslBuilder.action == null && dslBuilder.mimeType == null) {
            throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
        }
        NavDeepLink$Builder deepLinkBuilder = dslBuilder.builder;
        if (uriPattern != null) {
            deepLinkBuilder.uriPattern = uriPattern;
        }
        String action = dslBuilder.action;
        if (action != null) {
            if (action.length() <= 0) {
                throw new IllegalArgumentException("The NavDeepLink cannot have an empty action.");
            }
            deepLinkBuilder.action = action;
        }
        String mimeType = dslBuilder.mimeType;
        if (mimeType != null) {
            deepLinkBuilder.mimeType = mimeType;
        }
        return ResultKt.listOf(new NavDeepLink(deepLinkBuilder.uriPattern, deepLinkBuilder.action, deepLinkBuilder.mimeType));
    }

    @Override
    public final List getArguments() {
        // The names here must match the route placeholders.
        return ResultKt.listOf(new NamedNavArgument[]{
                _Sizes.navArgument("source", HomeScreenDestination$arguments$1.INSTANCE$1),
                _Sizes.navArgument("wallpaperId", HomeScreenDestination$arguments$1.INSTANCE$2),
                _Sizes.navArgument("thumbData", HomeScreenDestination$arguments$1.INSTANCE$3)});
    }

    @Override
    public final String getBaseRoute() {
        // Must equal the route prefix before the first slash.
        return "wallpaper_screen";
    }

    @Override
    public final String getRoute() {
        return route;
    }

    @Override
    public final DestinationStyle getStyle() {
        return DestinationStyle$Default.INSTANCE;
    }
}
