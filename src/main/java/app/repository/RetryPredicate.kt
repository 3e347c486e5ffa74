/*
 * Fits RxJava's retry(Predicate): each failure calls test, and true resubscribes. retries lives in
 * the instance, so each request needs its own predicate; a shared one would spend one budget
 * across requests.
 */
package app.repository

import io.reactivex.functions.Predicate
import java.util.Date
import retrofit2.HttpException

/**
 * Decides whether a failed request is sent again. Only failures without an answer from the server
 * are retried (an HttpException is the server's answer and stands), at most maxRetries times and
 * no longer than maxRetries seconds after the request started (startSeconds, wall-clock seconds).
 */
class RetryPredicate(private val maxRetries: Int, private val startSeconds: Long) : Predicate<Throwable> {

    private var retries = 0

    override fun test(error: Throwable): Boolean {
        if (error is HttpException) {
            return false
        }
        // Date().time is milliseconds, so dividing by 1000 matches startSeconds' unit.
        val elapsedSeconds = Date().time / 1000 - startSeconds
        // maxRetries limits both count and seconds: with 3, failures at 1 s and 2 s are retried,
        // but one at 3 s elapsed is not, even with only 2 retries used.
        if (retries >= maxRetries || elapsedSeconds >= maxRetries) {
            return false
        }
        retries++
        return true
    }
}
