/*
 * Describes a text span by its object, start and end offsets, and flags, which default to 33.
 */
package app.model

data class SpanInfo(
    val what: Any,
    val start: Int,
    val end: Int,
    val flags: Int = 33
)
