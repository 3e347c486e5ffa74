/*
 * Pairs a failed auth request with its error, and parses the API error body when the object is
 * built.
 */
package app.model

import app.repository.AuthRequestType

class RequestFailure(
    val request: AuthRequestType?,
    val error: Throwable?
) {
    val apiError = ApiErrorParser.parseError(error)
}
