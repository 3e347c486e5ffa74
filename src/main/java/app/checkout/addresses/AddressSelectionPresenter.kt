package app.checkout.addresses

import app.mvp.BasePresenter
import app.mvp.LifecycleView

/**
 * This also serves as a LifecycleView, so the presenter can be handed directly to AddressAdapter
 * as its selection listener.
 */
interface AddressSelectionPresenter : BasePresenter, LifecycleView {
    fun searchPostcode(updatedPostcode: String)
    fun openAddAddress()
}
