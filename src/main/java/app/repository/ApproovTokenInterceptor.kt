/*
 * Forwards every request down the OkHttp chain exactly once. The request goes unchanged when the
 * token fetch ends in any status other than SUCCESS, and otherwise as a rebuilt copy, since OkHttp
 * requests cannot be changed in place.
 */
package app.repository

import com.ralrarex.approovsdk.Approov
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an Approov token for the request's URL in the "Approov-Token" header. When Approov gives no
 * token the request goes out without one, and the back end decides.
 */
class ApproovTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val result = Approov.fetchApproovTokenAndWait(request.url().toString())
        if (result.status != Approov.TokenFetchStatus.SUCCESS) {
            return chain.proceed(request)
        }
        // header() replaces any Approov-Token already present rather than adding a second one.
        return chain.proceed(request.newBuilder().header("Approov-Token", result.token).build())
    }
}
