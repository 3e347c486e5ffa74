/*
 * Only edits the given channel; nothing is registered until the channel is passed to
 * NotificationManager.
 */
package notification

import android.app.NotificationChannel

/** Puts an order channel into the orders group, with lights and vibration. */
object ChannelRegistrar {
    fun register(channel: NotificationChannel) {
        channel.group = OrderChannelGroup.ID
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
