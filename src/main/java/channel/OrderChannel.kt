/*
 * Builds a new order updates channel at high importance, under the fixed ID, on every call to
 * create.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager

object OrderChannel {
    const val ID = "order_updates"

    fun create() = NotificationChannel(ID, "Order updates", NotificationManager.IMPORTANCE_HIGH)
}
