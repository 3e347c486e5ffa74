/*
 * Sends a new delivery address for the current basket to the repository and handles the result in
 * a nested observer. saveAddress reads the shared BasketStore basket, starts the request, then
 * shows the spinner. SaveAddressCallback later updates the store and the attached view. The view
 * reference is nullable and cleared in detachView, so each callback reaches it through ?. and a
 * result that arrives after detach changes only the store.
 */
package app.checkout.address

import app.base.BasePresenter
import app.basket.BasketStore
import mvp.BaseView
import app.model.ApiErrorParser
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBasket
import retrofit2.HttpException
import io.reactivex.observers.DisposableSingleObserver
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

class AddressPresenterImpl : BasePresenter(), AddressPresenter {

    private var addressView: AddressView? = null
    private var firstStart: Boolean = true
    var changed: Boolean = false
    var saving: Boolean = false

    override fun getView(): BaseView<*>?
    {
        return addressView
    }

    override fun attachView(view: AddressView) {
        this.addressView = view as AddressView
    }

    override fun onDestroy() {

    }

    override fun start() {
        hideSpinner()

        // The address prompt appears only on the first start of this presenter instance; later
        // starts just hide the spinner.
        if (firstStart) {
            addressView?.promptForAddress()
            firstStart = false
        }
    }

    override fun detachView() {
        addressView = null
    }

    override fun saveAddress(address: APIAddress) {
        // Returns with no request and no spinner when there is no basket or the basket has no id.
        val basket = BasketStore.instance.basket ?: return
        val basketUid = basket.id ?: return

        BasketStore.instance.repository.setBasketAddress(basketUid, address, SaveAddressCallback(address, this))

        showSpinner()
    }

    override fun isSaving(): Boolean {
        return saving;
    }

    override fun refreshAddress(address: APIAddress) {
        addressView?.showAddress(address)
    }

    override fun hasChanges(): Boolean {
        return changed
    }

    /**
     * Keeps the submitted address so onSuccess shows exactly what was sent, and keeps the
     * presenter to reach its view and spinner.
     */
    internal class SaveAddressCallback(private val address: APIAddress, private val presenter: AddressPresenterImpl) : DisposableSingleObserver<APIBasket>() {
        override fun onError(e: Throwable) {
            e.toString()

            if (e is HttpException) {
                val code = e.code()

                // On 404 the stored basket is dropped and the shown address cleared, and the
                // method returns before the spinner is hidden below.
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    BasketStore.instance.basket = null
                    presenter.addressView?.showAddress(null) // clear address
                    return
                }

                // On 403 only the shown address is cleared; the stored basket stays.
                if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                    presenter.addressView?.showAddress(null) // clear address
                    return
                }

                // For any other HTTP code, a message appears only when the parser finds a reason.
                val reason = ApiErrorParser.reasonOf(e)
                if (reason != null) {
                    presenter.addressView?.showMessage(reason)
                }
            } else if (e is ConnectException) {
                presenter.addressView?.showMessage("Failed to connect to ExampleEats")
            } else if (e is SocketTimeoutException) {
                presenter.addressView?.showMessage("Failed to connect to ExampleEats")
            }

            // Reached for HTTP codes other than 404 and 403 and for every non-HTTP exception,
            // including those that show no message.
            presenter.hideSpinner()
        }

        /**
         * The shared basket is replaced with the server's copy before the postcode is cached and
         * the address shown.
         */
        override fun onSuccess(basket: APIBasket) {
            BasketStore.instance.basket = basket
            // The new address's postcode is stored only after the update succeeds.
            val cacheKey = address.postcode
            BasketStore.instance.repository.storePostcode(cacheKey)
            presenter.addressView?.showAddress(address)
        }
    }
}
