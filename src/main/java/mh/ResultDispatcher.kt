/*
 * Hands a finished Result to an ApiResultCallback, calling exactly one of its two methods. Any
 * failure, whatever its type, is first turned into a StripeException by StripeException.create.
 */
package mh

import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.model.StripeModel

class ResultDispatcher(
    val result: Result<StripeModel>,
    val callback: ApiResultCallback<StripeModel>
) {
    suspend fun invokeSuspend() {
        val error = result.exceptionOrNull()
        // A failed result never reaches onSuccess, because its exception is wrapped and passed to
        // onError.
        if (error == null) {
            callback.onSuccess(result.getOrThrow())
        } else {
            callback.onError(StripeException.create(error))
        }
    }
}
