package app.dispatch

/**
 * A stroke join style, stored as its integer value.
 *
 * @param value the integer value of the join.
 */
@JvmInline
value class StrokeJoin internal constructor(
    internal val value: Int
) {
    override fun toString(): String {
        // Values other than 0, 1 and 2 print as Unknown instead of failing.
        return when (value) {
            0 -> "Miter"
            1 -> "Round"
            2 -> "Bevel"
            else -> "Unknown"
        }
    }
}
