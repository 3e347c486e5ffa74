/*
 * Address screen presenter: searches postcodes, opens add-address and receives row selections.
 */
package app.checkout.addresses

import mvp.BasePresenter
import app.mvp.LifecycleView

interface AddressSelectionPresenter : BasePresenter<Any>, LifecycleView {
    fun searchPostcode(updatedPostcode: String)
    fun openAddAddress()
}
