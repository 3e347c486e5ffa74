/*
 * Wraps the caller's observer for a log-in request. A failure passes straight through and stores
 * nothing, so whatever session was kept before stays.
 */
package app.repository

import io.reactivex.observers.DisposableSingleObserver
import org.openapitools.client.model.APIUserAuthenticationToken

/**
 * Keeps the session a log-in opens: the token under "authentication_token" and the user id under
 * "user_id", and the cached client sends the new token from then on. The caller hears of the
 * log-in afterwards.
 */
class LoginCallback(
    private val repository: ApiRepository,
    private val callback: DisposableSingleObserver<in APIUserAuthenticationToken>
) : DisposableSingleObserver<APIUserAuthenticationToken>() {

    override fun onSuccess(token: APIUserAuthenticationToken) {
        // Stored before the caller's onSuccess, so code run from that callback already sees the
        // new session.
        repository.storeSession(token.authenticationToken, token.userId)
        callback.onSuccess(token)
    }

    override fun onError(e: Throwable) {
        callback.onError(e)
    }
}
