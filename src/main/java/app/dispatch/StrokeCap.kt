package app.dispatch

/**
 * A stroke cap style, stored as its integer value.
 *
 * @param value the integer value of the cap.
 */
@JvmInline
value class StrokeCap internal constructor(
    internal val value: Int
) {
    override fun toString(): String {
        // Values other than 0, 1 and 2 print as Unknown instead of failing.
        return when (value) {
            0 -> "Butt"
            1 -> "Round"
            2 -> "Square"
            else -> "Unknown"
        }
    }
}
