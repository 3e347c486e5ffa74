/*
 * Drives an order confirmation screen: start takes the order confirmation presenter from the view,
 * loads it, then shows the order with its vendor or finishes. Newer orders arrive from
 * BasketStore's order update subject, subscribed in attachView, and from the fetches
 * awaitRatingPrompt starts; both store the order and reopen the view only while a vendor is known.
 * attachView must run before detachView, which disposes the lateinit subscription.
 */
package app.confirmation

import app.basket.BasketStore
import confirmation.ConfirmationPresenter as OrderConfirmationPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.openapitools.client.model.APIOrder
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ConfirmationPresenter : RatingPromptView{

    var view: RatingPromptPresenter? = null

    var orderConfirmationPresenter: OrderConfirmationPresenter? = null

    lateinit var orderUpdateSubscription: Disposable

    companion object{
        const val NO_ID = 0
    }

    override fun attachView(view: RatingPromptPresenter) {
        this.view = view
        val orderUpdateAction = Consumer<APIOrder> { order ->
            val vendor = orderConfirmationPresenter?.vendor
            // Updates arriving after detach find no vendor, because detach clears the order
            // confirmation presenter, so they are dropped.
            if (order != null && vendor != null) {
                orderConfirmationPresenter?.order = order
                this.view?.openOrderVendor(order, vendor)
            }
        }
        orderUpdateSubscription = BasketStore.orderUpdatedSubject.subscribe(orderUpdateAction)
    }

    fun detach() {
        BasketStore.basket = null
        orderConfirmationPresenter = null
    }

    override fun start() {
        orderConfirmationPresenter = view?.getConfirmationPresenter()
        orderConfirmationPresenter?.load()
        view?.refresh()
        val order = orderConfirmationPresenter?.order
        val vendor = orderConfirmationPresenter?.vendor
        if(order != null && vendor != null) {
            view?.openVendorOrder(order, vendor)
            //set order number
            val orderTitle = "SCOFF-${order.id}"
            orderConfirmationPresenter?.setToolbarTitle(orderTitle)
        } else {
            // Without both a loaded order and a vendor there is nothing to show, so the screen is
            // finished.
            orderConfirmationPresenter?.finish()
        }
    }

    // Refreshes the order every 30 seconds for up to 20 minutes
    override suspend fun awaitRatingPrompt() {
        withContext(Dispatchers.IO) {
            var elapsedTime = 0L

            // Forty passes of 30000 ms reach 1200000 ms, and the first fetch comes only after the
            // first wait.
            while (elapsedTime < 1200000) {
                delay(30000)
                elapsedTime += 30000

                // The fetch is started on the main thread; with no order id that pass sends
                // nothing and the loop keeps waiting.
                withContext(Dispatchers.Main) {
                    val userOrder = orderConfirmationPresenter?.order
                    val orderId = userOrder?.id
                    if (orderId != null) {
                        BasketStore.orderRepository.fetchOrder(orderId, OrderUpdateObserver(this@ConfirmationPresenter))
                    }
                }
            }
        }
    }

    override fun hideRatingPrompt() {
        val address = orderConfirmationPresenter?.order?.vendor?.address
        if(address != null){
            orderConfirmationPresenter?.openMap(address)
        }
    }

    override fun detachView() {
        view = null
        orderUpdateSubscription.dispose()
    }
}
