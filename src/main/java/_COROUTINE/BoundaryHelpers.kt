/*
 * Provides top-level helpers for hash combining, ordinal-to-name lookups, string building, and
 * steps that drive a ComposerImpl directly. The composer helpers open and close replaceable groups
 * and read or write remembered slots. Several leave a group open or close groups the caller
 * opened, so start and end calls must balance across the helper and its caller. No state is kept
 * here; everything passes through arguments.
 */
package _COROUTINE

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion$SetDensity$1`
import com.raltelin.wallflow.ui.common.`DropdownKt$Dropdown$2$1`
import com.raltelin.wallflow.ui.common.`DropdownKt$Dropdown$3$3$1`

// Hash steps shared by generated hashCode implementations: (hash + seed) * multiplier
public fun combineFloatHash(value: Float, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

/**
 * Int arithmetic wraps on overflow. For example, combineIntHash(5, 2, 31) gives (5 + 2) * 31 =
 * 217.
 */
public fun combineIntHash(value: Int, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

/**
 * Long.hashCode folds the high and low 32 bits with xor before the seed is added.
 */
public fun combineLongHash(value: Long, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

public fun combineStringHash(value: String, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

/**
 * Boolean.hashCode is 1231 for true and 1237 for false. So combineBooleanHash(true, 0, 1) gives
 * 1231.
 */
public fun combineBooleanHash(value: Boolean, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

// Names of 1-based enum ordinals; any other value yields "null"
public fun stringValueOf(ordinal: Int): String = when (ordinal) {
    1 -> "Horizontal"
    2 -> "Vertical"
    else -> "null"
}

/**
 * Ordinal 0 falls to the else branch, like any number outside 1..2. The result is the text "null",
 * not a null reference.
 */
public fun sizeModeName(ordinal: Int): String = when (ordinal) {
    1 -> "Wrap"
    2 -> "Expand"
    else -> "null"
}

public fun crossStateName(ordinal: Int): String = when (ordinal) {
    1 -> "CROSSED"
    2 -> "NOT_CROSSED"
    3 -> "COLLAPSED"
    else -> "null"
}

public fun alignmentName(ordinal: Int): String = when (ordinal) {
    1 -> "Left"
    2 -> "Middle"
    3 -> "Right"
    else -> "null"
}

/**
 * Allocates a new source on every call and overwrites the current slot without reading it first. A
 * caller that wants reuse must check rememberedValue before calling this.
 */
public fun rememberMutableInteractionSource(composer: ComposerImpl): MutableInteractionSourceImpl {
    val source = MutableInteractionSourceImpl()
    composer.updateRememberedValue(source)
    return source
}

// Wraps the packed color value itself, not an ARGB conversion
public fun provideColor(
    packedColor: Long,
    local: DynamicProvidableCompositionLocal<Color>,
): ProvidedValue<Color> = local.provides(Color(packedColor.toULong()))

/**
 * Builds the lambda from the state and value, stores it in the current slot, and returns the same
 * instance.
 */
public fun rememberDropdownOuterLambda(
    state: MutableState<Boolean>,
    value: Int,
    composer: ComposerImpl,
): `DropdownKt$Dropdown$2$1` {
    val lambda = `DropdownKt$Dropdown$2$1`(state, value)
    composer.updateRememberedValue(lambda)
    return lambda
}

public fun rememberDropdownInnerLambda(
    state: MutableState<Boolean>,
    value: Int,
    composer: ComposerImpl,
): `DropdownKt$Dropdown$3$3$1` {
    val lambda = `DropdownKt$Dropdown$3$3$1`(state, value)
    composer.updateRememberedValue(lambda)
    return lambda
}

/**
 * The slot is read inside the inner group, so both groups must be open first. Both groups are
 * still open on return, and the caller must end them.
 */
public fun getGroupedRememberedValue(composer: ComposerImpl, outerKey: Int, innerKey: Int): Any? {
    composer.startReplaceableGroup(outerKey)
    composer.startReplaceableGroup(innerKey)
    return composer.rememberedValue()
}

/**
 * Closes the current group before opening a sibling keyed by key. The sibling stays open after its
 * slot is read.
 */
public fun endGroupAndGetRemembered(composer: ComposerImpl, isNode: Boolean, key: Int): Any? {
    composer.end(isNode)
    composer.startReplaceableGroup(key)
    return composer.rememberedValue()
}

/**
 * The string is resolved through resourceComposer, which may differ from composer. Only composer's
 * group is opened and closed here.
 */
public fun stringResourceInGroup(
    composer: ComposerImpl,
    key: Int,
    resId: Int,
    resourceComposer: ComposerImpl,
    isNode: Boolean,
): String {
    composer.startReplaceableGroup(key)
    val text = Updater.stringResource(resId, resourceComposer)
    composer.end(isNode)
    return text
}

/**
 * For example, concatWithInt("Item ", 3) gives "Item 3".
 */
public fun concatWithInt(prefix: String, value: Int): String =
    StringBuilder(prefix).append(value).toString()

public fun concatWithIntAndSuffix(prefix: String, value: Int, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

/**
 * Mutates the caller's builder and returns its whole content, not just the appended part. A
 * builder holding "w=" with 1.5f and ';' gives "w=1.5;".
 */
public fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

public fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

public fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Returns the builder rather than a String, so the caller can keep appending.
 */
public fun newStringBuilderWithIntAndString(prefix: String, value: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

public fun newStringBuilderWithStrings(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

public fun applyNodeUpdate(
    rememberedValue: Int,
    composer: ComposerImpl,
    nodeValue: Int,
    setter: `ComposeUiNode$Companion$SetDensity$1`,
) {
    // Stores the value in the current slot, then passes nodeValue and the setter to
    // composer.apply.
    composer.updateRememberedValue(rememberedValue)
    @Suppress("UNCHECKED_CAST")
    val block = setter as Any?.(Int) -> Unit
    composer.apply(nodeValue, block)
}

public fun invokeWithUpdater(
    changed: Int,
    content: ComposableLambdaImpl,
    updater: SkippableUpdater,
    composer: ComposerImpl,
    key: Int,
) {
    // The group opened with key stays open after the content runs.
    content.invoke(updater, composer, changed)
    composer.startReplaceableGroup(key)
}

public fun invokeAndEndGroups(
    changed: Int,
    content: Function2<Any?, Any?, Any?>,
    composer: ComposerImpl,
    firstIsNode: Boolean,
    secondIsNode: Boolean,
) {
    // The two end calls close the innermost group first. Each flag must match the group it closes.
    content.invoke(composer, changed)
    composer.end(firstIsNode)
    composer.end(secondIsNode)
}

/**
 * Appends Color's own toString text and returns nothing. The result is only visible in the
 * builder.
 */
public fun appendColorAndString(packedColor: Long, builder: StringBuilder, suffix: String) {
    builder.append(Color(packedColor.toULong()).toString())
    builder.append(suffix)
}

public fun invokeLambdaInGroup(
    updaterComposer: ComposerImpl,
    content: ComposableLambdaImpl,
    composer: ComposerImpl,
    changed: Int?,
    key: Int,
) {
    // A null changed is passed through unchanged. The new group is opened on updaterComposer, not
    // on composer.
    content.invoke(SkippableUpdater(updaterComposer), composer, changed)
    updaterComposer.startReplaceableGroup(key)
}

public fun endFourGroups(
    composer: ComposerImpl,
    firstIsNode: Boolean,
    secondIsNode: Boolean,
    thirdIsNode: Boolean,
    fourthIsNode: Boolean,
) {
    // Closes four nested groups, innermost first. Each flag says whether the group being closed is
    // a node group.
    composer.end(firstIsNode)
    composer.end(secondIsNode)
    composer.end(thirdIsNode)
    composer.end(fourthIsNode)
}

// Fails a cast to a type that has no instances unless the value is null
public fun checkNullCast(value: Any?) {
    // For example, checkNullCast(null) returns normally, while checkNullCast(0) throws.
    if (value != null) {
        throw ClassCastException()
    }
}
