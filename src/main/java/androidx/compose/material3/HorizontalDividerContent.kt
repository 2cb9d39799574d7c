/*
 * Captures a modifier, thickness and colour, and renders the Material3 HorizontalDivider with
 * exactly those values each time the object is invoked as composable content.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class HorizontalDividerContent(
    private val modifier: Modifier,
    private val thickness: Dp,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HorizontalDivider(
            modifier = modifier,
            thickness = thickness,
            color = color
        )
    }
}
