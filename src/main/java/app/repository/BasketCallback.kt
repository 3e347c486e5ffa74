/*
 * Stands between a basket-creation request and its caller's observer, so every outcome reaches the
 * caller once and AppEvents once, the caller always first.
 */
package app.repository

import events.AppEvents
import io.reactivex.observers.DisposableSingleObserver
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APICreateBasket

/**
 * Ends a new-basket request. The new basket becomes the vendor's basket before the caller hears of
 * it; then the outcome is published on AppEvents (the basket, or null on failure), so that
 * additions queued while the basket was being made go on (see BasketCreationCallback).
 */
class BasketCallback(
    private val repository: ApiRepository,
    private val createBasket: APICreateBasket,
    private val callback: DisposableSingleObserver<in APIBasket>
) : DisposableSingleObserver<APIBasket>() {

    override fun onSuccess(basket: APIBasket) {
        val basketId = basket.id
        val vendorGuid = createBasket.vendorGuid
        // A basket without an id, or a request without a vendorGuid, still reaches the caller but
        // is never linked.
        if (basketId != null && vendorGuid != null) {
            repository.linkBasketToVendor(basketId, vendorGuid)
        }
        callback.onSuccess(basket)
        AppEvents.publish(basket)
    }

    override fun onError(e: Throwable) {
        callback.onError(e)
        // Listeners must read null as a failed creation; the error itself goes only to the caller.
        AppEvents.publish(null)
    }
}
