package androidx.core.app

import android.app.NotificationChannel
import android.app.NotificationManager

/** The app's channel for orders that are ready to collect. */
object n_2 {
    const val ID = "collection_ready"

    @JvmStatic
    fun a() = NotificationChannel(ID, "Ready to collect", NotificationManager.IMPORTANCE_HIGH)
}
