/*
 * Builds the high-importance notification channel for orders ready to collect; each create call
 * returns a new channel object under ID.
 */
package androidx.core.app

import android.app.NotificationChannel
import android.app.NotificationManager

/** The app's channel for orders that are ready to collect. */
object CollectionReadyChannel {
    const val ID = "collection_ready"

    @JvmStatic
    fun create() = NotificationChannel(ID, "Ready to collect", NotificationManager.IMPORTANCE_HIGH)
}
