/*
 * Supplies a draw callback that paints one straight line across the full width of the DrawScope,
 * using the stored colour and a stroke as wide as the thickness.
 */
package androidx.compose.material3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DividerLineDrawer(
    private val thickness: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    // Draws the line vertically centred within the divider's thickness.
    override fun invoke(drawScope: DrawScope) {
        // Dp needs the DrawScope's density to become pixels, which is why each conversion runs
        // inside with(drawScope).
        val stroke = with(drawScope) { thickness.toPx() }
        // For example, 2.dp at density 2 gives a 4px stroke centred at y = 2, so it covers rows 0
        // to 4.
        val y = with(drawScope) { thickness.toPx() / 2 }
        drawScope.drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(drawScope.size.width, with(drawScope) { thickness.toPx() / 2 }),
            strokeWidth = stroke
        )
    }
}
