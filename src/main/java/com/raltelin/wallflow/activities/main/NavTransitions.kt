/*
 * Sets the navigation host's default transitions. Each of the four callbacks asks withinGraph
 * whether the leaving and arriving destinations share a parent graph route. If they do, a push
 * slides the new screen in from the right while the old one stays still underneath. A pop slides
 * the top screen out to the right, and the screen it uncovers is shown at once. Otherwise both
 * sides use the fade-through pair, whose timings follow one another with no overlap.
 */
package com.raltelin.wallflow.activities.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations

// Material "fade through": the old content fades out over the first 35% of 300 ms, then the new
// one fades and scales in from 92%.
private fun materialFadeThroughIn(): EnterTransition =
    fadeIn(tween(195, 105, LinearOutSlowInEasing)) + scaleIn(tween(195, 105, LinearOutSlowInEasing), 0.92f)

/**
 * The fade ends at 105 ms, just as the enter side's 105 ms delay runs out, so old and new content
 * are never both visible at once.
 */
private fun materialFadeThroughOut(): ExitTransition = fadeOut(tween(105, 0, FastOutLinearInEasing))

/**
 * Two destinations whose parents both have a null route also count as within one graph, because
 * null equals null here.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.withinGraph() =
    initialState.destination.parent?.route == targetState.destination.parent?.route

/**
 * Within one parent graph a pushed destination slides in from the right over the still previous
 * one and slides back out on pop; across graphs destinations fade through.
 */
val navHostAnimations = RootNavGraphDefaultAnimations(
    enterTransition = object : DestinationEnterTransition {
        override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter() =
            if (withinGraph()) slideIntoContainer(SlideDirection.Left) else materialFadeThroughIn()
    },
    exitTransition = object : DestinationExitTransition {
        // None keeps the previous screen fixed under the pushed one, so only the new screen moves.
        override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit() =
            if (withinGraph()) ExitTransition.None else materialFadeThroughOut()
    },
    popEnterTransition = object : DestinationEnterTransition {
        override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter() =
            if (withinGraph()) EnterTransition.None else materialFadeThroughIn()
    },
    popExitTransition = object : DestinationExitTransition {
        override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit() =
            if (withinGraph()) slideOutOfContainer(SlideDirection.Right) else materialFadeThroughOut()
    },
)
