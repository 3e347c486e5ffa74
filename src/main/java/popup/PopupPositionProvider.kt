/*
 * Declares one method that turns anchor bounds, sizes and layout direction into a packed popup
 * position.
 */
package popup

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

interface PopupPositionProvider {
    /**
     * Calculates the popup position.
     */
    fun calculatePosition(
        anchorBounds: IntRect,
        anchorSize: Long,
        direction: LayoutDirection,
        windowSize: Long
    ): Long
}
