package app.model

import nd.j_2
import retrofit2.HttpException

object ApiErrorParser {

    fun reasonOf(throwable: Throwable?): String? {
        return parseError(throwable)?.reason
    }

    fun parseError(throwable: Throwable?): APIError? {
        // Only an HttpException is read; any other throwable, or null, gives null.
        return (throwable as? HttpException)?.let { httpException ->
            val body = httpException.response()?.errorBody()?.string()
            try {
                j_2().b(
                    APIError::class.java,
                    body
                ) as APIError?
            } catch (exe: Exception) {
                // A missing or unconvertible body yields null rather than throwing.
                null
            }
        }
    }

}
