/*
 * Presenter contract for the confirmation screen, exposing the order and its vendor.
 */
package confirmation

import mvp.OrderScreen
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendor

interface ConfirmationPresenter : OrderScreen<ConfirmationView> {

    /**
     * Stays null until load or start fills it.
     */
    val vendor: APIVendor?

    var order: APIOrder?

    fun load()

}
