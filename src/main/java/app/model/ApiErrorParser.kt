/*
 * Turns a failed request's Throwable into an APIError by reading a Retrofit HttpException's error
 * body with Gson. Each result is cached per Throwable in a weak, synchronized map.
 */
package app.model

import com.google.gson.Gson
import retrofit2.HttpException

object ApiErrorParser {

    // An error body can be read once only, so each failure's parse is kept for later readers.
    private val parsed = java.util.Collections.synchronizedMap(java.util.WeakHashMap<Throwable, APIError?>())

    fun reasonOf(throwable: Throwable?): String? {
        return parseError(throwable)?.reason
    }

    fun parseError(throwable: Throwable?): APIError? {
        // containsKey is checked rather than the value, so a cached null for an unparseable body
        // is returned without reading the body again.
        if (throwable != null && parsed.containsKey(throwable)) return parsed[throwable]
        // A null or non-HTTP throwable gives null and is not cached.
        return (throwable as? HttpException)?.let { httpException ->
            val body = httpException.response()?.errorBody()?.string()
            try {
                Gson().fromJson(
                    body,
                    APIError::class.java
                ) as APIError?
            } catch (exe: Exception) {
                null
            }.also { parsed[httpException] = it }
        }
    }

}
