/*
 * Forwards to OrderChannelGroup.prepare and returns whatever that call returns.
 */
package channel

import notification.OrderChannelGroup

/** Makes sure the orders group exists before the groups are listed. */
object GroupSupport {
    fun prepare() = OrderChannelGroup.prepare()
}
