// Stand-in for Stripe Android's PaymentConfiguration (not served): the publishable key and account id the
// payment SDK works with, held in memory and in the SDK's own SharedPreferences store.
package com.stripe.android

import android.content.Context
import android.content.SharedPreferences

class PaymentConfiguration(
    val publishableKey: String,
    val stripeAccountId: String? = null
) {
    /** The SDK's store: the key and account id as last saved, read back when no instance is in memory. */
    class Store(context: Context) {
        val preferences: SharedPreferences =
            context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

        companion object {
            const val NAME = "PaymentConfiguration"
        }
    }

    /**
     * In this stub the instance is a bare field, while the library's getInstance(context) reads
     * the store and throws when nothing was set.
     */
    companion object {
        /** The configuration in memory; null until the application sets it. */
        @JvmStatic
        var instance: PaymentConfiguration? = null
    }
}
