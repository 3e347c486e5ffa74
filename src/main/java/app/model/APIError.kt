/*
 * Holds the status, reason and field errors read from an API error body.
 */
package app.model

data class APIError(
    val status: String,
    val reason: String,
    val fieldErrors: List<Any>
)
