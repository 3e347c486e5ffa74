/*
 * create builds, but does not register, a low-importance channel under ID.
 */
package system

import android.app.NotificationChannel
import android.app.NotificationManager

object SystemChannel {
    const val ID = "service_messages"

    fun create() = NotificationChannel(ID, "Service messages", NotificationManager.IMPORTANCE_LOW)
}
