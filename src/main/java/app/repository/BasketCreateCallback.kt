/*
 * Wraps the caller's observer for an addition to an existing basket. On recovery the same observer
 * goes to createBasket, so the caller hears once, from the new request, and never sees the 404.
 */
package app.repository

import io.reactivex.observers.DisposableSingleObserver
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APICreateBasket
import retrofit2.HttpException

/**
 * Ends an addition to the vendor's stored basket. When the back end no longer has that basket
 * (404), the stored id is dropped and the item goes into a new basket instead, with the same
 * caller; any other outcome goes straight to the caller.
 */
class BasketCreateCallback(
    private val repository: ApiRepository,
    private val createBasket: APICreateBasket,
    private val callback: DisposableSingleObserver<in APIBasket>
) : DisposableSingleObserver<APIBasket>() {

    override fun onSuccess(basket: APIBasket) {
        callback.onSuccess(basket)
    }

    override fun onError(e: Throwable) {
        val vendorGuid = createBasket.vendorGuid
        // Only this case recovers: e.g. a 500, a network failure or a null vendorGuid reaches the
        // caller unchanged.
        if (e is HttpException && e.code() == 404 && vendorGuid != null) {
            repository.clearVendorBasket(vendorGuid)
            repository.createBasket(createBasket, null, callback)
            // Returning here keeps the 404 itself from also reaching the caller.
            return
        }
        callback.onError(e)
    }
}
