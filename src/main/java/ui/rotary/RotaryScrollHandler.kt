package ui.rotary

import app.drawing.DrawingNode

/**
 * An interface for UI nodes that can consume "rotary scroll" events.
 *
 * @see [RotaryScrollHandlerNode]
 */
interface RotaryScrollHandler : DrawingNode {
  /**
   * Both handlers report through their Boolean result whether the event was consumed.
   */
  fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

  fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
