/*
 * Holds one rotary scroll input as a value whose equality, hash and text form cover all three
 * fields.
 */
package ui.rotary

/**
 * A rotary scroll input, with the scrolled amounts in pixels and the time it happened.
 */
class RotaryScrollEvent(
  val verticalScrollPixels: Float,
  val horizontalScrollPixels: Float,
  val uptimeMillis: Long,
) {
  override fun equals(other: Any?): Boolean {
    if (other !is RotaryScrollEvent) return false
    return other.verticalScrollPixels == verticalScrollPixels &&
      other.horizontalScrollPixels == horizontalScrollPixels &&
      other.uptimeMillis == uptimeMillis
  }

  override fun hashCode(): Int {
    // Builds the hash as (vertical*31 + horizontal)*31 + uptime, so swapping the vertical and
    // horizontal amounts usually gives a different hash.
    var result = verticalScrollPixels.hashCode() * 31
    result = (horizontalScrollPixels.hashCode() + result) * 31
    return uptimeMillis.hashCode() + result
  }

  /**
   * Fields are joined by commas with no spaces.
   */
  override fun toString(): String {
    return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
      ",horizontalScrollPixels=" + horizontalScrollPixels +
      ",uptimeMillis=" + uptimeMillis + ")"
  }
}
