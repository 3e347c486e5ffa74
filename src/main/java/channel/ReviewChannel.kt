/*
 * Builds a new notification channel under the fixed ID at default importance on every call to
 * create, with a visible name.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager

object ReviewChannel {
    const val ID = "review_requests"

    fun create() = NotificationChannel(ID, "Review requests", NotificationManager.IMPORTANCE_DEFAULT)
}
