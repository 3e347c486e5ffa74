/*
 * Builds a new default-importance channel on each call, always under the promotions ID.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager

object PromotionChannel {
    const val ID = "promotions"

    fun create() = NotificationChannel(ID, "Promotions", NotificationManager.IMPORTANCE_DEFAULT)
}
