package mh

import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.model.StripeModel

/**
 * a receives a successful result, and b receives the wrapped failure.
 */
interface a_2<ResultType : StripeModel> {
    fun a(result: ResultType)
    fun b(e: StripeException)
}
