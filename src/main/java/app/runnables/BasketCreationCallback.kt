/*
 * Once a basket arrives, this asks the repository to create a basket, unless a CREATE_BASKET
 * request is already pending.
 */
package app.runnables

import app.repository.ApiRepository
import app.repository.AuthRequestType
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APICreateBasket

class BasketCreationCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(basket: Any?) {
        val r = first as ApiRepository
        val request = second as APICreateBasket
        val callback = third as DisposableSingleObserver<in APIBasket>
        val basketGuid = fourth as String
        // The received value is only cast, never used, so anything that is not an APIBasket or
        // null throws ClassCastException.
        basket as APIBasket?
        when {
            // When a creation is already pending, nothing happens and the stored callback is left
            // in place.
            r.getPendingRequests().contains(AuthRequestType.CREATE_BASKET) -> Unit
            else -> r.createBasket(request, r.getVendorBasketId(request.vendorGuid), callback)
                .also { r.callbacksById.remove(basketGuid)?.dispose() }
        }
    }
}
