package app.model

import com.google.gson.Gson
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
                Gson().fromJson(
                    body,
                    APIError::class.java
                ) as APIError?
            } catch (exe: Exception) {
                // A missing or unconvertible body yields null rather than throwing.
                null
            }
        }
    }

}
