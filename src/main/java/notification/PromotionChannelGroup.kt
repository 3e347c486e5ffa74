/*
 * Unlike OrderChannelGroup, this returns a new group object on every call instead of caching one.
 */
package notification

import android.app.NotificationChannelGroup

/** The group that holds marketing and service channels. */
object PromotionChannelGroup {
    const val ID = "promotions"

    fun create(): NotificationChannelGroup = NotificationChannelGroup(ID, "Offers and news")
}
