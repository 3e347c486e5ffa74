package mh

import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.model.StripeModel

class d0_2(
    val h: Result<StripeModel>,
    val i: a_2<StripeModel>
) {
    suspend fun invokeSuspend() {
        val error = h.exceptionOrNull()
        // A failed result never reaches a, because its exception is wrapped and passed to b.
        if (error == null) {
            i.a(h.getOrThrow())
        } else {
            i.b(StripeException.create(error))
        }
    }
}
