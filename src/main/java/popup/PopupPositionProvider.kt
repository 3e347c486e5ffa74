package popup

import geometry.Bounds
import geometry.Direction

/**
 * Sizes and the result are passed as single Long values.
 */
interface PopupPositionProvider {
    /**
     * Calculates the popup position.
     */
    fun calculatePosition(
        anchorBounds: Bounds,
        anchorSize: Long,
        direction: Direction,
        windowSize: Long
    ): Long
}
