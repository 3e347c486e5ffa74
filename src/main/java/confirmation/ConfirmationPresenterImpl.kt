package confirmation

import app.base.BasePresenter
import app.basket.BasketStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendor

/**
 * Implementation of the Confirmation Screen Presenter interface
 */
class ConfirmationPresenterImpl : BasePresenter(), ConfirmationPresenter {

    private var view: ConfirmationView? = null
    override var vendor: APIVendor? = null
    override var order: APIOrder? = null
    private var started = false

    override fun attachView(view: ConfirmationView) {
        this.view = view
        // The basket store stays offline while this view is attached; detachView turns it back.
        BasketStore.isOffline = true
    }

    override fun getView(): ConfirmationView? {
        return view
    }

    override fun onDestroy() {
        vendor = null
        order = null
    }

    /**
     * An order opened without a vendor search behind it (a notification, the app restarted) takes
     * its vendor from the order itself.
     */
    override fun load() {
        if (vendor == null) {
            vendor = order?.vendor
        }
    }

    override fun detachView() {
        this.view = null
        BasketStore.isOffline = false
    }

    override fun start() {
        // Loading is shown and the rate count raised only on the first start, so repeated starts
        // count once.
        if (!started) {
            view?.showLoading()
            started = true

            BasketStore.repository.rateCount = BasketStore.repository.rateCount + 1
        }

        val vendor = BasketStore.vendorSearchResult?.vendor
        // The basket is cleared on every start, even when no vendor is found.
        BasketStore.basket = null

        vendor?.let {
                this.vendor = it
                BasketStore.repository.lastVendorGuid = it.guid
        }

        // Count after any increase. With count 5, snooze sets the threshold to 15 and increment
        // sets it to 6.
        val timestamp = BasketStore.repository.rateCount

        // Offer the rate-app dialog once the count reaches the stored threshold
        if(timestamp >= BasketStore.repository.rateThreshold) {
            // Waits 6 seconds, then reads view on the main thread, so a view detached meanwhile
            // gets no dialog.
            GlobalScope.launch(Dispatchers.IO) {
                delay(6000)
                withContext(Dispatchers.Main) {
                    view?.showRateAppDialog(
                        snooze = { BasketStore.repository.rateThreshold = timestamp + 10 },
                        increment = { BasketStore.repository.rateThreshold = timestamp + 1 },
                        disable = {
                            // A threshold this high is never reached, so the dialog is not shown again
                            BasketStore.repository.rateThreshold = 99999999999999
                            view?.dismissRateDialog()
                        }
                    )
                }
            }
        }
    }

}
