/*
 * Wraps a modifier, colour and thickness in a composable function object; invoking it passes all
 * three unchanged to ColorBox, so one instance can be reused as content.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class DividerColorBoxContent(
    private val modifier: Modifier,
    private val color: Color,
    private val thickness: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ColorBox(
            modifier = modifier,
            color = color,
            thickness = thickness
        )
    }
}
