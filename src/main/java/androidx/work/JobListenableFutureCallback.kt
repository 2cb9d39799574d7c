/*
 * Bundles many unrelated one-argument callbacks into one class: the constructor's classId picks
 * which branch of invoke runs, and target holds the object that branch acts on. The Any? invoke
 * casts both its argument and target to the types that branch expects, so a classId paired with
 * the wrong kind of target fails with a ClassCastException. Ids 0, 1, 10, 12, 13 and 14 are
 * forwarded to the Throwable overload, which reacts to a job or coroutine finishing, failing or
 * being cancelled. Branches without their own return fall through to returning Unit.
 */
package androidx.work

import _COROUTINE._BOUNDARY

import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri

import androidx.activity.compose.`BackHandlerKt$BackHandler$2$invoke$$inlined$onDispose$1`
import androidx.collection.LongSparseArray
import androidx.compose.animation.AnimatedContentRootScope
import androidx.compose.animation.`AnimatedContentRootScope$slideIntoContainer$1`
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.`EnterExitTransitionKt$expandIn$1`
import androidx.compose.animation.`EnterExitTransitionKt$expandVertically$2`
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Motion
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.`BackwardsCompatNodeKt$onDrawCacheReadsChanged$1`
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.`NodeCoordinator$drawBlock$1$1`
import androidx.compose.ui.node.Snake
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavBackStackEntry
import androidx.paging.AccessorState
import androidx.paging.HintHandler
import androidx.paging.LoadType
import androidx.paging.SimpleProducerScopeImpl
import androidx.work.impl.utils.futures.SettableFuture

import coil.`EventListener$Factory$$ExternalSyntheticLambda0`
import coil.disk.DiskLruCache
import coil.size.Dimension
import coil.size._Sizes

import com.raltelin.wallflow.activities.main.`MainActivity$Content$6$1$1$1`
import com.raltelin.wallflow.data.db.dao.wallhaven.WallhavenPopularTagsDao_Impl
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.ui.common.SystemController
import com.raltelin.wallflow.ui.common.`TopBarKt$TopBar$1$2$1`
import com.raltelin.wallflow.ui.common.bottombar.BottomBarController
import com.raltelin.wallflow.ui.common.permissions.MutablePermissionState
import com.raltelin.wallflow.ui.common.permissions.PermissionStatus
import com.raltelin.wallflow.ui.screens.backuprestore.BackupRestoreViewModel
import com.raltelin.wallflow.ui.screens.backuprestore.`BackupRestoreViewModel$setRestoreFile$1`
import com.google.common.util.concurrent.ListenableFuture
import com.mikepenz.aboutlibraries.entity.Library
import com.mr0xf00.easycrop.CropState
import com.mr0xf00.easycrop.`CropStateKt$CropState$2`
import com.mr0xf00.easycrop.images.DecodeParams
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition

import java.io.InputStream
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

import okio.Okio
import okio.Utf8

/**
 * Shared single-argument callback: [classId] selects the behaviour and [target]
 * is the object the callback works on.
 */
