package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * CompositionLocal used to specify the default [Indication] for the hierarchy.
 */
val LocalIndication: ProvidableCompositionLocal<Indication?> = staticCompositionLocalOf { null }

/**
 * Draws the visual effects of [indication] for the interactions emitted by [interactionSource].
 * A `null` [indication] falls back to [NoIndication].
 */
fun Modifier.indication(
    interactionSource: InteractionSource,
    indication: Indication?
): Modifier = composed {
    indication.let {
        val instance = (indication ?: NoIndication).rememberUpdatedInstance(interactionSource)
        // The modifier is rebuilt only when the remembered indication instance changes.
        // Recomposing with the same instance keeps the existing IndicationModifier.
        remember(instance) { IndicationModifier(instance) }
    }
}
