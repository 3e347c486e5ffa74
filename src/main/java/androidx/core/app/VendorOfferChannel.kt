/*
 * Builds the default-importance notification channel for vendor offers; each create call returns a
 * new channel under ID.
 */
package androidx.core.app

import android.app.NotificationChannel
import android.app.NotificationManager

/** The app's channel for vendors' offers. */
object VendorOfferChannel {
    const val ID = "vendor_offers"

    @JvmStatic
    fun create() = NotificationChannel(ID, "Vendor offers", NotificationManager.IMPORTANCE_DEFAULT)
}
