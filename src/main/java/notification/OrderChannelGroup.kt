/*
 * Caches one group object: prepare builds it at most once and create returns that same instance,
 * so group is already set when create reads it with !!.
 */
package notification

import android.app.NotificationChannelGroup

/** The group that holds the channels about a customer's orders. */
object OrderChannelGroup {
    const val ID = "orders"
    private var group: NotificationChannelGroup? = null

    /** Makes the group once; later calls keep the one already made. */
    fun prepare() {
        if (group == null) group = NotificationChannelGroup(ID, "Orders")
    }

    fun create(): NotificationChannelGroup {
        prepare()
        return group!!
    }
}
