/*
 * A Compose modifier node that handles both rotary phases by calling optional callbacks, reporting
 * false when a callback is unset.
 */
package ui.rotary

import androidx.compose.ui.Modifier

class RotaryScrollHandlerNode : Modifier.Node(), RotaryScrollHandler {

  /**
   * Mutable, so callbacks can be swapped on the existing node.
   */
  var onRotaryScrollEventCallback: ((RotaryScrollEvent) -> Boolean)? = null
  var onPreRotaryScrollEventCallback: ((RotaryScrollEvent) -> Boolean)? = null

  override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
    return onPreRotaryScrollEventCallback?.invoke(event) ?: false
  }

  override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
    return onRotaryScrollEventCallback?.invoke(event) ?: false
  }
}
