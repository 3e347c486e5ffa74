package androidx.core.app

import android.app.NotificationChannel
import android.app.NotificationManager

/** The app's channel for vendors' offers. */
object z_2 {
    const val ID = "vendor_offers"

    @JvmStatic
    fun b() = NotificationChannel(ID, "Vendor offers", NotificationManager.IMPORTANCE_DEFAULT)
}