class `JobListenableFuture$1`(val classId: Int, val target: Any?) : Lambda<Any?>(
    1
), Function1<Any?, Any?> {
    /**
     * The result depends on the branch: a Boolean for 3 and 11, the resolved typeface for 8, an
     * IntOffset for 17, an AnimationVector4D for 20, a Bitmap for 26, a disposal object for 5, an
     * enter or exit transition for 28 and the default branch, and Unit for every other id.
     */
    override fun invoke(p0: Any?): Any? {
        when (this.classId) {
            // Ids 0 and 1 pass the argument on to the Throwable overload. The cast accepts null,
            // which id 0 treats as normal completion.
            0 -> invoke(p0 as Throwable?)
            1 -> invoke(p0 as Throwable?)
            // Id 2 merges the alignment lines of one child into the target AlignmentLines.
            2 -> {
                val it = p0 as AlignmentLinesOwner
                // Unplaced children contribute no lines at all.
                if (it.isPlaced) {
                    // Running layoutChildren first refreshes a dirty map, so the values copied
                    // below are current rather than stale.
                    if (it.alignmentLines.dirty) {
                        it.layoutChildren()
                    }

                    // These are the child's own lines, with positions measured in its inner
                    // coordinator's space.
                    val parentAlignmentLines: MutableMap<AlignmentLine, Int> =
                        it.alignmentLines.alignmentLineMap
                    val lookaheadDelegate: AlignmentLines =
                        this.target as AlignmentLines
                    // Each line is recorded with innerCoordinator as the space its position
                    // belongs to, so the helper can translate it outward.
                    for (entry in parentAlignmentLines.entries) {
                        AlignmentLines.`_access$addAlignmentLine`(
                            lookaheadDelegate,
                            entry.key as AlignmentLine,
                            entry.value.toInt(),
                            it.innerCoordinator
                        )
                    }

                    // Walk up the coordinator chain until the owner's inner coordinator is reached
                    var innerCoordinator: NodeCoordinator? =
                        it.innerCoordinator.wrappedBy
                    // The loop stops at the target owner's inner coordinator. If the chain ended
                    // in null before reaching it, the !! below would throw, so the child must sit
                    // inside that owner.
                    while (innerCoordinator != lookaheadDelegate.alignmentLinesOwner.innerCoordinator) {
                        // For each coordinator in between, the lines it defines are added as well,
                        // with their positions read from that same coordinator.
                        for (line in lookaheadDelegate.getAlignmentLinesMap(
                            innerCoordinator!!
                        ).keys) {
                            AlignmentLines.`_access$addAlignmentLine`(
                                lookaheadDelegate, line, lookaheadDelegate.getPositionFor(
                                    innerCoordinator, line
                                ), innerCoordinator
                            )
                        }

                        // Step one coordinator outward toward the owner.
                        innerCoordinator = innerCoordinator.wrappedBy
                    }
                }
            }

            // Id 3 appends the element to the target vector and always returns true.
            3 -> {
                (this.target as MutableVector<Modifier.Element?>).add(p0 as Modifier.Element)
                return true
            }

            // Id 4 draws the target coordinator onto the given canvas.
            4 -> {
                val canvas = p0 as Canvas
                val nc =
                    this.target as NodeCoordinator
                // Drawing runs only for placed nodes. It happens inside observeReads on the
                // owner's snapshot observer, keyed by nc, so the state read while drawing is
                // tracked.
                if (nc.layoutNode.isPlaced) {
                    Snake.requireOwner(nc.layoutNode)
                        .snapshotObserver.`observeReads$ui_release`(
                            nc,
                            `BackwardsCompatNodeKt$onDrawCacheReadsChanged$1`.`INSTANCE$8`,
                            `NodeCoordinator$drawBlock$1$1`(nc, 0, canvas)
                        )
                    // Records whether the last draw actually happened: false after drawing, true
                    // when an unplaced node was skipped.
                    nc.lastLayerDrawingWasSkipped = false
                } else {
                    nc.lastLayerDrawingWasSkipped = true
                }
            }

            // Id 5 ignores its argument and returns a disposal object built around the target
            // registry.
            5 -> return `BackHandlerKt$BackHandler$2$invoke$$inlined$onDispose$1`(
                11,
                this.target as DisposableSaveableStateRegistry
            )

            // Id 6 also ignores its argument.
            6 -> {
                // compareAndSet lets only a caller that finds sent false push a Unit into the
                // channel. While sent stays true, later calls send nothing, so repeated
                // notifications collapse into one pending message; trySend never suspends.
                if (GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                    (this.target as Channel<Unit>).trySend(Unit as Unit)
                }
            }

            // Id 7 sets the role semantics property on the receiver, using the role's raw value.
            7 -> SemanticsPropertiesKt.setRole_kuIjeqM(
                p0 as SemanticsPropertyReceiver,
                (this.target as Role).value
            )

            // Id 8 resolves the typeface for a request.
            8 -> {
                val typefaceRequest = p0 as TypefaceRequest
                val impl = this.target as FontFamilyResolverImpl
                // The request is copied with its font family set to null, keeping weight, style,
                // synthesis and cache key. The result is cast to Immutable, so any other result
                // type throws here.
                val result =
                    impl.resolve(
                        TypefaceRequest(
                            null,
                            typefaceRequest.fontWeight,
                            typefaceRequest.fontStyle,
                            typefaceRequest.fontSynthesis,
                            typefaceRequest.resourceLoaderCacheKey
                        )
                    ) as TypefaceResult.Immutable
                // Only the typeface value is returned, not the result wrapper.
                return result.value
            }

            // Id 10 is forwarded to the Throwable overload.
            10 -> invoke(p0 as Throwable?)
            11 -> {
                // Id 11 is a predicate: it returns true only when the pending request's load type
                // equals the target. For example, a target of APPEND matches only APPEND requests.
                val loadState = p0 as AccessorState.PendingRequest
                return loadState.loadType == (this.target as LoadType)
            }

            // Ids 12, 13 and 14 are all handled by the Throwable overload.
            12 -> invoke(p0 as Throwable?)
            13 -> invoke(p0 as Throwable?)
            14 -> invoke(p0 as Throwable?)
            // Id 15 sets the journal-error flag on the target cache whatever the argument is.
            15 -> (this.target as DiskLruCache).hasJournalErrors = true
            // Id 16 forwards a size change to a controller.
            16 -> {
                // packedValue is the IntSize packed into one Long, and it is passed to the update
                // lambda as is.
                val u = (p0 as IntSize).packedValue
                // This branch only runs with classId 16, so the inner when always takes the
                // SystemController arm.
                when (this.classId) {
                    16 -> (this.target as SystemController).update(
                        `MainActivity$Content$6$1$1$1`(
                            u,
                            0
                        )
                    )

                    else -> (this.target as BottomBarController).update(
                        `MainActivity$Content$6$1$1$1`(
                            u,
                            3
                        )
                    )
                }
            }

            // Id 17 ignores its argument and builds an offset from the target float state.
            17 -> {
                val it = this.target as MutableFloatState
                // The x part is always 0. The y part comes from the state's float value passed
                // through roundToInt.
                return IntOffset(
                    _BOUNDARY.IntOffset(
                        0,
                        Utf8.roundToInt(
                            (it as SnapshotMutableFloatStateImpl).floatValue
                        )
                    )
                )
            }

            // Id 18 shares the code of id 16.
            18 -> {
                val u = (p0 as IntSize).packedValue
                // With classId 18 the inner when falls to its else arm, so the size always goes to
                // the BottomBarController, with 3 in place of 0.
                when (this.classId) {
                    16 -> (this.target as SystemController).update(
                        `MainActivity$Content$6$1$1$1`(
                            u,
                            0
                        )
                    )

                    else -> (this.target as BottomBarController).update(
                        `MainActivity$Content$6$1$1$1`(
                            u,
                            3
                        )
                    )
                }
            }

            // Id 19 hands the keyed array to the target DAO's relationship-fetch helper, which
            // works on that array directly.
            19 -> {
                val it = p0 as LongSparseArray<*>
                WallhavenPopularTagsDao_Impl.`_access$__fetchRelationshipwallhavenTagsAscomAmmarWallflowDataDbEntityWallhavenWallhavenTagEntity`(
                    this.target as WallhavenPopularTagsDao_Impl,
                    it
                )
            }

            // Id 20 packs padding into a four-part vector in the order top, bottom, start, end.
            20 -> {
                val paddingValues = p0 as PaddingValues
                val direction = this.target as LayoutDirection
                // Start and end are resolved against the target layout direction, so in a
                // right-to-left layout start takes the right-hand padding.
                return AnimationVector4D(
                    paddingValues.calculateTopPadding_D9Ej5fM(),
                    paddingValues.calculateBottomPadding_D9Ej5fM(),
                    OffsetKt.calculateStartPadding(paddingValues, direction),
                    OffsetKt.calculateEndPadding(paddingValues, direction)
                )
            }

            // Id 21 ignores its argument, re-reads the current permission status and writes it
            // into the observable delegate.
            21 -> {
                val mutablePermissionState = this.target as MutablePermissionState
                val value = mutablePermissionState.getPermissionStatus() as PermissionStatus
                mutablePermissionState.`status$delegate`.value = value
            }

            // Id 22 ignores its argument and asks the target focus owner to move focus, passing
            // the fixed value 1.
            22 -> (this.target as FocusOwner as FocusOwnerImpl).moveFocus_3ESFkO8(
                1
            )

            // Id 23 starts a restore from the chosen file.
            23 -> {
                val uri = p0 as Uri?
                val viewModel = this.target as BackupRestoreViewModel
                // A null uri does nothing. Otherwise a coroutine in the view model's scope runs
                // the setRestoreFile work with that uri.
                if (uri != null) {
                    Okio.`launch$default`(
                        _Sizes.getViewModelScope(viewModel),
                        null,
                        0,
                        `BackupRestoreViewModel$setRestoreFile$1`(
                            viewModel,
                            uri,
                            null
                        ),
                        3
                    )
                }
            }

            // Id 24 adds one lazy-list item for each license of the target library that has
            // content.
            24 -> {
                val lazyListScope = p0 as LazyListScope
                val licenses =
                    (this.target as Library).licenses
                // Licenses without content are left out
                val licenseMap = licenses.associate { license -> license.name to license.licenseContent }
                // Pairs whose content is null are removed, so only licenses with text become
                // items.
                val licensePairs = licenseMap.mapNotNull { (name, content) ->
                    if (content != null) Pair(name, content) else null
                }
                // Each item's composable receives the whole name-to-content entry. The entries
                // keep the order in which the license list first gave each name.
                for (entry in licensePairs.toMap().entries) {
                    LazyListScope.`item$default`(
                        lazyListScope,
                        ComposableLambdaImpl(`TopBarKt$TopBar$1$2$1`(9, entry), true, 599806895)
                    )
                }
            }

            // Id 25 draws the content first and then an overlay, so the overlay ends up on top.
            25 -> {
                val drawScope = p0 as ContentDrawScope
                drawScope as LayoutNodeDrawScope
                drawScope.drawContent()
                // Only the three DIM looks get the overlay; every other look leaves the content as
                // drawn.
                val look = this.target as ViewedWallpapersLook
                if (setOf(
                        ViewedWallpapersLook.DIM,
                        ViewedWallpapersLook.DIM_WITH_LABEL,
                        ViewedWallpapersLook.DIM_WITH_ICON
                    ).contains(look)
                ) {
                    // Covers the whole draw area with black at half alpha.
                    DrawScope.`drawRect_n_J9OG0$default`(
                        drawScope,
                        Color.`copy_wmQWz5c$default`(Color.Black, 0.5f),
                        0L,
                        0L,
                        0.0f,
                        null,
                        null,
                        126
                    )
                }
            }

            // Id 26 decodes only a sub-rectangle of the image stream, scaled down.
            26 -> {
                val input = p0 as InputStream
                // newInstance can return null, and the !! turns that into a thrown exception.
                val decoder = BitmapRegionDecoder.newInstance(input, false)!!
                val params = this.target as DecodeParams
                val subset = params.subset
                val rect = Rect(subset.left, subset.top, subset.right, subset.bottom)
                val options = BitmapFactory.Options()
                options.inMutable = false
                // inSampleSize shrinks each dimension by that factor, so a value of 4 yields a
                // bitmap a quarter as wide and a quarter as tall as the region.
                options.inSampleSize = params.sampleSize
                // finally frees the decoder once decoding ends, whether decodeRegion returned or
                // threw.
                try { return decoder.decodeRegion(rect, options) } finally { decoder.recycle() }
            }

            // Id 27 passes the new region to the target crop state.
            27 -> {
                val region = p0 as androidx.compose.ui.geometry.Rect
                (this.target as CropState as `CropStateKt$CropState$2`).setRegion(region)
            }

            // Id 28 picks an enter transition based on the target's own id.
            28 -> {
                val transitionScope = p0 as AnimatedContentTransitionScope<*>
                val enterTransition =
                    this.target as DestinationEnterTransition as `EventListener$Factory$$ExternalSyntheticLambda0`
                // 12 fades through. 14 slides between destinations of the same parent graph and
                // fades through otherwise. 16 shows no transition within the same graph and fades
                // through otherwise. 18 shows none at all. Any other id fades in over 700 ms.
                when (enterTransition.`$r8$classId`) {
                    12 -> return Dimension.`materialFadeThroughIn$default`()
                    14 -> {
                        val rootScope = transitionScope as AnimatedContentRootScope<*>
                        // parent?.route is null for a destination without a parent, so two such
                        // destinations compare equal and count as the same graph.
                        val initialRoute =
                            (rootScope.initialState as NavBackStackEntry).destination.parent?.route
                        val targetRoute =
                            (rootScope.targetState as NavBackStackEntry).destination.parent?.route
                        // Destinations of the same parent graph slide, others fade through
                        if (initialRoute == targetRoute) {
                            // The slide uses a spring on IntOffset with a threshold of 1 on each
                            // axis.
                            val spec = Motion.`spring$default`(0.0f, IntOffset(_BOUNDARY.IntOffset(1, 1)), 3)
                            val initialOffset = `EnterExitTransitionKt$expandIn$1`.`INSTANCE$1`
                            // The direction checks run in order and the first one that matches
                            // returns a slide. If none matches, there is no enter transition.
                            if (rootScope.isLeft_gWo6LJ4(0)) {
                                return EnterTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                4,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(initialOffset, rootScope, 0)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            if (rootScope.isRight_gWo6LJ4(0)) {
                                return EnterTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                4,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(initialOffset, rootScope, 1)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            if (Dimension.equals_impl0(0, 2)) {
                                return EnterTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                5,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(initialOffset, rootScope, 2)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            if (Dimension.equals_impl0(0, 3)) {
                                return EnterTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                5,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(initialOffset, rootScope, 3)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            return EnterTransitionImpl.None
                        }
                        // Destinations in different parent graphs fade through instead of sliding.
                        return Dimension.`materialFadeThroughIn$default`()
                    }

                    16 -> {
                        val rootScope = transitionScope as AnimatedContentRootScope<*>
                        val initialRoute =
                            (rootScope.initialState as NavBackStackEntry).destination.parent?.route
                        val targetRoute =
                            (rootScope.targetState as NavBackStackEntry).destination.parent?.route
                        // A move within the same graph gets no enter animation; a move across
                        // graphs fades through.
                        return if (initialRoute == targetRoute) EnterTransitionImpl.None else Dimension.`materialFadeThroughIn$default`()
                    }

                    // Id 18 never animates. Ids without a case get a 700 ms fade-in.
                    18 -> return EnterTransitionImpl.None
                    else -> return EnterExitTransitionKt.`fadeIn$default`(
                        Motion.`tween$default`(
                            700,
                            0,
                            null,
                            6
                        ),
                        2
                    )
                }
            }

            else -> {
                // The default branch picks exit transitions, and each exit id sits one above its
                // enter counterpart: 13 fades through, 15 shows none within a graph, 17 slides
                // within a graph, 19 shows none, and any other id fades out over 700 ms.
                val transitionScope = p0 as AnimatedContentTransitionScope<*>
                val exitTransition =
                    this.target as DestinationExitTransition as `EventListener$Factory$$ExternalSyntheticLambda0`
                when (exitTransition.`$r8$classId`) {
                    13 -> return Dimension.`materialFadeThroughOut$default`()
                    15 -> {
                        val rootScope = transitionScope as AnimatedContentRootScope<*>
                        val initialRoute =
                            (rootScope.initialState as NavBackStackEntry).destination.parent?.route
                        val targetRoute =
                            (rootScope.targetState as NavBackStackEntry).destination.parent?.route
                        // Same rule as enter id 16: nothing within the same graph, fade-through
                        // across graphs.
                        return if (initialRoute == targetRoute) ExitTransitionImpl.None else Dimension.`materialFadeThroughOut$default`()
                    }

                    17 -> {
                        val rootScope = transitionScope as AnimatedContentRootScope<*>
                        val initialRoute =
                            (rootScope.initialState as NavBackStackEntry).destination.parent?.route
                        val targetRoute =
                            (rootScope.targetState as NavBackStackEntry).destination.parent?.route
                        // Destinations of the same parent graph slide, others fade through
                        if (initialRoute == targetRoute) {
                            // Same spring spec as the enter slides, so the entering and leaving
                            // screens move in step.
                            val spec = Motion.`spring$default`(0.0f, IntOffset(_BOUNDARY.IntOffset(1, 1)), 3)
                            val targetOffset = `EnterExitTransitionKt$expandIn$1`.`INSTANCE$2`
                            // The direction checks run in the same order as for entering. If none
                            // matches, there is no exit transition.
                            if (rootScope.isLeft_gWo6LJ4(1)) {
                                return ExitTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                6,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(rootScope, targetOffset, 4)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            if (rootScope.isRight_gWo6LJ4(1)) {
                                return ExitTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                6,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(rootScope, targetOffset, 5)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            if (Dimension.equals_impl0(1, 2)) {
                                return ExitTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                7,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(rootScope, targetOffset, 6)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            if (Dimension.equals_impl0(1, 3)) {
                                return ExitTransitionImpl(
                                    TransitionData(
                                        null,
                                        Slide(
                                            spec,
                                            `EnterExitTransitionKt$expandVertically$2`(
                                                7,
                                                `AnimatedContentRootScope$slideIntoContainer$1`(rootScope, targetOffset, 7)
                                            )
                                        ),
                                        null, null, false, null, 61
                                    )
                                )
                            }
                            return ExitTransitionImpl.None
                        }
                        // Destinations in different parent graphs fade through on exit.
                        return Dimension.`materialFadeThroughOut$default`()
                    }

                    // Id 19 never animates. Ids without a case get a 700 ms fade-out.
                    19 -> return ExitTransitionImpl.None
                    else -> return EnterExitTransitionKt.`fadeOut$default`(
                        Motion.`tween$default`(
                            700,
                            0,
                            null,
                            6
                        ),
                        2
                    )
                }
            }
        }
        // Reached by every branch that does not return its own value.
        return Unit as Unit
    }

    /**
     * Handles completion for the forwarded ids. t is null on normal completion and holds the cause
     * otherwise. Every id without its own case, including 14, cancels the target ListenableFuture
     * without interrupting it.
     */
    public fun invoke(t: Throwable?) {
        when (this.classId) {
            0 -> {
                // Id 0 copies a job's outcome into the settable future it wraps.
                val it = this.target as JobListenableFuture
                if (t == null) {
                    // Normal completion requires the future to be finished already; if it is not,
                    // require throws IllegalArgumentException.
                    require(it.underlying.isDone())
                } else if (t is CancellationException) {
                    // Cancellation is passed on with interruption allowed.
                    it.underlying.cancel(true)
                } else {
                    val underlying: SettableFuture<*> = it.underlying
                    // Exactly one layer of wrapping is removed. For example, a wrapper whose cause
                    // is an IOException stores the IOException, and an exception with no cause is
                    // stored as itself.
                    val failure = t.cause ?: t
                    underlying.setException(failure)
                }
            }

            // Id 1 cancels any pending pointer awaiter with t.
            1 -> {
                val awaiter =
                    this.target as SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>
                val continuation = awaiter.pointerAwaiter
                continuation?.cancel(t)
                // Clearing the field means a second call finds null, and the safe call above then
                // does nothing.
                awaiter.pointerAwaiter = null
            }

            // Id 10 publishes a failure as Final(t), so readers of downstreamFlow see the error.
            // Normal completion leaves the flow as it is.
            10 -> {
                if (t != null) {
                    (this.target as SingleProcessDataStore<Any?>).downstreamFlow
                        .value = Final(t)
                }

                // The file path is removed from the shared set of active files after either
                // outcome. The removal runs under the shared lock because activeFiles belongs to
                // the class, not to one store.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(
                        (this.target as SingleProcessDataStore<*>).file.getAbsolutePath()
                    )
                }
            }

            // Id 12 emits null into the append flow. tryEmit never suspends, and its result is
            // ignored.
            12 -> {
                ((this.target as HintHandler.State).append as MutableSharedFlow<Any?>).tryEmit(
                    null
                )
            }

            // Id 13 closes the target producer scope with no cause.
            13 -> {
                (this.target as SimpleProducerScopeImpl<*>).close(null)
            }

            else -> {
                (this.target as ListenableFuture<*>).cancel(false)
            }
        }
    }
}
