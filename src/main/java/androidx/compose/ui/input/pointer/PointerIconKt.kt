package androidx.compose.ui.input.pointer

import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.platform.LocalPointerIconService

/**
 * This is the modifier local that represents the current pointer icon of the current scope or
 * any of its ancestors.
 */
val ModifierLocalPointerIcon: ProvidableModifierLocal<PointerIconModifierLocal?> =
    modifierLocalOf { null as PointerIconModifierLocal? }

/**
 * Sets the icon of the hardware mouse cursor when it hovers above a layout element with this
 * modifier.
 *
 * @see PointerIcon
 * @see PointerIconService
 * @param icon The [PointerIcon] to be displayed when the layout element is hovered.
 * @param overrideDescendants If true, all composed modifiers that search for
 * [ModifierLocalPointerIcon] in descendants will have no effect.
 */
fun Modifier.pointerHoverIcon(
    icon: PointerIcon,
    overrideDescendants: Boolean = false
): Modifier = composed {
    val pointerIconService = LocalPointerIconService.current
    // Without a pointer icon service there is nowhere to show a cursor, so the modifier does
    // nothing.
    if (pointerIconService == null) {
        Modifier
    } else {
        val onSetIcon: (PointerIcon) -> Unit = { pointerIcon ->
            pointerIconService.current = pointerIcon
        }
        // Kept across recompositions so the pointerInput key stays the same and its loop is not
        // restarted; new arguments reach it through the SideEffect.
        val pointerIconModifierLocal = remember {
            PointerIconModifierLocal(icon, overrideDescendants, onSetIcon)
        }
        // Runs only after composition succeeds, so a discarded composition never changes the hover
        // state.
        SideEffect {
            // Push a changed icon right away only while this element is actively hovered.
            if (pointerIconModifierLocal.icon != icon &&
                pointerIconModifierLocal.isHovered &&
                !pointerIconModifierLocal.isPaused
            ) {
                onSetIcon(icon)
            }
            // Assigned after the comparison above, which must see the previous icon.
            pointerIconModifierLocal.icon = icon
            pointerIconModifierLocal.overrideDescendants = overrideDescendants
            pointerIconModifierLocal.onSetIcon = onSetIcon
        }
        val parentInfo = pointerIconModifierLocal.parentInfo
        // An ancestor that overrides its descendants makes this modifier's input handling moot.
        val pointerInputModifier = if (parentInfo == null || !parentInfo.hasOverride()) {
            pointerInput(pointerIconModifierLocal) {
                awaitPointerEventScope {
                    // Loops until the pointerInput coroutine is cancelled; event types other than
                    // Enter and Exit are ignored.
                    while (true) {
                        val event = awaitPointerEvent(PointerEventPass.Main)
                        when (event.type) {
                            PointerEventType.Enter -> pointerIconModifierLocal.enter()
                            PointerEventType.Exit -> pointerIconModifierLocal.exit()
                        }
                    }
                }
            }
        } else {
            Modifier
        }
        pointerIconModifierLocal.then(pointerInputModifier)
    }
}
