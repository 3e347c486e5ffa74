/*
 * Handles a client registration response by storing flags in BasketStore. Then, for a non-blank
 * message, it either opens the announcement screen or shows an alert. The last message and its
 * time are kept in BasketStore so that a repeat of the same message can be held back.
 */
package app.base

import android.content.Intent
import app.basket.BasketStore
import com.jalnono.activities.announcement.AnnouncementActivity
import java.util.Date
import org.openapitools.client.model.APIRegisterClientResponse
import io.reactivex.observers.DisposableSingleObserver

class RegisterClientCallback(
    private val onSuccessAction: MvpActivity<*, *, *>,
    private val onErrorAction: MvpActivity<*, *, *>
) : DisposableSingleObserver<APIRegisterClientResponse>() {
    override fun onError(error: Throwable) {
    }

    override fun onSuccess(response: APIRegisterClientResponse) {
        // Only an explicit true sets isDirty; null or false clears it.
        BasketStore.isDirty = response.contactlessDeliveryAvailable == true
        BasketStore.squareLocationId = response.squareLocationId
        val activity = onSuccessAction
        val message = response.message
        // The store updates above happen even when there is no message to show.
        if (message == null || message.isBlank()) {
            return
        }
        // An unchanged announcement is shown again only after six hours
        if (response.serviceAvailable!! &&
            BasketStore.lastError != null &&
            response.message == BasketStore.lastError
        ) {
            val lastUpdated = BasketStore.lastUpdated?.time
            // 21600000 ms is 6 × 3600 × 1000. This check only runs while service is available, so
            // a message arriving during an outage is always shown.
            if (lastUpdated != null && lastUpdated >= Date().time - 21600000L) {
                return
            }
        }
        val announcementMessage = response.message
        // Recording the message and time before showing it restarts the repeat window for this
        // message.
        BasketStore.lastError = response.message
        BasketStore.lastUpdated = Date()
        if (!response.serviceAvailable!!) {
            val intent = Intent(onErrorAction, AnnouncementActivity::class.java)
                .putExtra("announcement", response)
            // NEW_TASK with CLEAR_TASK starts the announcement as the only activity in a fresh
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        } else {
            activity.showAlert("" + announcementMessage, "Announcement")
        }
    }
}
