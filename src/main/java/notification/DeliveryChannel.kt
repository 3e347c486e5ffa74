/*
 * Builds a fresh default-importance channel on each call; the fixed ID links notifications to it.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager

object DeliveryChannel {
    const val ID = "delivery_news"

    fun create() = NotificationChannel(ID, "Delivery news", NotificationManager.IMPORTANCE_DEFAULT)
}
