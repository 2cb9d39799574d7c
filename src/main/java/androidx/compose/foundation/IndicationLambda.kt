/*
 * Implements one three-argument function object whose behaviour is chosen by classId: Compose
 * modifier factories, a layout measure step, a text span step and several composable bodies. The
 * two constructor values are read differently in each case. The three-argument invoke casts its
 * arguments and fields to the types the selected case needs, then either handles the case itself
 * or forwards it to one of the typed invoke overloads, which switch on classId again. Composable
 * cases open and close Composer groups in pairs and cache objects in the slot table through
 * rememberedValue and updateRememberedValue. A classId paired with fields of the wrong type fails
 * with a ClassCastException at the first cast.
 */
package androidx.compose.foundation

import _COROUTINE.`_BOUNDARY$$ExternalSyntheticOutline0`
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.`EnterExitTransitionModifierNode$measure$1`
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2`
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.`SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1`
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.navigation.compose.`NavHostKt$NavHost$visibleEntries$2$1`
import androidx.paging.`HintHandler$forceSetHint$2`
import coil.network.HttpException
import coil.util._Calls
import com.raltelin.wallflow.R
import com.raltelin.wallflow.data.preferences.GridColType
import com.raltelin.wallflow.data.preferences.GridType
import com.raltelin.wallflow.data.preferences.ViewedWallpapersLook
import com.raltelin.wallflow.model.Wallpaper
import com.raltelin.wallflow.model.local.LocalWallpaper
import com.raltelin.wallflow.model.search.WallhavenSearch
import com.raltelin.wallflow.ui.common.`DropdownKt$Dropdown$3$4$2`
import com.raltelin.wallflow.ui.common.`SearchBar$SuggestionItem$6`
import com.raltelin.wallflow.ui.common.searchedit.ComposablesKt
import com.raltelin.wallflow.ui.common.searchedit.`EditWallhavenSearchContentKt$EditWallhavenSearchContent$4$1`
import com.raltelin.wallflow.ui.screens.local.LocalSort
import com.raltelin.wallflow.ui.screens.settings.NextRun
import com.raltelin.wallflow.ui.screens.settings.composables.SectionsLambdas
import com.raltelin.wallflow.ui.screens.settings.composables.`SectionsKt$generalSection$9$1$1`
import com.raltelin.wallflow.ui.screens.settings.composables.`SectionsKt$viewedWallpapersSection$5$1`
import com.raltelin.wallflow.ui.screens.settings.layout.`ComposableSingletons$ComposablesKt`
import com.raltelin.wallflow.utils.ExifWriteType
import java.util.Locale
import kotlin.ResultKt
import kotlin.jvm.internal.Lambda
import okio.Okio

/**
 * Function object that runs one of several bodies selected by [classId]; [indication] and
 * [interactionSource] carry the values captured for the selected body.
 */
class IndicationLambda(
    @JvmField val indication: Any?,
    @JvmField val classId: Int,
    @JvmField val interactionSource: Any?,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Serves classIds 0, 2 and 3 from the three-argument invoke; 3 falls to the else branch. Each
     * branch opens one outer replaceable group and closes it just before returning, so the
     * returned Modifier is built entirely inside that group.
     */
    fun invoke(modifier: Modifier, composer: Composer): Modifier {
        // Composer.Empty is the value rememberedValue yields for a slot that holds nothing yet, so
        // the identity checks below detect the first composition of each remembered slot.
        val empty = Composer.Empty
        val captured = interactionSource
        val factory = indication
        when (classId) {
            // Follows Modifier.indication: a null indication falls back to NoIndication, and the
            // IndicationModifier is rebuilt only when the remembered instance changes.
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-353972293)
                val indication1 = factory as Indication?
                val instance = (indication1 ?: NoIndication)
                    .rememberUpdatedInstance(captured as InteractionSource, impl)
                impl.startReplaceableGroup(1157296644)
                // changed compares instance with the value recorded last time. A new instance or
                // an empty slot forces a new IndicationModifier; otherwise the cached one is
                // reused, which keeps the modifier stable across recompositions.
                val changed = impl.changed(instance)
                var remembered = impl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = IndicationModifier(instance)
                    impl.updateRememberedValue(remembered)
                }
                // Closes the remember group; the second end closes the group opened at the top of
                // the branch, and both must run before the return.
                impl.end(false)
                val result = remembered as IndicationModifier
                impl.end(false)
                return result
            }
            // Press handling: combines a remembered coroutine scope, a nullable state and the
            // interaction source into a pointerInput modifier.
            2 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-102778667)
                impl.startReplaceableGroup(773894976)
                impl.startReplaceableGroup(-492369756)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    // The coroutine scope is created only on first composition and wrapped in
                    // CompositionScopedCoroutineScopeCanceller, which is stored in the slot table
                    // so recompositions reuse the same scope.
                    val scope = Updater.createCompositionCoroutineScope(impl)
                    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                    impl.updateRememberedValue(canceller)
                    remembered = canceller
                }
                impl.end(false)
                val coroutineScope = (remembered as CompositionScopedCoroutineScopeCanceller).coroutineScope
                var rememberedState = `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, false, -492369756)
                if (rememberedState === empty) {
                    // The state starts as null and uses structural equality, so writing an equal
                    // value does not invalidate its readers.
                    rememberedState = _Calls.mutableStateOf(null, StructuralEqualityPolicy)
                    impl.updateRememberedValue(rememberedState)
                }
                impl.end(false)
                val state = rememberedState as MutableState<*>
                // rememberUpdatedState keeps the latest factory callback reachable from the
                // long-running gesture handler without restarting that handler when the callback
                // changes.
                val updatedCallback = _Calls.rememberUpdatedState(factory as (Any?) -> Any?, impl)
                val source = captured as MutableInteractionSource
                impl.startReplaceableGroup(1471600815)
                // The effect captures state and source, so it is rebuilt when either of them
                // changes and reused otherwise.
                val changed = impl.changed(state) or impl.changed(source)
                var rememberedEffect = impl.rememberedValue()
                if (changed || rememberedEffect === empty) {
                    rememberedEffect = `Latch$await$2$2`(state, 14, source)
                    impl.updateRememberedValue(rememberedEffect)
                }
                val effect = rememberedEffect as (Any?) -> Any?
                impl.end(false)
                // DisposableEffect keyed on source runs the effect when the source first appears.
                // Whenever source changes, it disposes the previous run and runs the effect again.
                Updater.DisposableEffect(source, effect, impl)
                // pointerInput is keyed on source, so its gesture coroutine restarts when the
                // interaction source changes. The handler gets the scope, state, source and
                // updated callback.
                val result = SuspendingPointerInputFilterKt.pointerInput(
                    Modifier,
                    source,
                    `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2`(
                        coroutineScope, state, source, updatedCallback, null
                    )
                )
                impl.end(false)
                return result
            }
            else -> {
                // classId 3: animates a magnifier position. factory computes the target Offset,
                // and captured turns a position provider into the Modifier that is returned.
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(759876635)
                val targetCalculation = factory as () -> Any?
                val unspecifiedVector = SelectionMagnifierKt.UnspecifiedAnimationVector2D
                var rememberedTarget = `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, -1589795249, -492369756)
                if (rememberedTarget === empty) {
                    // The derivedStateOf is remembered once, so targetCalculation is wrapped only
                    // on first composition and then re-evaluated when the states it reads change.
                    rememberedTarget = _Calls.derivedStateOf(targetCalculation)
                    impl.updateRememberedValue(rememberedTarget)
                }
                impl.end(false)
                val state = rememberedTarget as State<*>
                impl.startReplaceableGroup(-492369756)
                var rememberedAnimatable = impl.rememberedValue()
                // The Animatable is created once, starting from the target value read at that
                // moment; later target changes reach it only through the launched effect below.
                if (rememberedAnimatable === empty) {
                    val packedValue = (state.value as Offset).packedValue
                    val offset = Offset(packedValue)
                    val converter = SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter
                    val threshold = SelectionMagnifierKt.OffsetDisplacementThreshold
                    val thresholdOffset = Offset(threshold)
                    rememberedAnimatable = Animatable(offset, converter, thresholdOffset, 8)
                    impl.updateRememberedValue(rememberedAnimatable)
                }
                impl.end(false)
                val animatable = rememberedAnimatable as Animatable<*, *>
                // LaunchedEffect keyed on Unit starts a single coroutine that is never restarted
                // by recomposition; it is handed the derived target state and the animatable.
                Updater.LaunchedEffect(
                    Unit,
                    `SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1`(state, animatable, null),
                    impl
                )
                val internalState = animatable.internalState
                impl.end(false)
                val magnifier = captured as (Any?) -> Any?
                impl.startReplaceableGroup(1064831771)
                // The position provider wraps the animatable's internal state and is rebuilt only
                // when that state object changes, so the provider passed to magnifier stays the
                // same across recompositions.
                val changed = impl.changed(internalState)
                var rememberedPosition = impl.rememberedValue()
                if (changed || rememberedPosition === empty) {
                    rememberedPosition = `NavHostKt$NavHost$visibleEntries$2$1`(internalState, 5)
                    impl.updateRememberedValue(rememberedPosition)
                }
                val position = rememberedPosition as () -> Any?
                impl.end(false)
                // magnifier receives a provider instead of an Offset, so the position is read when
                // the provider is called rather than at composition time.
                val result = magnifier.invoke(position) as Modifier
                impl.end(false)
                return result
            }
        }
    }

    /**
     * Entry point for every classId. It casts the three generic arguments to the types the case
     * expects. Composable cases receive a receiver, a Composer and changed flags, case 1 receives
     * measure arguments, and case 4 receives span arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = indication
        val second = interactionSource
        when (classId) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            1 -> {
                // Measures the child with the incoming constraints and reports its size. The
                // exception is lookahead when the predicate held in indication rejects the
                // transition's target state; then the layout collapses to 0 by 0 while the child
                // is still placed.
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure_BRTryo0((p3 as Constraints).value)
                val size: Long =
                    if (scope.isLookingAhead &&
                        !((first as (Any?) -> Any?).invoke((second as Transition<*>).targetState) as Boolean)
                    ) {
                        0L
                    } else {
                        Okio.IntSize(placeable.width, placeable.height)
                    }
                // size holds the width in its high 32 bits and the height in its low 32 bits. A
                // value holding 100 and 50 unpacks to width 100 and height 50, and 0L unpacks to 0
                // and 0.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val placement = `EnterExitTransitionModifierNode$measure$1`(placeable, 2)
                return scope.layout(width, height, emptyMap(), placement)
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            4 -> {
                // Sets a TypefaceSpan from start to end on the captured Spannable. Missing
                // attributes are filled in before the resolver held in interactionSource is
                // called: weight falls back to FontWeight.Normal, style to raw value 0 and
                // synthesis to raw value 1.
                val style = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = first as Spannable
                val resolveTypeface = second as (Any?, Any?, Any?, Any?) -> Any?
                val fontFamily = style.fontFamily
                val fontWeight = style.fontWeight
                val weight = fontWeight ?: FontWeight.Normal
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val resolvedStyle = FontStyle(styleValue)
                val fontSynthesis = style.fontSynthesis
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 1
                val typeface = resolveTypeface.invoke(
                    fontFamily, weight, resolvedStyle, FontSynthesis(synthesisValue)
                ) as Typeface
                // The Typeface returned by the resolver is wrapped in a span and attached with
                // span flags 33 over the given range.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }
            // Cases 5 and 7 forward to the ColumnScope overload, 6 and 10 to the
            // AnimatedVisibilityScope overload, and 8, 9, 11, 12 and 13 to the LazyItemScope
            // overload; each overload switches on classId again.
            5 -> {
                invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            6 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                invoke(scope, composer)
                return Unit
            }
            7 -> {
                invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            8 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            9 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            10 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                invoke(scope, composer)
                return Unit
            }
            11 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            12 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            13 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Any classId above 13 lands here. It renders a Box cell inside a row that shows a
                // local wallpaper's location as text.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // If the caller left the receiver bits of changedFlags unset, they are filled in
                // from a comparison of the scope. Example: changedFlags 16 with an unchanged scope
                // gives 18, and 18 masked with 0x5b is 18, so a skipping composer skips. A changed
                // scope gives 20, which masks to 16, so the body runs.
                val dirty = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x5b) == 18) {
                    val skippingImpl = composer as ComposerImpl
                    if (skippingImpl.skipping) {
                        skippingImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The cell takes weight 3 with fill set to true and aligns on the row's first
                // baseline.
                val modifier = scope.weight(scope.alignByBaseline(), 3.0f, true)
                val context = first as Context
                val wallpaper = second as Wallpaper
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                // Emits a Box layout node directly. It uses a remembered measure policy with
                // TopStart alignment, creates the node on insertion, reuses it otherwise, and then
                // sets the measure policy and composition locals.
                val policy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    Updater.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when the node is new or the stored hash
                // differs, so an unchanged hash does not trigger the setter on recomposition.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val localWallpaper = wallpaper as LocalWallpaper
                // When getRealPath returns a directory, the text is that directory plus the file
                // name; for example "/storage/Pictures" and "a.jpg" give
                // "/storage/Pictures/a.jpg". When it returns null, the text is the data URI's
                // string form.
                val realPath = ResultKt.getRealPath(context, localWallpaper.data)
                val path: String = if (realPath != null) {
                    realPath + "/" + localWallpaper.name
                } else {
                    localWallpaper.data.toString()
                }
                TextKt.Text__4IGK_g(
                    path, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, impl, 0, 0, 131070
                )
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, false, true, false, false)
                return Unit
            }
        }
    }

    /**
     * Composable bodies for classIds 6 and 10. The scope receiver is not read; value and captured
     * are cast to whatever the selected case expects.
     */
    fun invoke(scope: AnimatedVisibilityScope, composer: Composer) {
        val captured = interactionSource
        val value = indication
        when (classId) {
            6 -> {
                // classId 6: shows the top-range filter of the captured search. Changes go through
                // a handler built from the captured callback and the search.
                val search = value as WallhavenSearch
                ComposablesKt.TopRangeFilter(
                    search.filters.topRange,
                    `EditWallhavenSearchContentKt$EditWallhavenSearchContent$4$1`(captured as (Any?) -> Any?, search, 8),
                    composer, 0, 0
                )
            }
            else -> {
                // classId 10: a clickable ListItem whose click handler is value. Its headline is
                // fixed, and its supporting content is a composable lambda built from the captured
                // ExifWriteType.
                val modifier = ImageKt.`clickable_XHw0xAI$default`(Modifier, false, value as () -> Any?, 7)
                ListItemKt.ListItem_HXNGIdc(
                    SectionsLambdas.exifWriteTypeHeadline, modifier, null,
                    _Calls.composableLambda(
                        composer, -1413745282,
                        `SectionsKt$generalSection$9$1$1`(captured as ExifWriteType, 0)
                    ),
                    null, null, null, 0.0f, 0.0f, composer, 3078, 500
                )
            }
        }
    }

    /**
     * Composable bodies for classIds 5 and 7.
     */
    fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val captured = interactionSource
        val value = indication
        when (classId) {
            5 -> {
                // The body is skipped only when changed masked with 0x51 equals 16 and the
                // composer is skipping. changed 16 qualifies, while 17 does not because its low
                // bit survives the mask.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (value as (Any?, Any?, Any?) -> Any?).invoke(captured as () -> Any?, composer, 6)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // classId 7: passes the captured list and callback to
                // DetectionsBottomSheetContent.
                _Calls.DetectionsBottomSheetContent(64, 1, composer, null, value as List<*>, captured as (Any?) -> Any?)
            }
        }
    }

    /**
     * Lazy-list item bodies for classIds 8, 9, 11, 12 and 13, the last one handled by the else
     * branch. Every branch uses the same skip test on changed as the ColumnScope overload.
     */
    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val companion = Modifier
        val captured = interactionSource
        val value = indication
        when (classId) {
            8 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // classId 8: the Sort control gets padding of 16 and 8, the current LocalSort and
                // the captured change callback.
                _Calls.Sort(
                    OffsetKt.padding_VpY3zN4(companion, 16f, 8f),
                    value as LocalSort,
                    captured as (Any?) -> Any?,
                    composer, 6, 0
                )
            }
            9 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // classId 9: turns the NextRun value into text. A scheduled time is formatted as a
                // date; NotScheduled and Running map to string resources.
                val run = value as NextRun
                val text: String
                if (run is NextRun.NextRunTime) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-195612929)
                    // getBestDateTimePattern adapts the fixed skeleton to the default locale, so
                    // the field order and separators follow that locale. The instant is passed to
                    // DateFormat.format as epoch milliseconds.
                    text = Updater.stringResource(
                        R.string.next_run_at,
                        arrayOf<Any?>(
                            DateFormat.format(
                                DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyy.MMMM.dd hh:mm"),
                                run.instant.toEpochMilliseconds()
                            ).toString()
                        ),
                        impl
                    )
                    impl.end(false)
                } else {
                    val impl: ComposerImpl
                    val groupKey: Int
                    val stringId: Int
                    if (run == NextRun.NotScheduled) {
                        impl = composer as ComposerImpl
                        groupKey = -195612436
                        stringId = R.string.not_scheduled
                    } else {
                        // A NextRun that is neither NotScheduled nor Running opens and closes an
                        // empty group, then throws.
                        if (run != NextRun.Running) {
                            val unmatchedImpl = composer as ComposerImpl
                            unmatchedImpl.startReplaceableGroup(-195629425)
                            unmatchedImpl.end(false)
                            throw HttpException(0)
                        }
                        impl = composer as ComposerImpl
                        groupKey = -195612362
                        stringId = R.string.running
                    }
                    // Both resource cases share this helper and differ only in group key and
                    // string id.
                    text = `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, groupKey, stringId, impl, false)
                }
                // The formatted text becomes the headline, and the trailing content is built from
                // the captured callback.
                ListItemKt.ListItem_HXNGIdc(
                    _Calls.composableLambda(composer, 1330793168, `DropdownKt$Dropdown$3$4$2`(text, 6)),
                    null, null, null, null,
                    _Calls.composableLambda(composer, 1126016363, `SearchBar$SuggestionItem$6`(captured as () -> Any?, 19)),
                    null, 0.0f, 0.0f, composer, 196614, 478
                )
            }
            11 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // classId 11: a clickable ListItem whose click handler is value. Its supporting
                // content is a composable lambda built from the captured ViewedWallpapersLook.
                val modifier = ImageKt.`clickable_XHw0xAI$default`(companion, false, value as () -> Any?, 7)
                ListItemKt.ListItem_HXNGIdc(
                    SectionsLambdas.viewedWallpapersLookHeadline, modifier, null,
                    _Calls.composableLambda(
                        composer, 100187968,
                        `SectionsKt$viewedWallpapersSection$5$1`(captured as ViewedWallpapersLook, 0)
                    ),
                    null, null, null, 0.0f, 0.0f, composer, 3078, 500
                )
            }
            12 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // classId 12: a ListItem with a fixed headline. Its trailing content is built from
                // the GridColType in value and the captured callback.
                ListItemKt.ListItem_HXNGIdc(
                    `ComposableSingletons$ComposablesKt`.lambda_4, null, null, null, null,
                    _Calls.composableLambda(
                        composer, 322433745,
                        `HintHandler$forceSetHint$2`(value as GridColType, 24, captured as (Any?) -> Any?)
                    ),
                    null, 0.0f, 0.0f, composer, 196614, 478
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // classId 13: the same layout as classId 12, but the trailing content is built
                // from a GridType.
                ListItemKt.ListItem_HXNGIdc(
                    `ComposableSingletons$ComposablesKt`.lambda_1, null, null, null, null,
                    _Calls.composableLambda(
                        composer, -984310485,
                        `HintHandler$forceSetHint$2`(value as GridType, 25, captured as (Any?) -> Any?)
                    ),
                    null, 0.0f, 0.0f, composer, 196614, 478
                )
            }
        }
    }
}
