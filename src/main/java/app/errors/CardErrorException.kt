/*
 * Card failure from an API call, passing every argument unchanged to ApiExceptionWithMessage and
 * reporting its type as the fixed string cardError.
 */
package app.errors

import app.network.ApiRequest
import app.network.errors.ApiExceptionWithMessage

class CardErrorException(requestId: Int,
                         statusCode: Int,
                         request: ApiRequest?,
                         apiErrorResponse: String?,
                         message: String?,
                         cause: Throwable?)
    : ApiExceptionWithMessage(requestId, statusCode, request, apiErrorResponse, message, cause) {
    override fun getType(): String = "cardError"
}
