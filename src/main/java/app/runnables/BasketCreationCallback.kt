package app.runnables

import android.util.Log
import android.view.View
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import api.ApiCallback
import app.repository.AuthRequestType
import app.repository.JalnonoApiRepository
import callbacks.Consumer
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APICreateBasket
import signal.CancelSignal

class BasketCreationCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : CancelSignal.CancelListener, Consumer {

    override fun onCancel() {
        val view = first as View
        val controller: SpecialEffectsController = second as DefaultSpecialEffectsController
        val listener: DefaultSpecialEffectsController.SpecialEffectsInfo =
            third as DefaultSpecialEffectsController.AnimationInfo
        val op = fourth as SpecialEffectsController.Operation
        // The animation is cleared and the container's view transition is ended before the effect
        // is completed. This way the view has left the transition before the operation counts as
        // done.
        view.clearAnimation()
        controller.container.endViewTransition(view)
        listener.completeSpecialEffect()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) op.toString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(basket: Any?) {
        val r = first as JalnonoApiRepository
        val request = second as APICreateBasket
        val callback = third as ApiCallback<APIBasket>
        val basketGuid = fourth as String
        basket as APIBasket?
        when {
            // While a CREATE_BASKET request is active, nothing happens. Otherwise the item is
            // added to the vendor's basket, and the callback stored under basketGuid is removed
            // and completed.
            r.activeRequestTypes().contains(AuthRequestType.CREATE_BASKET) -> Unit
            else -> r.addItemToBasket(request, r.findBasketOrNull(request.vendorGuid), callback)
                .also { r.callbacksById.remove(basketGuid)?.complete() }
        }
    }
}
