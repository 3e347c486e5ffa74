/*
 * Presenter for the orders screen that forwards loading, error and message requests to an optional
 * view. It decides once per start cycle whether the view shows the logged-in or logged-out state.
 * attachView subscribes to BasketStore errors through a dispatcher the first time, and detachView
 * disposes that subscription and drops the view, so the two calls are paired.
 */
package app.orders

import app.base.BasePresenter
import app.dispatch.CallbackDispatcher
import app.basket.BasketStore
import io.reactivex.disposables.Disposable
import mvp.BaseView

import org.openapitools.client.model.APIOrder

class OrderPresenterImpl : BasePresenter(), OrderPresenter {
    var view: OrderView? = null
    override var order: APIOrder? = null
    override var orders: List<APIOrder>? = null
    override var orderId: Long? = null
    /**
     * Lets start() run the auth check only once until resetStartFlag() sets this back to true.
     */
    private var startPending = true
    private var subscription: Disposable? = null

    override fun attachView(v: OrderView) {
        view = v
        // Subscribe only once; the subscription is released in detach()
        if (subscription == null) {
            val dispatcher = CallbackDispatcher(13,this)
            subscription = BasketStore.subscribeError(dispatcher)
        }
    }

    override fun showError(message: String, action: (() -> Unit)?) {
        view?.showSnackbar(message, "Dismiss", action)
    }

    override fun showLoading() {
        view?.showSpinner(null)
    }

    override fun dismissError() {
        view?.hideSpinner()
    }

    override fun resetStartFlag() {
        this.startPending = true
    }

    fun reset() {
        order = null
        orders = null
        orderId = null
    }

    override fun hideLoading() {
        view?.hideSpinner()
    }

    override fun getView(): BaseView<*>? {
        return view
    }

    override fun showDismissMessage(message: String?, callback: (() -> Unit)?) {
        // A null message becomes an empty title and a null callback becomes a no-op, so the view
        // always gets non-null arguments.
        this.view?.showAlertWithTitle(message ?: "", "Dismiss", null, callback ?: {})
    }

    override fun detachView() {
        view = null
        subscription?.dispose()
        subscription = null
    }

    override fun start() {
        if (startPending) {
            // A missing token shows logged out; any token, unchecked, shows logged in.
            val auth = BasketStore.repository.getAuthenticationToken()
            if (auth == null) {
                view?.showLoggedOut()
            } else {
                view?.showLoggedIn()
            }
            startPending = false
        }
    }

    override fun onDestroy() {
    }
}
