/*
 * Moves the given notification channel into the promotions group and turns off its launcher badge.
 * It only edits the passed object, and nothing here registers it.
 */
package channel

import android.app.NotificationChannel
import notification.PromotionChannelGroup

/** Puts a marketing or service channel into the promotions group, quietly. */
object ChannelSettings {
    fun configure(channel: NotificationChannel) {
        channel.group = PromotionChannelGroup.ID
        channel.setShowBadge(false)
    }
}
