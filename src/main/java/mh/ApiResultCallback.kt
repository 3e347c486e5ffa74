/*
 * Typed on the StripeModel result; ResultDispatcher calls exactly one of the two methods for each
 * result it handles.
 */
package mh

import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.model.StripeModel

/**
 * onSuccess receives a successful result, and onError receives the wrapped failure.
 */
interface ApiResultCallback<ResultType : StripeModel> {
    fun onSuccess(result: ResultType)
    fun onError(e: StripeException)
}
