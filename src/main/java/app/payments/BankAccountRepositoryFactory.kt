/*
 * Builds a Stripe networking repository from a work context, a config and launch arguments. Both
 * providers wrap their factories with sl.c_2.c, and each call to createRepository reads them
 * again.
 */
package app.payments

import android.app.Application
import androidx.lifecycle.b1_2
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import hn.o0_2
import kotlin.coroutines.CoroutineContext

class BankAccountRepositoryFactory(
    workContext: i0.f1_2,
    config: uh.a_2,
    val application: Application,
    val viewModelFactory: o0_2<com.stripe.android.payments.bankaccount.ui.b_2>,
    lifecycleOwner: b1_2,
    val args: hj.a_2.a_3
) {

    /**
     * This provider's work context feeds both the repository and xh.i_2.
     */
    val workContextProvider: sl.g_2<CoroutineContext> = sl.c_2.c(uh.b_2.a(workContext))

    val configProvider: sl.g_2<rh.c_2> = sl.c_2.c(
        uh.c_2.a(config, ConfigFlagFactory.InstanceHolder.INSTANCE)
    )

    fun createRepository(): com.stripe.android.networking.a_2 {
        // args.e() is passed inside lambdas, so it is read only when they are invoked, not when
        // the repository is built.
        return com.stripe.android.networking.a_2(
            application,
            { args.e() },
            workContextProvider.get(),
            emptySet(),
            PaymentAnalyticsRequestFactory(application, { args.e() }, emptySet()),
            xh.i_2(configProvider.get(), workContextProvider.get()),
            configProvider.get()
        )
    }
}
