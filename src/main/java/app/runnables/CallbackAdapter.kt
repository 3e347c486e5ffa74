/*
 * One object serves four callback interfaces, and the method that is called decides how `first`
 * and `second` are cast. A cancel ends an animator. An accepted account id updates a payment card.
 * A card-validity change writes the widget's params, or null, into the checkout state. A failure
 * retries location updates. An instance only works through the interface whose argument types it
 * was built with.
 */
package app.runnables

import android.animation.Animator
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketStore
import app.checkout.cardentry.CardEntryFragment
import app.util.CommonUtils
import io.reactivex.functions.Consumer
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnFailureListener
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardValidCallback
import org.openapitools.client.model.APIPaymentMethod
import lorvolor.LorvoLorPresenter
import lorvolor.UpdateCardCallback

class CallbackAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CancellationSignal.OnCancelListener,
    OnFailureListener,
    Consumer<Any?>,
    CardValidCallback {

    override fun onCancel() {
        val anim = first as Animator
        val op = second
        // Ending the animator jumps it to its final values and calls its listeners'
        // onAnimationEnd.
        anim.end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            op.toString()
        }
    }

    override fun accept(accountId: Any?) {
        val method = first as APIPaymentMethod
        val presenter = second as LorvoLorPresenter
        accountId as String

        // A payment method with a null id throws NullPointerException here, before any request is
        // made.
        BasketStore.repository.updatePaymentCard(
            method.id!!,
            accountId,
            UpdateCardCallback(presenter, method)
        )
    }

    override fun onInputChanged(isValid: Boolean, cardParams: Set<CardValidCallback.Fields>) {
        val target = first as CardEntryFragment
        val widget = second as CardInputWidget
        if (isValid) {
            target.presenter?.checkoutState?.let { CommonUtils.setIfChanged(it, widget.paymentMethodCreateParams) }
        } else {
            target.presenter?.checkoutState?.let { CommonUtils.setIfChanged(it, null) }
        }
        // Finish runs whether the card is valid or not, and is skipped only when there is no
        // presenter.
        target.presenter?.finish()
    }

    override fun onFailure(e: Exception) {
        val activity = first as VendorSearchActivity
        val request = second as LocationRequest
        e.message
        // On failure, location updates are requested again with the same activity and request.
        VendorSearchActivity.requestLocationUpdates(activity, request)
    }
}
